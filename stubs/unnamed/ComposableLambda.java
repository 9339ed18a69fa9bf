/*
 * Stand-in for a Compose composable lambda with no receiver: kotlin Function2 of (composer,
 * changed).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableLambda extends Function2<Object, Object, Object> {
}
