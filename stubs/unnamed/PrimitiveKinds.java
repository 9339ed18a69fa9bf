/*
 * Stand-in for kotlinx.serialization.descriptors.PrimitiveKind's objects (the real ones).
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class PrimitiveKinds {
    public static final PrimitiveKind INT = PrimitiveKind.INT.INSTANCE;

    private PrimitiveKinds() {
    }
}
