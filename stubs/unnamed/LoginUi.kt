/*
 * Stands in for Compose runtime, compose-ui, compose-foundation and material3 under the names
 * LoginFlowLambda uses, each joined to the UI stand-in's own class (Runtime.kt, State.kt, Ui.kt).
 * Its modes 0, 1, 3 and the default mode are library bodies that nothing shows (foundation's
 * LazyLayout, an icon button, a context-menu item, the text cursor): their types here only compile.
 */
package unnamed

import android.view.View

/** State under LoginFlowLambda's name; StateHolder (MutableState) extends it. */
interface StateReader {
    val value: Any?
}

/** Composer.Empty under another name (the same object as ComposerDefaults.EMPTY). */
object Composables {
    @JvmField
    val EMPTY: EmptySlot = ComposerEmpty.a
}

/** ColumnScope and the other receivers; only null-checked. */
interface ComposeScope

interface SlotScope

interface ContentSlot

interface ClientHost

/** PersistentCompositionLocalMap. */
open class LocalValues(locals: Locals?) : LocalMap(locals)

/** ComposeUiNode.Constructor. */
open class NodeUpdater : CompositionKey()

object ComposeNodes {
    @JvmField
    val CONSTRUCTOR: NodeUpdater = NodeConstructors.LAYOUT_NODE
}

object UiNodes {
    @JvmField
    val COMPANION = UiNodeFactory.COMPANION
}

object LayoutConstants {
    @JvmField val SET_MEASURE_POLICY = LayoutNodes.setMeasurePolicy
    @JvmField val SET_LOCAL_MAP = LayoutNodes.setLocalMap
    @JvmField val SET_COMPOSITE_KEY = LayoutNodes.setCompositeKeyHash
    @JvmField val SET_MODIFIER = LayoutNodes.setModifier
    @JvmField val ROW_ALIGNMENT = LayoutNodes.centerVertically
    @JvmField val HORIZONTAL_ALIGNMENT = LayoutNodes.start
    @JvmField val HORIZONTAL_CENTER = LayoutNodes.centerHorizontally
}

class ColumnMeasure : MeasurePolicy("column")

class BoxMeasure : MeasurePolicy("row")

object Layouts {
    /**
     * arrangement and alignment are ignored here, while Compose's column policy places children by
     * them.
     */
    @JvmStatic
    fun column(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = ColumnMeasure()
}

object Rows {
    /**
     * arrangement and alignment are ignored here, unlike Compose's row policy.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = BoxMeasure()

    // ComposeTestResultLambda's name.
    @JvmStatic
    fun row(arrangement: Any?, alignment: Any?, c: Composer, changed: Int) = RowMeasurePolicy()
}

/** Arrangement.spacedBy(space, alignment). */
class ShadowSpec(space: Float, rtlMirror: Boolean, alignment: Any?) : SpacedAligned(space, rtlMirror, alignment)

object Clips {
    /**
     * shape is ignored and nothing is clipped, while Compose's clip adds a clipping graphics
     * layer.
     */
    @JvmStatic
    fun clip(m: ModifierTarget?, shape: Any?): Modifier = m.chain()
}

object CornerShapes {
    @JvmField
    val ROUNDED = RoundedShapes.c
}

object ColorAlpha {
    @JvmStatic
    fun alpha(alpha: Float, color: Long): Long = ColorOps.withAlpha(alpha, color)
}

object RowWeights {
    @JvmStatic
    fun weight(weight: Float): Modifier = RowScopeInstance.a(weight)
}

object ModifierHelper {
    /**
     * enabled, label and role are ignored, so the click element is added even for enabled false,
     * where Compose's clickable takes no clicks.
     */
    @JvmStatic
    fun clickable(m: ModifierTarget?, enabled: Boolean, label: String?, role: Any?, onClick: Callback, mask: Int): Modifier =
        m.chain().add(ClickElement(onClick as Function0<*>))

    /** verticalScroll(state, enabled): nothing is measured, so nothing scrolls. */
    @JvmStatic
    fun verticalScroll(m: ModifierTarget?, state: Any?, enabled: Boolean): Modifier = m.chain()

    /** rememberScrollState(). */
    @JvmStatic
    fun rememberScroll(c: Composer): Any = Effects.remember(c) { Any() }

    @JvmStatic
    fun sized(width: Float, height: Float, mask: Int) = IconSize(width)

