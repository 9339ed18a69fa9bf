/*
 * Stand-in for kotlin.Unit's INSTANCE (the value composable lambdas return) and compose-runtime's
 * rememberComposableLambda, gathered under one holder name.
 */
package unnamed;

public final class CloseableUtils {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private CloseableUtils() {
    }

    public static ContentLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }

    public static ContentLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }
}
