/*
 * Stand-ins for compose-animation / navigation-compose: SeekableTransitionState (t = seekTo, b =
 * targetState, c = currentState, e = transition, l = its mutex), MutatorMutex.a
 * (MutatorMutex.mutate) and SnapToBlock, the snapTo body, whose target is a navigation
 * BackStackEntry.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SeekableTransitionState(initial: Any?) {
    val b: MutableStateFlow<Any?> = MutableStateFlow(initial)
    val c: MutableStateFlow<Any?> = MutableStateFlow(initial)
    var e: Any? = null
    val l: Mutex = Mutex()

    /** seekTo(fraction, target): animations jump to their target here. */
    suspend fun t(fraction: Float, target: Any?) {
        b.value = target
    }
}

object MutatorMutex {
    @JvmStatic
    suspend fun a(mutex: Mutex, block: suspend () -> Any?): Any? = mutex.withLock { block() }
}

/** snapTo(target): both current and target state become target. */
class SnapToBlock(
    val state: SeekableTransitionState,
    val target: BackStackEntry,
    val transition: Any,
    continuation: Continuation<*>?,
    val tag: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        state.c.value = target
        state.b.value = target
        return Unit
    }
}
