/*
 * Stand-in for kotlin.jvm.functions.Function1 under the name the app's files use for a
 * one-argument callback; Kotlin code calls it as a plain function type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
