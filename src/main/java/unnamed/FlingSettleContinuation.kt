/*
 * Positive velocity goes to scrollState.t with b's value; zero velocity with e set and c or b off
 * target passes a tb2 to ck1.a; negative does nothing.
 */
package unnamed

class FlingSettleContinuation(
    private val velocity: Float,
    private val scrollState: zb2,
    private val target: jk1,
) {
    suspend fun run() {
        if (velocity > 0.0f) {
            scrollState.t(velocity, scrollState.b.value)
        }
        if (velocity == 0.0f) {
            val err = scrollState.e
            if (err != null
                && (scrollState.c.value != target || scrollState.b.value != target)
            ) {
                ck1.a(scrollState.l, tb2(scrollState, target, err, null, 1.toByte()))
            }
        }
    }
}
