/*
 * Wraps collector in nz, tagged 2 when error is 0 and 3 otherwise, and hands it to scope.f.a.
 */
package unnamed

class SuspendingProducer(
    private val scope: z12, val error: Byte,
) : oj0 {
    override suspend fun a(collector: pj0) {
        when (error) {
            0.toByte() -> scope.f.a(nz(collector, 2.toByte()))
            else -> scope.f.a(nz(collector, 3.toByte()))
        }
    }
}
