/*
 * Stand-in for kotlin.jvm.functions.Function0 under the name the app's files use for a
 * no-argument action; it is also a Callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object>, Callback {
}