    /** pointerInput(handler). */
    @JvmStatic
    fun withPointerHandler(m: ModifierTarget?, handler: ValueCallback): Modifier = m.chain()
}

/** TextStyle; copy keeps the style, as nothing is drawn. */
open class TextAppearance : TextStyle() {
    companion object {
        @JvmStatic
        fun copy(style: TextAppearance, color: Long, fontSize: Long, weight: Any?, family: Any?, spacing: Long, lineHeight: Long, direction: Any?, mask: Int) = style
    }
}

/** Typography under LoginFlowLambda's names; the one the app provides. */
class LoginStyles : TextStyles() {
    @JvmField val primary = TextAppearance()
    @JvmField val secondary = TextAppearance()
    @JvmField val title = TextAppearance()
    @JvmField val caption = TextAppearance()
    @JvmField val hint = TextAppearance()
    @JvmField val code = TextAppearance()
}

object TextUnits {
    /**
     * Compose packs a unit type and the float's bits into a TextUnit; here the plain number is
     * kept, so 14 sp is 14.
     */
    @JvmStatic
    fun sp(value: Int): Long = value.toLong()
}

/** TextAlign. */
class TextAlignment(value: Int) : TextAlign(value)

/** material3 Text; a text whose modifier is clickable is a clickable node. */
object TextComposables {
    @JvmStatic
    fun show(
        text: String, modifier: ModifierTarget?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextKt.text(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style, c, changed, changed1, mask)
}

/** rememberComposableLambda. */
class RememberedLambda(key: Int, block: Any?) : ContentLambda(key, true, block)

object Lambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, c: Composer): RememberedLambda {
        val lambda = Effects.remember(c) { RememberedLambda(key, block) }
        lambda.block = block
        return lambda
    }
}

object Equality {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object Logger {
    @JvmStatic
    fun warn(message: String) = System.err.println(message)
}

// ---- foundation's LazyLayout (mode 0) ----

class Account

class LoginState

class LoginCallback(@JvmField val scope: LayoutScope, @JvmField val itemProvider: Callback)

class StateBox {
    @JvmField var value: Any? = null
    @JvmField var state: Any? = null
}

class StateList

class Handle(@JvmField val box: StateBox)

interface PrefetchScheduler

class RobolectricPrefetchScheduler : PrefetchScheduler

class ViewPrefetchScheduler(@JvmField val view: View) : PrefetchScheduler

class PrefetchEffect(prefetch: Account, callback: LoginCallback, handle: Handle, scheduler: PrefetchScheduler, tag: Byte) : ValueCallback {
    override fun invoke(scope: Any?): Any? = null
}

/** DisposableEffectImpl. */
class Observer(@JvmField val effect: ValueCallback)

class LayoutInit(@JvmField val prefetch: Account) : ModifierChain()

class LoginAction(callback: LoginCallback, state: LoginState, tag: Byte) : ComposableLambda {
    override fun invoke(scope: Any?, constraints: Any?): Any? = null
}

/** SubcomposeLayout: nothing to show. */
object ModalHelper {
    @JvmStatic
    fun show(handle: Handle, modifier: ModifierTarget?, measure: ComposableLambda, c: Composer, changed: Int) {}
}

// ---- an icon button (mode 1) ----

class IconSpec

class IconSize(@JvmField val width: Float)

class PickerState

class PickerAction(picker: PickerState, state: StateHolder, tag: Byte) : ValueCallback {
    override fun invoke(value: Any?): Any? = null
}

// ---- ContextMenuScope.item (mode 3) ----

class FieldDefaults {
    fun labeledField(label: String, enabled: Boolean?, colors: SlotScope, leadingIcon: ComposableFunction?, onClick: Callback, c: Composer, changed: Int) =
        node(c, Clickables.clickable(null, null, null, onClick as Function0<*>)) { c.text(label) }
}

// ---- Modifier.cursor (default mode) ----

class HighlightSpec(@JvmField val value: Long)

interface FocusTracker {
    fun isFocused(): Boolean
}

class RichText

class Source(@JvmField val range: Long, @JvmField val text: RichText)

interface ErrorHandler

class Timer(@JvmField val enabled: Boolean)

interface PlatformProvider

fun interface PlatformCheck : PlatformProvider {
    fun isEnabled(): Boolean
}

class RangeKey(@JvmField val value: Long) {
    companion object {
        /** TextRange.collapsed: start == end. */
        @JvmStatic
        fun isValid(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
    }
}

class Reaction(timer: Timer, continuation: Any?, tag: Byte) : ComposableLambda {
    override fun invoke(scope: Any?, continuation: Any?): Any? = kotlin.Unit
}

class ReactionHandler(timer: Timer, errors: ErrorHandler, source: Source, focus: FocusTracker, highlight: HighlightSpec, tag: Byte) : ValueCallback {
    override fun invoke(scope: Any?): Any? = kotlin.Unit
}
