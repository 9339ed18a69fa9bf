/*
 * Stand-in for kotlin.jvm.functions.Function0 under the name the app's files use for a
 * no-argument callback (click handlers, initializers).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Clock extends Function0<Object> {
}
