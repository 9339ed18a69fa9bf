/*
 * Stand-in for kotlin.collections' CollectionsKt extension functions used from Java.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean contains(Iterable items, Object element) {
        for (Object item : items) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List plus(Iterable first, Iterable second) {
        List result = new ArrayList();
        for (Object item : first) {
            result.add(item);
        }
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    /**
     * Kotlin's toList returns a singleton list for one element and a plain ArrayList for more,
     * while here any nonempty result is unmodifiable.
     */
    public static List toList(Iterable items) {
        List result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        return result.isEmpty() ? EmptyList.INSTANCE : Collections.unmodifiableList(result);
    }

    /**
     * Kotlin's toSet returns a singleton set or a LinkedHashSet, while here any nonempty result is
     * wrapped as unmodifiable.
     */
    public static Set toSet(Iterable items) {
        Set result = new LinkedHashSet();
        for (Object item : items) {
            result.add(item);
        }
        return result.isEmpty() ? NoElementsSet.INSTANCE : Collections.unmodifiableSet(result);
    }

    // LoginFlowLambda.java
    /** joinToString(separator) with the other arguments at their defaults. */
    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
