/*
 * Stand-ins for the names ForwardingStateHolder (compose-runtime's ProduceStateScopeImpl) and
 * CoroutineStateMachine (a kotlin coroutine fallback continuation) give outside types:
 * ValueHolder is MutableState (the snapshot state implements it), Continuation and
 * CoroutineContext are the real kotlin.coroutines interfaces under the same simple names.
 */
package unnamed

interface ValueHolder : MutableValue

interface Continuation : kotlin.coroutines.Continuation<Any?>

interface CoroutineContext : kotlin.coroutines.CoroutineContext
