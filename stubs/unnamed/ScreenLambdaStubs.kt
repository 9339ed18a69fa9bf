/*
 * Stand-ins under the names ScreenLambda uses: compose-ui's LayoutNode constructor (Tags.ROOT),
 * ComposeUiNode.Companion (ComposeNode.FACTORY), its node setters and the start alignment
 * (NodeKeys), the slot table's empty marker (Slots.EMPTY), MutableState (StateHolder),
 * CompositionLocal (LocalKey), LocalUriHandler (CompositionLocals), materializeModifier
 * (Modifiers.background), Arrangement.spacedBy (ElevationSpec), the column measure policy
 * (ElevationState), the composition-local map (CompositeKeyHash), ColumnScope (ContentScope),
 * material3's Typography and TextStyle (AppTheme, ThemeValues, TextStyle), Text (TextKt) and
 * TextAlign (TextLayoutListener), rememberComposableLambda (CloseableUtils) and Kotlin's string
 * concatenation helper (Strings).
 */
package unnamed

/** The LayoutNode constructor handed to createNode. */
open class CompositionKey

object Tags {
    @JvmField
    val ROOT: CompositionKey = NodeConstructors.LAYOUT_NODE
}

object ComposeNode {
    @JvmField
    val FACTORY = UiNodeFactory.COMPANION
}

object NodeKeys {
    @JvmField val DEFAULT_SHAPE = LayoutNodes.start
    @JvmField val SET_ELEVATION = LayoutNodes.setMeasurePolicy
    @JvmField val SET_KEY_HASH = LayoutNodes.setLocalMap
    @JvmField val SET_COMPOUND_HASH = LayoutNodes.setCompositeKeyHash
    @JvmField val SET_MODIFIER = LayoutNodes.setModifier
}

/** Composer.Empty under ScreenLambda's name; the same object as ComposerDefaults.EMPTY. */
interface EmptySlot

object Slots {
    @JvmField
    val EMPTY: EmptySlot = ComposerEmpty.a
}

/** MutableState under ScreenLambda's name (StateReader is State under LoginFlowLambda's). */
interface StateHolder : WritableState, StateReader {
    override var value: Any?
}

open class LocalKey(default: () -> Any?) : CompositionLocal(default)

object CompositionLocals {
    @JvmField
    val LOCAL_LINK_HANDLER = UriHandlerLocal.local
}

object Modifiers {
    @JvmStatic
    fun background(c: Composer, m: ModifierTarget?): Modifier = ModifierUtils.materialize(c, m)

    // LoginFlowLambda.java: the Modifier companion.
    @JvmField
    val DEFAULT: Modifier = EmptyModifier.DEFAULT

    // ComposeTestResultLambda: RowScope.weight(weight).
    @JvmStatic
    fun weight(weight: Float): Modifier = LayoutWeight(weight, true)
}

class ElevationSpec(space: Float, rtlMirror: Boolean, alignment: Checks) : SpacedAligned(space, rtlMirror, alignment)

class ElevationState : ColumnPolicy()

class CompositeKeyHash(locals: Locals?) : LocalMap(locals)

/** ColumnScope under ScreenLambda's name. */
interface ContentScope

/** Typography with the styles ScreenLambda names; THEME_KEY is LocalTypography. */
open class AppTheme : AppLocals() {
    @JvmField val titleStyle: TypeStyle = TypeStyle()
    @JvmField val subtitleStyle = TextStyle()
    @JvmField val bodyStyle: TypeStyle = TypeStyle()
    @JvmField val labelStyle = TextStyle()
    @JvmField val captionStyle: TypeStyle = TypeStyle()

    companion object {
        @JvmField
        val THEME_KEY: LocalKey = TextStyleLocals.current
    }
}

open class ThemeValues : AppTheme()

class TextLayoutListener(value: Int) : TextAlign(value)

/** material3 Text; a text whose modifier is clickable is a clickable node of its own. */
object TextKt {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        if ((modifier as? ModifierChain)?.elements?.any { it is ClickElement } == true) {
            node(c, modifier) { c.text(text) }
        } else {
            c.text(text)
        }
    }
}

class Strings private constructor() : HashUtils()
