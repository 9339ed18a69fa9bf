/*
 * Stand-ins for androidx.core's insets compat over the platform classes: ViewContext is
 * WindowInsetsCompat (impl: its Impl; CONSUMED: the consumed insets), InsetsImpl its Impl,
 * InsetsAnimation WindowInsetsAnimationCompat (impl: the platform animation), AnimationSpec its
 * BoundsCompat, InsetsAnimationCallback its Callback (the int is the dispatch mode) and
 * ApplyInsetsListener OnApplyWindowInsetsListener. InsetsHolder is compose-foundation's
 * WindowInsetsHolder: consumes, the IME insets (imeTarget, imeSource) and the last insets applied.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

class InsetsImpl(@JvmField val insets: WindowInsets?) {
    fun getInsets(typeMask: Int): Any? = insets?.getInsets(typeMask)
}

class ViewContext(@JvmField val impl: InsetsImpl) {
    companion object {
        @JvmField
        val CONSUMED = ViewContext(InsetsImpl(null))
    }
}

class InsetsAnimation(@JvmField val impl: WindowInsetsAnimation)

interface AnimationSpec

abstract class InsetsAnimationCallback(@JvmField val dispatchMode: Int) {
    open fun onPrepare(animation: InsetsAnimation) {
    }

    open fun onStart(animation: InsetsAnimation, bounds: AnimationSpec): AnimationSpec = bounds

    abstract fun onProgress(insets: ViewContext, runningAnimations: List<*>): ViewContext

    open fun onEnd(animation: InsetsAnimation) {
    }
}

interface ApplyInsetsListener {
    fun onApplyWindowInsets(view: View, insets: ViewContext): ViewContext
}

class InsetsHolder(@JvmField val consumes: Boolean) {
    /** One insets value that update replaces. */
    class Value {
        @JvmField
        var value: Any? = null

        fun update(value: Any?) {
            this.value = value
        }
    }

    @JvmField
    val imeTarget = Value()

    @JvmField
    val imeSource = Value()

    @JvmField
    var current: ViewContext? = null

    companion object {
        @JvmStatic
        fun update(holder: InsetsHolder, insets: ViewContext) {
            holder.current = insets
        }
    }
}
