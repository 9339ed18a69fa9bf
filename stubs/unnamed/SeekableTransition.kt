/*
 * Stand-ins for compose-animation / navigation-compose: zb2 is SeekableTransitionState (t = seekTo,
 * b = targetState, c = currentState, e = transition, l = its mutex), jk1 a NavBackStackEntry, ck1.a
 * MutatorMutex.mutate and tb2 the snapTo body.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class zb2(initial: Any?) {
    val b: MutableStateFlow<Any?> = MutableStateFlow(initial)
    val c: MutableStateFlow<Any?> = MutableStateFlow(initial)
    var e: Any? = null
    val l: Mutex = Mutex()

    /** seekTo(fraction, target): animations jump to their target here. */
    suspend fun t(fraction: Float, target: Any?) {
        b.value = target
    }
}

interface jk1

object ck1 {
    @JvmStatic
    suspend fun a(mutex: Mutex, block: suspend () -> Any?): Any? = mutex.withLock { block() }
}

/** snapTo(target): both current and target state become target. */
class tb2(
    val state: zb2,
    val target: jk1,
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
