/*
 * Stand-in for kotlin.jvm.internal.Intrinsics: areEqual and the lateinit failure.
 */
package unnamed;

import java.util.Objects;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        ObjectsEquality.fail(name);
    }
}
