/*
 * Wraps collector in ForwardingCollector, tagged 2 when error is 0 and 3 otherwise, and hands it to
 * scope.f.a.
 */
package unnamed

class SuspendingProducer(
    private val scope: ReadonlyStateFlow, val error: Byte,
) : UntypedFlow {
    override suspend fun a(collector: UntypedFlowCollector) {
        when (error) {
            0.toByte() -> scope.f.a(ForwardingCollector(collector, 2.toByte()))
            else -> scope.f.a(ForwardingCollector(collector, 3.toByte()))
        }
    }
}
