/*
 * Stand-in for kotlin.jvm.functions.Function2 under the name the app's files use for a
 * two-argument callback; Kotlin code calls it as a plain function type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
