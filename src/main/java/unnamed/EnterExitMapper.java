/*
 * Maps enter/exit animation input to values for a transition owner, with kind choosing the
 * mapping. Kind 0 takes a TransitionState and yields a TransitionSpec. Any other kind takes an
 * EnterExitState and wraps an origin in a new TransformOriginValue. super(1) gives ByteCodedEntity
 * a code of 1, so getSize returns 1.
 */
package unnamed;

public final class EnterExitMapper extends ByteCodedEntity implements ValueCallback {
    public final byte kind;
    public final TransitionOwner owner;

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind & 0xFF) {
            case 0: {
                final TransitionState transitionState = (TransitionState) o;
                final EnterExitState preEnter = EnterExitState.PreEnter;
                final EnterExitState visible = EnterExitState.Visible;
                TransitionSpec spec;
                // Every branch of this chain yields EnterExitTransitions.NONE, whichever
                // transition is under way.
                if (transitionState.isTransition(preEnter, visible)) {
                    final TransitionData enter = this.owner.enter.value;
                    spec = EnterExitTransitions.NONE;
                } else if (transitionState.isTransition(visible, EnterExitState.PostExit)) {
                    final TransitionData exit = this.owner.exit.value;
                    spec = EnterExitTransitions.NONE;
                } else {
                    spec = EnterExitTransitions.NONE;
                }
                return spec;
            }
            default: {
                // The ordinal picks the origin: 0 and 1 give TransformOriginValue.UNSPECIFIED, and
                // 2 takes the owner's exitOffset origin. Any other ordinal goes to
                // Checks.unreachable and returns null.
                final int ordinal = ((EnterExitState) o).ordinal();
                long origin;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Checks.unreachable();
                            return null;
                        }
                        final TransitionData exit = this.owner.exit.value;
                        origin = this.owner.exitOffset.origin;
                    } else {
                        final TransitionData enter = this.owner.enter.value;
                        final TransitionData exit = this.owner.exit.value;
                        origin = TransformOriginValue.UNSPECIFIED;
                    }
                } else {
                    final TransitionData enter = this.owner.enter.value;
                    origin = TransformOriginValue.UNSPECIFIED;
                }
                return new TransformOriginValue(origin);
            }
        }
    }

    public EnterExitMapper(final TransitionOwner owner, final byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
