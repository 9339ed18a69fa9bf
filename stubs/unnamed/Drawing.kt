/*
 * Stand-ins for compose-ui drawing: ModifierNode is InspectorValueInfo (nodeContext: its inspector
 * info), DrawingModifier DrawModifier, NodeDrawScope ContentDrawScope, DrawingParams its draw
 * params, LayerNode DrawContext (shape/canvas, resolver = density, layoutDir, associatedValue/save
 * = size, the setters set them; transform, also read as host, is its DrawTransform; layerBlock its
 * graphics layer), DrawCanvas the Compose Canvas (lock = save), CanvasWrapper AndroidCanvas,
 * ScreenDensity Density, DrawingBuffer GraphicsLayer and LayoutDir LayoutDirection. ActionOwner is
 * NodeCoordinator (shape/type: its canvas and parent layer, apply = drawContainedDrawModifiers,
 * release = invalidateLayer), LayoutOwner the owner that updates a layer's size and LayerScope a
 * scope that draws into a layer. Sizes are two floats packed in a long, width in the high 32 bits.
 * ScrollHandler is the unnamed compose internal that ContinuationAction acts for.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RenderNode

open class ModifierNode {
    var nodeContext: NodeContext? = null
}

interface NodeContext

interface DrawingModifier {
    fun draw(scope: NodeDrawScope)
}

interface ScreenDensity

interface DrawingBuffer

enum class LayoutDir { Ltr, Rtl }

abstract class NodeDrawScope(@JvmField val drawParams: DrawingParams) : ScreenDensity {
    abstract val layoutDirection: LayoutDir

    abstract fun drawContent()

    abstract fun toPx(dp: Float): Float
}

class DrawingParams(@JvmField val drawContext: LayerNode) {
    fun size(): Long = drawContext.getAssociatedValue()
}

interface DrawTransform {
    fun translate(left: Float, top: Float)

    fun setPosition(x: Float, y: Float, size: Long)
}

abstract class LayerNode {
    @JvmField
    var layerBlock: Any? = null

    @JvmField
    var transform: DrawTransform? = null

    @JvmField
    var host: DrawTransform? = null

    abstract fun shape(): DrawCanvas

    abstract fun canvas(): DrawCanvas

    abstract fun getResolver(): ScreenDensity

    abstract fun getLayoutDir(): LayoutDir

    abstract fun getAssociatedValue(): Long

    abstract fun save(): Long

    abstract fun setRefillsBelowCursor(density: ScreenDensity)

    abstract fun setContinue(layoutDirection: LayoutDir)

    abstract fun setHasOwner(canvas: DrawCanvas)

    abstract fun setCells(size: Long)
}

interface DrawCanvas {
    fun lock()
}

/** start and finish bracket a recording; nothing needs setting up around it here. */
class CanvasWrapper : DrawCanvas {
    @JvmField
    var canvas: Canvas? = null

    fun start() {
    }

    fun finish() {
    }

    override fun lock() {
        canvas!!.save()
    }
}

object CanvasConversions {
    @JvmStatic
    fun toCanvas(canvas: DrawCanvas): Canvas = (canvas as CanvasWrapper).canvas!!
}

object SizeUtils {
    @JvmStatic
    fun isEmpty(size: Long): Boolean =
        Float.fromBits((size shr 32).toInt()) <= 0f || Float.fromBits(size.toInt()) <= 0f
}

object RenderNodeFactory {
    @JvmStatic
    fun create(): RenderNode = RenderNode("Overscroll")

    @JvmStatic
    fun resize(node: RenderNode, width: Int, height: Int) {
        node.setPosition(0, 0, width, height)
    }
}

abstract class ActionOwner {
    @JvmField
    var shape: DrawCanvas? = null

    @JvmField
    var type: DrawingBuffer? = null

    @JvmField
    var parent: ActionOwner? = null

    abstract fun apply(canvas: DrawCanvas, layer: DrawingBuffer?)

    abstract fun release()
}

interface LayoutOwner {
    fun updateLayer(layer: LayerNode, width: Int, height: Int)
}

interface LayerScope {
    fun layer(): LayerNode
}

interface CompletionEvent

/** ContinuationAction's owner: a job to cancel on completion and a block drawn at a pending offset. */
class ScrollHandler(@JvmField val job: Task, @JvmField val callback: ValueCallback) {
    fun interface Task {
        fun cancel()
    }

    @JvmField
    var completed = false

    @JvmField
    var pendingX = 0f

    @JvmField
    var pendingY = 0f
}
