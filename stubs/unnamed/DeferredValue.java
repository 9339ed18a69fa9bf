/*
 * Stand-in for a tagged library lambda. Tag 15 is an image-loader fetcher registration: a lazily
 * made factory paired with the type it serves.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Function0<Object> {
    private final Object first;
    private final Object second;
    private final byte tag;

    public DeferredValue(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 15: {
                List<Pair<Object, Object>> registration = Collections.singletonList(new Pair<>(((kotlin.Lazy) first).getValue(), second));
                return registration;
            }
            default:
                throw new IllegalStateException("no value for tag " + tag);
        }
    }
}
