/*
 * Stand-ins for compose-foundation pointer input: GraphicsLayerHost is the PointerInputScope,
 * CoroutineScopes.A is coroutineScope {}, AwaitEachGestureAndFirst.s is awaitEachGesture and
 * AwaitEachGestureAndFirst.D is Flow.first(predicate). The task classes are the gesture-loop
 * lambdas and the byte-tagged drag callbacks bound to a ComposeHolder; the pointerInput element,
 * the pointer event and tap detection. The UI stand-in delivers no pointer events, so the loops end
 * at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

interface GraphicsLayerHost

object CoroutineScopes {
    @JvmStatic
    suspend fun A(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }
}

object AwaitEachGestureAndFirst {
    /** One gesture pass of block on host. */
    @JvmStatic
    suspend fun s(host: GraphicsLayerHost, block: suspend (GraphicsLayerHost) -> Any?): Any? = block(host)

    /** The first value of flow that predicate accepts. */
    @JvmStatic
    suspend fun D(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? = flow.first(predicate)
}

/** Gesture loops launched in the pointer-input scope of host. */
class HostHolderTask(
    val host: GraphicsLayerHost,
    val store: ComposeHolder,
    continuation: Continuation<*>?,
    val tag: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** One gesture pass writing into store. */
class HolderTask(val store: ComposeHolder, continuation: Continuation<*>?) : suspend (GraphicsLayerHost) -> Any? {
    override suspend fun invoke(host: GraphicsLayerHost): Any? = Unit
}

/** Drag detection: shouldAwaitTouchSlop, onDragStart, onDrag, onDragCancel, onDragEnd, orientationLock. */
class CallbackSetTask(
    val shouldAwaitTouchSlop: () -> Any?,
    val onDragStart: (Any?, Any?) -> Any?,
    val onDrag: (Any?, Any?) -> Any?,
    val onDragCancel: () -> Any?,
    val onDragEnd: (Any?) -> Any?,
    val orientationLock: Any?,
) : suspend (GraphicsLayerHost) -> Any? {
    override suspend fun invoke(host: GraphicsLayerHost): Any? = Unit
}

/** A fixed answer by tag: tag 2 is `{ true }`. */
class PresetCallback(val tag: Int) : () -> Any? {
    override fun invoke(): Any? = true
}

/** Two-argument callback that hands its second argument to target. */
class CallbackAdapter(val target: (Any?) -> Any?, val tag: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = target(second)
}

/** One-argument callback bound to store. */
class HolderCallback(val store: ComposeHolder, val tag: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

/** Two-argument callback bound to store. */
class HolderListener(val store: ComposeHolder, val tag: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = Unit
}

/** No-argument callback bound to store. */
class HolderAction(val store: ComposeHolder, val tag: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** One-argument callback that ignores its argument and runs target. */
class ActionAdapter(val target: () -> Any?, val tag: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = target()
}

/** SuspendPointerInputElement(key1, key2, handler): the modifier element pointerInput adds. */
class PointerInputOp(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val handler: androidx.compose.ui.input.pointer.PointerInputEventHandler,
    mask: Int,
)

/** PointerEvent(changes). */
class EmptyPointerState(@JvmField val changes: List<*>, @JvmField val internalEvent: Any?)

/** The scope of an onPress block (PressGestureScope). */
interface PressScope {
    suspend fun tryAwaitRelease(): Boolean
}

/** detectTapGestures(onPress): no pointer events reach the stand-in, so no press ever starts. */
object TapGestures {
    @JvmStatic
    suspend fun detectPress(host: GraphicsLayerHost, onPress: suspend (PressScope) -> kotlin.Unit) {}
}
