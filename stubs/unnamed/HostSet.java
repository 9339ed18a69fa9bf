/*
 * Stand-in holder of merged library members: kotlin.collections.SetsKt.setOf(element); Compose's
 * TextUnit packing (sp, and withAlpha, which packs a value with a unit type); and the conversion of
 * platform insets to Compose's insets values (fromInsets, which keeps them as they are).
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

    /** value.sp: the unit type Sp (1 in the high 32 bits) with the value's float bits below. */
    public static long sp(int value) {
        return withAlpha(value, 1L << 32);
    }

    /** A TextUnit of the given unit type holding value. */
    public static long withAlpha(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static Object fromInsets(Object insets) {
        return insets;
    }
}
