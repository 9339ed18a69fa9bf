/*
 * Positive velocity goes to scrollState.t with b's value; zero velocity with e set and c or b off
 * target passes a SnapToBlock to MutatorMutex.a; negative does nothing.
 */
package unnamed

class FlingSettleContinuation(
    private val velocity: Float,
    private val scrollState: SeekableTransitionState,
    private val target: BackStackEntry,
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
                MutatorMutex.a(scrollState.l, SnapToBlock(scrollState, target, err, null, 1.toByte()))
            }
        }
    }
}
