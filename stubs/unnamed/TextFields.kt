/*
 * Stand-ins for compose-foundation's text field internals under the names ImageContent and
 * ComposableContentInvoker use: ViewSource is TextFieldValue (text, selection: two ends packed in
 * a long), LayoutState LegacyTextFieldState (minHeight: the single-line minimum), ScrollerPosition
 * TextFieldScrollerPosition, DpValue Dp, ModifierOps heightIn and validateMinMaxLines,
 * LinesModifier heightInLines, TextStyleModifier textFieldMinSize, Vertical/HorizontalScroll the
 * text field's scroll modifiers, TransformOps VisualTransformation.filter, TextRangeOps TextRange's
 * helpers, DecorationContent the decoration lambda (nothing to draw here), LayoutProvider the
 * layout-result provider and ComposerCompanion.EMPTY the composer's empty marker. The rest are
 * plain parameter types (ComposeState: TextStyle).
 */
package unnamed

interface ComposeState

interface ModifierScope

interface AnnotatedText

interface SelectionManager

interface ContentStyle

interface ContentAlignment

interface LaunchScope

interface Extras

interface MeasureDensity

interface TextStyleSpec

interface ColorSpec

interface LayoutProvider : () -> Any?

class ViewSource(@JvmField val text: AnnotatedText, @JvmField val selection: Long)

class TransformedText(@JvmField val text: AnnotatedText)

class LayoutState {
    @JvmField
    val minHeight: ReadableState = SnapshotState(DpValue(0f))
}

class ScrollerPosition(orientation: EdgeDirection) {
    @JvmField
    val orientation: ReadableState = SnapshotState(orientation)

    @JvmField
    var previousSelection = 0L
}

class DpValue(@JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
    }
}

object ModifierOps {
    @JvmStatic
    fun heightRange(min: Float, max: Float): ModifierTarget = ModifierChain()

    @JvmStatic
    fun validateLines(minLines: Int, maxLines: Int) {
        require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
        require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
    }
}

class LinesModifier(val style: ComposeState, val minLines: Int, val maxLines: Int) : ModifierChain()

class TextStyleModifier(val style: ComposeState) : ModifierChain()

class VerticalScroll(val position: ScrollerPosition, val cursorOffset: Int, val text: TransformedText, val layout: LayoutProvider) :
    ModifierChain()

class HorizontalScroll(val position: ScrollerPosition, val cursorOffset: Int, val text: TransformedText, val layout: LayoutProvider) :
    ModifierChain()

object TransformOps {
    @JvmStatic
    fun filter(transformation: ModifierScope?, text: AnnotatedText): TransformedText = TransformedText(text)
}

object TextRangeOps {
    /** TextRange.Zero: both ends 0. */
    @JvmField
    val ZERO: Int = 0

    @JvmStatic
    fun min(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
}

class DecorationContent(
    val style: ContentStyle, val state: LayoutState, val visible: Boolean, val alignment: ContentAlignment, val scope: LaunchScope,
    val onResult: ValueCallback, val source: ViewSource, val extra: Extras, val density: MeasureDensity,
    val manager: SelectionManager, val lines: Int,
) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? = kotlin.Unit
}

object ComposerCompanion {
    @JvmField
    val EMPTY: EmptyMarker = ComposerDefaults.EMPTY
}
