/*
 * Layout node that sizes its child to the child's own minimum or maximum intrinsic width, as
 * chosen by intrinsicSize, and leaves the height free. Width queries return that same chosen
 * intrinsic for both min and max. Height queries pass straight through to the child.
 */
package unnamed;

public final class IntrinsicWidthModifier extends UiNode implements MeasuringNode {
    public IntrinsicMode intrinsicSize;
    public boolean enforceBounds;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return this.intrinsicSize == IntrinsicMode.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final LayoutResult measure(MeasuringScope measureScope, MeasurableChild measurable, long constraints) {
        // For example, in Min mode with a max height of 300 and a child min intrinsic width of 120,
        // the child is measured with width fixed at 120 and height from 0 to Integer.MAX_VALUE. A
        // negative intrinsic is clamped to 0.
        int width = this.intrinsicSize == IntrinsicMode.Min ? measurable.minIntrinsicWidth(ConstraintMath.maxHeight(constraints)) : measurable.maxIntrinsicWidth(ConstraintMath.maxHeight(constraints));
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            LayoutChecks.check("width must be >= 0");
        }
        long fixed = ConstraintsBuilder.constrain(width, width, 0, Integer.MAX_VALUE);
        // With enforceBounds, the fixed constraints pass through ConstraintsBuilder.enforce
        // together with the incoming ones. Otherwise the incoming constraints are not applied to
        // the child.
        final MeasuredChild measured = measurable.measure(this.enforceBounds ? ConstraintsBuilder.enforce(constraints, fixed) : fixed);
        // Reports the child's measured size as its own and places the child through a
        // PlacementBlock.
        return measureScope.layout(measured.width, measured.height, EmptyMaps.EMPTY, new PlacementBlock(measured, (byte) 6));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return this.intrinsicSize == IntrinsicMode.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
