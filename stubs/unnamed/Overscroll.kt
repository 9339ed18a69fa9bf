/*
 * Stand-ins for compose-foundation's Android overscroll: OverscrollState is the overscroll effect
 * (valueState: its redraw signal, read while drawing; packedOffset: where the pull is, as fractions
 * of the size, x in the high 32 bits), EdgeEffects the EdgeEffectWrapper that makes and holds the
 * eight platform EdgeEffects, EdgeDirection the Orientation they are made for and EdgeEffectApi31
 * the API 31 calls. No pointer position is known here, so the pull is at the centre.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import kotlinx.coroutines.flow.MutableStateFlow

class OverscrollState {
    @JvmField
    val valueState = MutableStateFlow<Any?>(Unit)

    @JvmField
    var size = 0L

    fun updateSize(size: Long) {
        this.size = size
    }

    fun packedOffset(): Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Asks for another frame; nothing draws frames here. */
    fun invalidate() {
    }
}

enum class EdgeDirection { Vertical, Horizontal }

class EdgeEffects(private val context: Context) {
    @JvmField
    var topStart: EdgeEffect? = null

    @JvmField
    var topEnd: EdgeEffect? = null

    @JvmField
    var leftStart: EdgeEffect? = null

    @JvmField
    var leftEnd: EdgeEffect? = null

    @JvmField
    var bottomStart: EdgeEffect? = null

    @JvmField
    var bottomEnd: EdgeEffect? = null

    @JvmField
    var rightStart: EdgeEffect? = null

    @JvmField
    var rightEnd: EdgeEffect? = null

    fun createEffect(direction: EdgeDirection): EdgeEffect = EdgeEffect(context)

    fun obtainTopStart(): EdgeEffect = topStart ?: createEffect(EdgeDirection.Vertical).also { topStart = it }

    fun obtainTopEnd(): EdgeEffect = topEnd ?: createEffect(EdgeDirection.Vertical).also { topEnd = it }

    fun obtainLeftStart(): EdgeEffect = leftStart ?: createEffect(EdgeDirection.Horizontal).also { leftStart = it }

    fun obtainLeftEnd(): EdgeEffect = leftEnd ?: createEffect(EdgeDirection.Horizontal).also { leftEnd = it }

    companion object {
        @JvmStatic
        fun isPulling(effect: EdgeEffect?): Boolean =
            effect != null && if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) != 0f else !effect.isFinished

        @JvmStatic
        fun isAbsorbing(effect: EdgeEffect?): Boolean = effect != null && !effect.isFinished
    }
}

object EdgeEffectApi31 {
    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float = effect.distance

    @JvmStatic
    fun onPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)
}
