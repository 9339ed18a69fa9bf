/*
 * Callback bound to a ScrollHandler, where kind selects one of two actions. Kind 0 handles a
 * completion event. Any other kind draws the handler's content into a layer at its pending offset.
 */
package unnamed;

public final class ContinuationAction implements ValueCallback {
    public final byte kind;
    public final ScrollHandler owner;

    public ContinuationAction(ScrollHandler scrollHandler, byte kind) {
        this.kind = kind;
        this.owner = scrollHandler;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ScrollHandler scrollHandler = this.owner;
        switch (kind) {
            case 0:
                CompletionEvent completionEvent = (CompletionEvent) argument;
                // The completion flag is set before the job is cancelled, so it is already true
                // when cancellation runs.
                scrollHandler.completed = true;
                scrollHandler.job.cancel();
                return unit;
            default:
                LayerScope layerScope = (LayerScope) argument;
                ValueCallback callback = scrollHandler.callback;
                // Offsets are read at call time, so each draw uses the latest pending values.
                float x = scrollHandler.pendingX;
                float y = scrollHandler.pendingY;
                LayerNode layer = layerScope.layer();
                long save = layer.save();
                layer.canvas().lock();
                // The finally block restores the layer to its saved state even if the callback
                // throws.
                try {
                    layer.host.setPosition(x, y, 0L);
                    callback.invoke(layerScope);
                    return unit;
                } finally {
                    HashUtils.restore(layer, save);
                }
        }
    }
}
