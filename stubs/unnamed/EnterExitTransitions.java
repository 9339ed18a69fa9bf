/*
 * Stand-in for compose-animation's EnterExitTransitionKt holder: NONE is the default spec when a
 * transition names none.
 */
package unnamed;

public final class EnterExitTransitions {
    public static final TransitionSpec NONE = new TransitionSpec();

    private EnterExitTransitions() {
    }

    // ServerPanels: fadeIn(animationSpec).
    public static TransitionSpecHolder b(TweenSpec spec, int mask) {
        return new TransitionSpecHolder(new TransitionValue(spec, null, null, null, null, 0));
    }
}
