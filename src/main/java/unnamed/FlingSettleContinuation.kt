/*
 * Positive velocity goes to state.t with b's value; zero velocity with e set and c or b off target
 * passes a SnapToBlock to MutatorMutex.a; negative does nothing.
 */
package unnamed

class FlingSettleContinuation(
    private val velocity: Float,
    private val state: SeekableTransitionState,
    private val target: BackStackEntry,
) {
    suspend fun run() {
        if (velocity > 0.0f) {
            state.t(velocity, state.b.value)
        }
        if (velocity == 0.0f) {
            val transition = state.e
            if (transition != null
                && (state.c.value != target || state.b.value != target)
            ) {
                MutatorMutex.a(state.l, SnapToBlock(state, target, transition, null, 1.toByte()))
            }
        }
    }
}
