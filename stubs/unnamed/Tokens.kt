/*
 * Stand-ins for small compose-ui and material3 internals: Shape is a Shape token and
 * ComposeDefaults.defaultShape the default one, ColorScheme.DEFAULT a colour-scheme token, Style
 * DrawScope's DrawStyle (DEFAULT: Fill), HolderState the gesture state a ComposeHolder keeps,
 * PrefetchHost the LazyLayoutPrefetchState that owns a NestedPrefetchController and Logs the
 * library's error log.
 */
package unnamed

import android.util.Log

interface Shape

object ComposeDefaults {
    @JvmField
    val defaultShape: Shape = object : Shape {}

    // ComposeTestResultLambda: Alignment.Top and Start, and the node setters.
    @JvmField
    val topShape: Shape = object : Shape {}

    @JvmField
    val startAlignment = LayoutNodes.start

    @JvmField
    val setMeasurePolicy: NodeSetter = LayoutNodes.setMeasurePolicy

    @JvmField
    val setLocalMap: NodeSetter = LayoutNodes.setLocalMap

    @JvmField
    val setKeyHash: NodeSetter = LayoutNodes.setCompositeKeyHash

    @JvmField
    val setModifier: NodeSetter = LayoutNodes.setModifier
}

class ColorScheme private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ColorScheme()
    }
}

class Style private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Style()
    }
}

interface HolderState

interface PrefetchHost

object Logs {
    @JvmStatic
    fun error(message: String) {
        Log.e("Compose", message)
    }
}
