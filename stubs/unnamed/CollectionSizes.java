/*
 * Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under a second name.
 */
package unnamed;

public final class CollectionSizes extends CollectionUtils {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return collectionSizeOrDefault(items, fallback);
    }
}
