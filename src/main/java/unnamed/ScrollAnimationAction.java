/*
 * Placement callback that places one measured child with a fresh ScrollAnimationBlock, then
 * returns the unit value. The block is built from the stored scroller, direction flag, start and
 * end offsets and animation spec.
 */
package unnamed;

public final class ScrollAnimationAction implements ValueCallback {
    public final MeasuredChild target;
    public final FloatAnimationState scroller;
    public final boolean reverse;
    public final float startOffset;
    public final float endOffset;
    public final MotionSpec animationSpec;

    public ScrollAnimationAction(MeasuredChild target, FloatAnimationState scroller, boolean reverse, float startOffset, float endOffset, MotionSpec animationSpec) {
        this.target = target;
        this.scroller = scroller;
        this.reverse = reverse;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(Object argument) {
        PlacingScope placingScope = (PlacingScope) argument;
        // A new block is made on every placement pass, carrying the values fixed at construction.
        ScrollAnimationBlock scrollAnimationBlock = new ScrollAnimationBlock(this.scroller, this.reverse, this.startOffset, this.endOffset, this.animationSpec);
        PlacingScope.placeWith(placingScope, this.target, scrollAnimationBlock);
        return UnitValue.INSTANCE;
    }
}
