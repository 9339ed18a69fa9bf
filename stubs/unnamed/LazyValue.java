/*
 * Stand-in for kotlin's lazy value (SynchronizedLazyImpl, or SafePublicationLazyImpl when made by
 * StateFactory.lazy): it wraps a real kotlin.Lazy built from the initializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements LazyProvider, Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        this.lazy = LazyKt.<Object>lazy(initializer);
    }

    public LazyValue(LazyMode mode, Function0<?> initializer) {
        this.lazy = LazyKt.<Object>lazy(mode.mode, initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }

    @Override
    public String toString() {
        return this.lazy.toString();
    }
}
