/*
 * ServerPanels' lambdas that capture nothing: b a loading placeholder of a full list, c one of a
 * compact list, d the empty-section text, e the footer while the next page loads. f and V hand on
 * to AnimatedVisibility and rememberComposableLambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$ServerPanelsKt {
    public static final ComposableLambdaImpl b = new ComposableLambdaImpl(-1454712001, false, (Function4<Object, Object, Object, Object, Object>) (scope, index, composer, changed) -> {
        Material3.Column((Composer) composer, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    });

    public static final ComposableLambdaImpl c = new ComposableLambdaImpl(1580224830, false, (Function4<Object, Object, Object, Object, Object>) (scope, index, composer, changed) -> {
        Material3.Row((Composer) composer, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    });

    public static final ComposableLambdaImpl d = new ComposableLambdaImpl(-1201433127, false, (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
        ServerPanels.noConnectionMessage(0, (ComposerImpl) composer);
        return Unit.INSTANCE;
    });

    public static final ComposableLambdaImpl e = new ComposableLambdaImpl(688213432, false, (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
        Screens.loadingText(null, (Composer) composer, 0);
        return Unit.INSTANCE;
    });

    private ComposableSingletons$ServerPanelsKt() {
    }

    public static void f(MutableTransitionState state, Modifier modifier, TransitionSpecHolder enter, Object exit, String label, ContentLambda content, ComposerImpl composer, int changed) {
        AnimatedVisibilities.show(state, content, composer);
    }

    public static ContentLambda V(int key, Object block, ComposerImpl composer) {
        return ComposableLambdas.remember(key, block, composer);
    }
}
