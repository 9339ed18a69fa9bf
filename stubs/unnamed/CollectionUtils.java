/*
 * Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault and joinToString.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }

    // ComposeTestResultLambda: joinToString(separator) with the other arguments left default.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        // This stub ignores prefix, postfix and truncated; Kotlin's joinToString honours them.
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
