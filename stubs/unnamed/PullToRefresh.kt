/*
 * Stand-ins for material3 pull-to-refresh internals: Animatable is compose-animation's Animatable
 * (currentValue: its value; nothing animates it here), SaveAction and RestoreAction the two halves
 * of FloatAnimationState's Saver (tag 26 saves the state's value, tag 20 restores a state from it),
 * PlacingScope Placeable.PlacementScope (placeWith = placeWithLayer at 0,0), ScrollAnimationBlock
 * the indicator's graphics-layer block and MotionSpec the indicator's Shape. ContentInvoker is
 * PullToRefreshDefaults (invoke: its Indicator) and ContentRenderer.render material3's
 * LinearProgressIndicator; each is a node of the record with nothing to read.
 */
package unnamed

class Animatable(initialValue: Any?) {
    val currentValue: Any? = initialValue
}

class SaveAction(val tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, state: Any?): Any? = when (tag.toInt()) {
        26 -> (state as FloatAnimationState).value
        else -> throw IllegalStateException("no save for tag $tag")
    }
}

class RestoreAction(val tag: Byte) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = when (tag.toInt()) {
        20 -> FloatAnimationState(Animatable(saved))
        else -> throw IllegalStateException("no restore for tag $tag")
    }
}

interface MotionSpec : Shape

/** The layer block; no layer is drawn here, so it sets nothing. */
class ScrollAnimationBlock(
    val state: FloatAnimationState,
    val isRefreshing: Boolean,
    val threshold: Float,
    val elevation: Float,
    val shape: MotionSpec,
) : (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? = Unit
}

/** Nothing is positioned here, so placing a child does nothing. */
abstract class PlacingScope {
    companion object {
        @JvmStatic
        fun placeWith(scope: PlacingScope, child: MeasuredChild, layerBlock: ScrollAnimationBlock) {
        }
    }
}

object ContentInvoker {
    fun invoke(
        state: FloatAnimationState, isRefreshing: Boolean, modifier: ModifierTarget?, containerColor: Long, color: Long,
        threshold: Float, c: Composer, changed: Int,
    ) = node(c, modifier) {}
}

object ContentRenderer {
    @JvmStatic
    fun render(
        progress: Action, modifier: ModifierTarget?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: ValueCallback, c: Composer, changed: Int,
    ) = node(c, modifier) {}
}
