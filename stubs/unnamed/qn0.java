/*
 * Stand-in for kotlin.jvm.functions.Function0 under its short name: a no-argument click handler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface qn0 extends Function0<Object> {
}
