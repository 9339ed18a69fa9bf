/*
 * Stand-in for kotlin.collections.CollectionsKt.toList.
 */
package unnamed;

import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static List toList(Iterable items) {
        return ListUtils.toList(items);
    }
}
