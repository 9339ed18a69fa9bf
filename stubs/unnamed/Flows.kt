/*
 * Stand-ins for kotlinx.coroutines state and flow types under the names the app's files use. Each
 * one is the real MutableStateFlow / StateFlow / Mutex by delegation.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/** Flow whose collect is named a. */
interface UntypedFlow {
    suspend fun a(collector: UntypedFlowCollector)
}

/** FlowCollector whose emit is named k. */
interface UntypedFlowCollector {
    suspend fun k(value: Any?)
}

/** MutableStateFlow; updateState sets unconditionally when expect is null, otherwise compares and sets. */
open class ObservableValue(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun updateState(expect: Any?, update: Any?): Boolean {
        if (expect == null) {
            value = update
            return true
        }
        return compareAndSet(expect, update)
    }
}

/** MutableStateFlow under the app's other name for it. */
class StateCell(initial: Any?) : ObservableValue(initial)

/** MutableStateFlow whose compareAndSet is named h. */
class CompareAndSetStateFlow(initial: Any?) : ObservableValue(initial) {
    fun h(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}

/** Read-only view of a state flow (asStateFlow); f is the upstream as an UntypedFlow. */
class ReadonlyStateFlow(private val upstream: StateFlow<Any?>) : StateFlow<Any?> by upstream {
    @JvmField
    val f: UntypedFlow = object : UntypedFlow {
        override suspend fun a(collector: UntypedFlowCollector) {
            upstream.collect { collector.k(it) }
        }
    }
}

/** MutableStateFlow(x). */
object CompareAndSetStateFlows {
    @JvmStatic
    fun a(initial: Any?): CompareAndSetStateFlow = CompareAndSetStateFlow(initial)
}

/** StateFlows.create(x) = MutableStateFlow(x). */
object StateFlows {
    @JvmStatic
    fun create(initial: Any?): StateCell = StateCell(initial)
}

/** A merged holder: k = asStateFlow; q = Compose's Modifier.clip(shape). */
object AsStateFlowAndClip {
    @JvmStatic
    fun k(flow: StateFlow<Any?>): ReadonlyStateFlow = ReadonlyStateFlow(flow)

    @JvmStatic
    fun q(m: ModifierTarget?, shape: Any?): Modifier = m.chain()
}

/** Mutex: e = lock(null), g = unlock(owner). */
class MutexImpl : Mutex by Mutex() {
    suspend fun e() = lock(null)

    fun g(owner: Any?) = unlock(owner)
}

/** The wall clock as a () -> Long. */
object WallClock {
    @JvmField
    val m: () -> Long = { System.currentTimeMillis() }
}
