/*
 * Adapts a two-argument callback to LayoutOwner.updateLayer, passing the stored layer with the
 * given width and height, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class LayoutInvoker implements TwoArgFunction {
    public final byte classId;
    public final LayoutOwner target;
    public final LayerNode layer;

    public LayoutInvoker(LayoutOwner target, LayerNode layer, byte tag) {
        this.classId = tag;
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object width, Object height) {
        byte tag = this.classId;
        UnitValue unit = UnitValue.INSTANCE;
        LayerNode layer = this.layer;
        LayoutOwner owner = this.target;
        // Both arguments must be Integers; any other type fails with ClassCastException, and null
        // fails with NullPointerException.
        int w = ((Integer) width).intValue();
        int h = ((Integer) height).intValue();
        // Both cases make the same call, so tag does not change the outcome.
        switch (tag) {
            case 0:
                owner.updateLayer(layer, w, h);
                return unit;
            default:
                owner.updateLayer(layer, w, h);
                return unit;
        }
    }
}
