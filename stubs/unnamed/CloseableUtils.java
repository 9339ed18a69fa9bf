/*
 * Stand-in for kotlin.Unit's INSTANCE (the value composable lambdas return), compose-runtime's
 * rememberComposableLambda and material3's Text, gathered under one holder name.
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

    // ServerPanels: material3 Text.
    public static void b(String text, Object modifier, long color, long fontSize, long letterSpacing, Object align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        composer.text(text);
    }
}
