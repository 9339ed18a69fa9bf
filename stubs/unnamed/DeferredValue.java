/*
 * Stand-in for a tagged library lambda. Tag 15 is an image-loader fetcher registration: a lazily
 * made factory paired with the type it serves. Tag 29 is kotlinx-serialization-json's
 * buildDeserializationNamesMap: each @JsonNames alternative name of the descriptor's elements
 * mapped to the element's index. compute is invoke.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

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
            case 29: {
                SerialDescriptor descriptor = (SerialDescriptor) first;
                Map<String, Integer> names = new HashMap<>();
                for (int i = 0; i < descriptor.getElementsCount(); i++) {
                    for (Annotation annotation : descriptor.getElementAnnotations(i)) {
                        if (annotation instanceof JsonNames) {
                            for (String name : ((JsonNames) annotation).names()) {
                                names.put(name, i);
                            }
                        }
                    }
                }
                return names;
            }
            default:
                throw new IllegalStateException("no value for tag " + tag);
        }
    }

    public Object compute() {
        return invoke();
    }
}
