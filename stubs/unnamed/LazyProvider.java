/*
 * Stand-in for kotlin.Lazy under a renamed name (the real interface).
 */
package unnamed;

import kotlin.Lazy;

public interface LazyProvider extends Lazy<Object> {
}
