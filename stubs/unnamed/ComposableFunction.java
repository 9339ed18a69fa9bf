/*
 * Stand-in for a Compose composable lambda with a receiver or one argument: kotlin Function3 of
 * (scope, composer, changed).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposableFunction extends Function3<Object, Object, Object, Object> {
}
