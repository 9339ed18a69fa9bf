/*
 * Stand-in for kotlin.jvm.internal.Intrinsics.areEqual.
 */
package unnamed;

import java.util.Objects;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
