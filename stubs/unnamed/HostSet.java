/*
 * Stand-in for kotlin.collections.SetsKt.setOf(element).
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class HostSet {
    private HostSet() {
    }

    public static Set of(Object element) {
        return Collections.singleton(element);
    }
}
