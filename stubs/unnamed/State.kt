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

/** State<T> under its short name. */
interface ml2 {
    val value: Any?
}

/** MutableState<T> under its short name. */
interface pj1 : ml2 {
    override var value: Any?
}

/** MutableState<T> under LinkHandler's name. */
interface MutableValue {
    var value: Any?
}

/** mutableStateOf(x) with the structural equality policy: an equal value changes nothing. */
class SnapshotState(initial: Any?) : StateHolder, pj1, MutableValue, ValueHolder {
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
    val EMPTY: EmptyMarker = vw.a
}

object vw {
    @JvmField
    val a = qf(2)
}

/** CompositionLocal: the value when no provider is in scope comes from default. */
open class ad0(private val default: () -> Any?) {
    fun defaultValue(): Any? = default()

    fun provides(value: Any?): ProvidedValue = ProvidedValue(this, value)
}

class ProvidedValue(@JvmField val key: ad0, @JvmField val value: Any?)

/** The composition locals at a point of the composition (PersistentCompositionLocalMap). */
open class LocalMap(@JvmField val locals: Locals?) : PanelCompositionLocals, ComposerState

class xv1(locals: Locals?) : LocalMap(locals)

object AndroidLocals {
    @JvmField
    val localContext = ad0 { error("CompositionLocal LocalContext not present") }

    // LoginFlowLambda.java
    @JvmField
    val LOCAL_VIEW: ad0 = LocalKey { error("CompositionLocal LocalView not present") }
}

object ThemeLocals {
    @JvmField
    val current = ad0 { error("no theme provided") }

    // ServerPanels: c is current; d true shows new items without their enter animation.
    @JvmField
    val c = current

    @JvmField
    val d = ad0 { false }
}

/** LocalTypography. */
object TextStyleLocals {
    @JvmField
    val current = LocalKey { LoginStyles() }
}

object nx2 {
    @JvmField
    val a = TextStyleLocals.current
}

/** LocalUriHandler; the app provides its LinkHandler. */
object UriHandlerLocal {
    @JvmField
    val local = ad0 { error("CompositionLocal LocalUriHandler not present") }
}

/** TextStyle; a is copy(...), which here keeps the style. */
open class kt2 {
    companion object {
        @JvmStatic
        fun a(style: kt2, color: Long, fontSize: Long, weight: Any?, family: Any?, spacing: Long, lineHeight: Long, direction: Any?, mask: Int): kt2 = style
    }
}

/** Typography: its fifteen styles. */
open class lx2 {
    @JvmField val a = kt2()
    @JvmField val b = kt2()
    @JvmField val c = kt2()
    @JvmField val d = kt2()
    @JvmField val e = kt2()
    @JvmField val f = kt2()
    @JvmField val g = kt2()
    @JvmField val h = kt2()
    @JvmField val i = kt2()
    @JvmField val j = kt2()
    @JvmField val k = kt2()
    @JvmField val l = kt2()
    @JvmField val m = kt2()
    @JvmField val n = kt2()
    @JvmField val o = kt2()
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
open class eq2(@JvmField val value: Int)
