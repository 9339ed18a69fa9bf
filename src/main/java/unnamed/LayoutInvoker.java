/*
 * Adapts a two-argument callback to LayoutOwner.updateLayer, passing the stored layer with the
 * given width and height, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class LayoutInvoker implements TwoArgFunction {
    public final byte classId;
    public final LayoutOwner target;
    public final LayerNode layer;

    public LayoutInvoker(LayoutOwner target, LayerNode owner, byte tag) {
        this.classId = tag;
        this.target = target;
        this.layer = owner;
    }

    @Override
    public final Object invoke(Object width, Object height) {
        byte tag = this.classId;
        UnitValue unit = UnitValue.INSTANCE;
        LayerNode layerOwner = this.layer;
        LayoutOwner laneOwner = this.target;
        // Both arguments must be Integers; any other type fails with ClassCastException, and null
        // fails with NullPointerException.
        int w = ((Integer) width).intValue();
        int h = ((Integer) height).intValue();
        // Both cases make the same call, so tag does not change the outcome.
        switch (tag) {
            case 0:
                laneOwner.updateLayer(layerOwner, w, h);
                return unit;
            default:
                laneOwner.updateLayer(layerOwner, w, h);
                return unit;
        }
    }
}
