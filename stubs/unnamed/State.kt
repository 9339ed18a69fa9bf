/*
 * Stands in for Compose snapshot state and composition locals (androidx.compose.runtime) under the
 * names the app's files use: one state class implements every state name, and writing a new value
 * schedules a recomposition. Also the slot table's empty marker and material3's typography.
 */
package unnamed

/** State<T>. */
interface ReadableState {
    val value: Any?
}

/** MutableState<T>. */
interface WritableState : ReadableState {
    override var value: Any?
}

/** MutableState<T> under LinkHandler's name. */
interface MutableValue {
    var value: Any?
}

/** mutableStateOf(x) with the structural equality policy: an equal value changes nothing. */
class SnapshotState(initial: Any?) : StateHolder, ValueHolder {
    @Volatile
    private var current: Any? = initial

    override var value: Any?
        get() = current
        set(value) {
            if (current == value) return
            current = value
            Composition.stateChanged()
        }

    override fun toString(): String = "SnapshotState($current)"
}

object ComposeUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?): SnapshotState = SnapshotState(value)

    // ImageContent: a Box that holds content (the text field's decoration).
    @JvmStatic
    fun rootBox(modifier: ModifierTarget?, content: ContentLambda, c: Composer, changed: Int) = node(c, modifier) { content.invoke(c, 0) }
}

/** The slot table's empty marker (Composer.Empty). */
interface EmptyMarker

object ComposerDefaults {
    @JvmField
    val EMPTY: EmptyMarker = ComposerEmpty.a
}

object ComposerEmpty {
    @JvmField
    val a = MergedSingleton(2)
}

/** CompositionLocal: the value when no provider is in scope comes from default. */
open class CompositionLocal(private val default: () -> Any?) {
    fun defaultValue(): Any? = default()

    fun provides(value: Any?): ProvidedValue = ProvidedValue(this, value)
}

class ProvidedValue(@JvmField val key: CompositionLocal, @JvmField val value: Any?)

/** The composition locals at a point of the composition (PersistentCompositionLocalMap). */
open class LocalMap(@JvmField val locals: Locals?) : PanelCompositionLocals, ComposerState

object AndroidLocals {
    @JvmField
    val localContext = CompositionLocal { error("CompositionLocal LocalContext not present") }

    // LoginFlowLambda.java
    @JvmField
    val LOCAL_VIEW: CompositionLocal = LocalKey { error("CompositionLocal LocalView not present") }
}

object ThemeLocals {
    @JvmField
    val current = CompositionLocal { error("no theme provided") }

    // ServerPanels: c is current; d true shows new items without their enter animation.
    @JvmField
    val c = current

    @JvmField
    val d = CompositionLocal { false }
}

/** LocalTypography. */
object TextStyleLocals {
    @JvmField
    val current = LocalKey { LoginStyles() }
}

/** LocalUriHandler; the app provides its LinkHandler. */
object UriHandlerLocal {
    @JvmField
    val local = CompositionLocal { error("CompositionLocal LocalUriHandler not present") }
}

/** TextStyle; a is copy(...), which here keeps the style. */
open class TextStyle {
    companion object {
        @JvmStatic
        fun a(style: TextStyle, color: Long, fontSize: Long, weight: Any?, family: Any?, spacing: Long, lineHeight: Long, direction: Any?, mask: Int): TextStyle = style
    }
}

/** Typography: its fifteen styles. */
open class Typography {
    @JvmField val a = TextStyle()
    @JvmField val b = TextStyle()
    @JvmField val c = TextStyle()
    @JvmField val d = TextStyle()
    @JvmField val e = TextStyle()
    @JvmField val f = TextStyle()
    @JvmField val g = TextStyle()
    @JvmField val h = TextStyle()
    @JvmField val i = TextStyle()
    @JvmField val j = TextStyle()
    @JvmField val k = TextStyle()
    @JvmField val l = TextStyle()
    @JvmField val m = TextStyle()
    @JvmField val n = TextStyle()
    @JvmField val o = TextStyle()
}

/** Typography under the main screen's name; navLabel is its smallest label style. */
open class TextStyles : ThemeValues() {
    @JvmField val navLabel = o

    // LoginFlowLambda.java
    companion object {
        @JvmField
        val LOCAL = TextStyleLocals.current
    }
}

/** TextAlign. */
open class TextAlign(@JvmField val value: Int)
