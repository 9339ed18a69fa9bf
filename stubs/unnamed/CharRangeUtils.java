/*
 * Stand-in for Kotlin's data-class hash and string helpers under another holder name; the helpers
 * are HashUtils'.
 */
package unnamed;

public final class CharRangeUtils extends HashUtils {
    private CharRangeUtils() {
    }
}
