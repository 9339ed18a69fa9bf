/*
 * Stand-in for kotlin.LazyKt.lazy(mode, initializer), under a renamed holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateFactory {
    private StateFactory() {
    }

    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        return new LazyValue(mode, initializer);
    }
}
