/*
 * Stand-in for a kotlinx.coroutines Flow operator's collector: nz wraps the downstream collector;
 * tags 2 and 3 forward every value unchanged.
 */
package unnamed

class nz(private val downstream: pj0, val tag: Byte) : pj0 {
    override suspend fun k(value: Any?) {
        downstream.k(value)
    }
}
