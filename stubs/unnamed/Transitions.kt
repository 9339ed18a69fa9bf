/*
 * Stand-ins for compose-animation's enter/exit internals under the names the app's files use:
 * EnterExitState; TransitionState, one class for Transition.Segment (isTransition) and the
 * EnterExitTransitionModifierNode (x and y its enter and exit, z its full size);
 * TransitionSpecHolder (EnterTransition / ExitTransition; value and a are the same TransitionData);
 * TransitionSpec (an animation spec); TransitionOwner (the node a graphics-layer block reads);
 * TransformOriginValue (TransformOrigin); AnimatedContentSizeNode with ContentTransitionScope and
 * TargetSizeMap (AnimatedContent's size node, its transition scope and the size of each target
 * state); Entry (a State); OffsetValue (IntOffset) and LengthValue (IntSize); Lookahead (Slide: a,
 * the offset of a size), Spec (ChangeSize: b, the size of a size), Alignment (a aligns a size in a
 * space) and BiasAlignment.
 */
package unnamed

enum class EnterExitState { PreEnter, Visible, PostExit }

class TransitionState : UiNode() {
    @JvmField
    var initialState: EnterExitState = EnterExitState.PreEnter

    @JvmField
    var targetState: EnterExitState = EnterExitState.PreEnter

    @JvmField
    var x: TransitionSpecHolder? = null

    @JvmField
    var y: TransitionSpecHolder? = null

    @JvmField
    var z: FullSize? = null

    fun isTransition(initial: EnterExitState, target: EnterExitState): Boolean =
        initial == initialState && target == targetState

    // TimelineOffsetFunction: the current alignment (D) and the one the transition asks for (Q0).
    @JvmField
    var D: Alignment? = null

    @JvmField
    var alignment: Alignment? = null

    fun Q0(): Alignment? = alignment
}

/** The packed size of the content at full size. */
class FullSize(@JvmField val i: Long)

/** b is its slide, c its size change. */
open class TransitionData(@JvmField val b: Lookahead? = null, @JvmField val c: Spec? = null)

open class TransitionSpecHolder(@JvmField val value: TransitionData) {
    @JvmField
    val a: TransitionData = value

    // ServerPanels: EnterTransition.plus, the other's parts filling what this one leaves out.
    fun a(other: TransitionSpecHolder): TransitionSpecHolder {
        val mine = value as? TransitionValue ?: return other
        val theirs = other.value as? TransitionValue ?: return this
        return TransitionSpecHolder(TransitionValue(mine.fade ?: theirs.fade, mine.slide ?: theirs.slide, null, null, null, 0))
    }
}

class TransitionSpec

class TransitionOwner(
    @JvmField val enter: TransitionSpecHolder,
    @JvmField val exit: TransitionSpecHolder,
    @JvmField val exitOffset: TransformOriginValue,
)

class TransformOriginValue(@JvmField val origin: Long) {
    companion object {
        /** Both coordinates NaN. */
        const val UNSPECIFIED: Long = 0x7FC000007FC00000L
    }
}

class AnimatedContentSizeNode : UiNode() {
    @JvmField
    var v: ContentTransitionScope = ContentTransitionScope()

    /** The measured size, or the invalid size before measuring. */
    @JvmField
    var C: Long = -9223372034707292160L
}

class ContentTransitionScope {
    @JvmField
    var targetState: Any? = null

    @JvmField
    val e: TargetSizeMap = TargetSizeMap()

    fun b(): Any? = targetState
}

class TargetSizeMap {
    @JvmField
    val sizes: MutableMap<Any?, Entry> = HashMap()

    fun g(key: Any?): Any? = sizes[key]
}

interface Entry {
    fun getValue(): Any?
}

class OffsetValue(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = first == second
    }
}

class LengthValue(@JvmField val a: Long) {
    companion object {
        /** first - second, each coordinate on its own. */
        @JvmStatic
        fun b(first: Long, second: Long): Long {
            val x = (first shr 32).toInt() - (second shr 32).toInt()
            val y = first.toInt() - second.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        }
    }
}

/** Slide(slideOffset, animationSpec). */
class Lookahead(@JvmField val a: ValueCallback?, @JvmField val spec: Any?)

class Spec(@JvmField val alignment: Alignment?, @JvmField val b: ValueCallback)

interface Alignment {
    fun a(size: Long, space: Long, layoutDirection: LayoutDir): Long
}

interface BiasAlignment : Alignment
