/*
 * Stand-in for kotlin.jvm.functions.Function1 under its short name; f is its invoke. A class
 * implements either one and the other calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface bo0 extends Function1<Object, Object> {
    default Object f(Object value) {
        return invoke(value);
    }

    // TimelineOffsetFunction implements f.
    @Override
    default Object invoke(Object value) {
        return f(value);
    }
}
