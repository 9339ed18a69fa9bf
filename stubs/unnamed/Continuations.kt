/*
 * Stand-ins for kotlin coroutine internals under the names the app's files use: the owner and
 * caller of a generated continuation (ContinuationOwner, ContinuationCallback), Room's suspending
 * refresh (ResultSource), a boxed kotlin.Result (ResultBox), the COROUTINE_SUSPENDED marker, and a
 * coroutine context element with its key (ContextElement, ContextKey, IndexedKey).
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

interface ContinuationOwner {
    fun resume(state: ContinuationState): Any?
}

interface ContinuationCallback

interface ResultSource {
    companion object {
        /** Nothing is left to wait for here, so the call completes with Unit. */
        @JvmStatic
        fun awaitResult(source: ResultSource, continuation: SuspendContinuation): Any? = Unit
    }
}

class ResultBox(@JvmField val value: Any?)

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>

abstract class ContextElement(key: ContextKey) : AbstractCoroutineContextElement(key)

/** A context key told apart by its tag. */
class IndexedKey(@JvmField val tag: Byte) : ContextKey
