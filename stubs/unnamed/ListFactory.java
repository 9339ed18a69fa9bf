/*
 * Stand-in for kotlin.collections.CollectionsKt.listOf(element).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ListFactory {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
