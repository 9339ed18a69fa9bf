/*
 * Stand-in for kotlin.collections.CollectionsKt.listOf.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StringBuilderOps {
    private StringBuilderOps() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object[] elements) {
        return elements.length == 0 ? EmptyList.INSTANCE : Arrays.asList(elements);
    }
}
