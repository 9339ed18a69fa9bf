/*
 * Stand-ins for kotlinx.coroutines state and flow types under the short and long names the app's
 * files use. Each one is the real MutableStateFlow / StateFlow / Mutex by delegation.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/** Flow whose collect is named a. */
interface oj0 {
    suspend fun a(collector: pj0)
}

/** FlowCollector whose emit is named k. */
interface pj0 {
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
class pl2(initial: Any?) : ObservableValue(initial) {
    fun h(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}

/** Read-only view of a state flow (asStateFlow); f is the upstream as an oj0. */
class z12(private val upstream: StateFlow<Any?>) : StateFlow<Any?> by upstream {
    @JvmField
    val f: oj0 = object : oj0 {
        override suspend fun a(collector: pj0) {
            upstream.collect { collector.k(it) }
        }
    }
}

/** MutableStateFlow(x). */
object ql2 {
    @JvmStatic
    fun a(initial: Any?): pl2 = pl2(initial)
}

/** StateFlows.create(x) = MutableStateFlow(x). */
object StateFlows {
    @JvmStatic
    fun create(initial: Any?): StateCell = StateCell(initial)
}

/** A merged holder: k = asStateFlow; q = Compose's Modifier.clip(shape). */
object re1 {
    @JvmStatic
    fun k(flow: StateFlow<Any?>): z12 = z12(flow)

    @JvmStatic
    fun q(m: ModifierTarget?, shape: Any?): wg1 = m.chain()
}

/** Mutex: e = lock(null), g = unlock(owner). */
class ek1 : Mutex by Mutex() {
    suspend fun e() = lock(null)

    fun g(owner: Any?) = unlock(owner)
}

/** The wall clock as a () -> Long. */
object gf2 {
    @JvmField
    val m: () -> Long = { System.currentTimeMillis() }
}
