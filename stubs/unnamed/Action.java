/*
 * Stand-in for kotlin.jvm.functions.Function0 under the name ServerPanels uses for a click handler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}
