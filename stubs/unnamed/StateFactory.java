/*
 * Stand-in for kotlin.LazyKt.lazy(mode, initializer) and Compose's mutableStateOf, under a renamed
 * holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateFactory {
    private StateFactory() {
    }

    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        return new LazyValue(mode, initializer);
    }

    /** Compose's mutableStateOf(value). */
    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }
}
