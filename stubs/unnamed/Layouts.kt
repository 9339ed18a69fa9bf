/*
 * Stand-ins for compose-ui layout: UiNode is Modifier.Node, MeasuringNode LayoutModifierNode,
 * IntrinsicMode IntrinsicSize, IntrinsicScope IntrinsicMeasureScope, MeasuringScope MeasureScope,
 * LayoutResult MeasureResult, MeasurableChild Measurable, MeasuredChild Placeable and
 * PlacementBlock a tagged placement block. NodeFactory is ModifierNodeElement and ValueNode the
 * node it makes around one callback. Constraints are packed as four 16-bit fields (minWidth,
 * maxWidth, minHeight, maxHeight from the low bits up), where 0xFFFF means Infinity.
 */
package unnamed

abstract class UiNode

interface MeasuringNode {
    fun measure(scope: MeasuringScope, measurable: MeasurableChild, constraints: Long): LayoutResult

    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableChild, height: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableChild, height: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableChild, width: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableChild, width: Int): Int
}

enum class IntrinsicMode { Min, Max }

interface IntrinsicScope

interface LayoutResult

interface MeasuringScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlacementBlock): LayoutResult
}

interface MeasurableChild {
    fun minIntrinsicWidth(height: Int): Int

    fun maxIntrinsicWidth(height: Int): Int

    fun minIntrinsicHeight(width: Int): Int

    fun maxIntrinsicHeight(width: Int): Int

    fun measure(constraints: Long): MeasuredChild
}

abstract class MeasuredChild {
    @JvmField
    var width = 0

    @JvmField
    var height = 0
}

/** Tag 6 places child at 0,0; the stand-in positions nothing, so placing does nothing. */
class PlacementBlock(val child: MeasuredChild, val tag: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = when (tag.toInt()) {
        6 -> Unit
        else -> throw IllegalStateException("no placement for tag $tag")
    }
}

object ConstraintsBuilder {
    @JvmStatic
    fun constrain(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        field(minWidth) or (field(maxWidth) shl 16) or (field(minHeight) shl 32) or (field(maxHeight) shl 48)

    /** incoming.constrain(fixed): each bound of fixed held inside incoming's range for its axis. */
    @JvmStatic
    fun enforce(incoming: Long, fixed: Long): Long {
        val minWidth = ConstraintMath.get(incoming, 0)
        val maxWidth = ConstraintMath.get(incoming, 1)
        val minHeight = ConstraintMath.get(incoming, 2)
        val maxHeight = ConstraintMath.get(incoming, 3)
        return constrain(
            ConstraintMath.get(fixed, 0).coerceIn(minWidth, maxWidth),
            ConstraintMath.get(fixed, 1).coerceIn(minWidth, maxWidth),
            ConstraintMath.get(fixed, 2).coerceIn(minHeight, maxHeight),
            ConstraintMath.get(fixed, 3).coerceIn(minHeight, maxHeight),
        )
    }

    private fun field(value: Int): Long = if (value >= 0xFFFF) 0xFFFFL else value.toLong()
}

object ConstraintMath {
    @JvmStatic
    fun maxHeight(constraints: Long): Int = get(constraints, 3)

    internal fun get(constraints: Long, index: Int): Int {
        val value = ((constraints ushr (16 * index)) and 0xFFFFL).toInt()
        return if (value == 0xFFFF) Int.MAX_VALUE else value
    }
}

object LayoutChecks {
    @JvmStatic
    fun check(message: String): Nothing = throw IllegalArgumentException(message)
}

abstract class NodeFactory {
    abstract fun createNode(): UiNode

    abstract fun updateNode(node: UiNode)
}

/** refresh: what the callback drew is out of date; nothing is drawn here, so it does nothing. */
class ValueNode : UiNode() {
    @JvmField
    var nodeCallback: ValueCallback? = null

    fun refresh() {
    }
}
