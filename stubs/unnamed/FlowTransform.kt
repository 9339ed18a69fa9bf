/*
 * Stand-in for a kotlinx.coroutines Flow operator's collector: ForwardingCollector wraps the
 * downstream collector; tags 2 and 3 forward every value unchanged.
 */
package unnamed

class ForwardingCollector(private val downstream: UntypedFlowCollector, val tag: Byte) : UntypedFlowCollector {
    override suspend fun k(value: Any?) {
        downstream.k(value)
    }
}
