/*
 * Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
