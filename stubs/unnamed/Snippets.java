/*
 * Stand-in for Kotlin's data-class hash and string helpers under another holder name; the helpers
 * are HashUtils'.
 */
package unnamed;

public final class Snippets extends HashUtils {
    private Snippets() {
    }

    // ComposeTestResultLambda: set the composite key hash (nothing is measured, so nothing to do).
    public static void updateKeyHash(int hash, Composer composer, NodeSetter setter, Composer target) {
    }
}
