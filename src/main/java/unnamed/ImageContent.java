/*
 * Composable content lambda that assembles a text field's modifier chain and hands it to a root
 * box. On each call it derives a height range and optional line limits, and it remembers a layout
 * provider tied to the layout state. It then picks which selection edge to keep in view and wraps
 * the transformed text in a vertical or horizontal scroll modifier. Finally it chains the caller's
 * modifiers around the text style. The decoration is passed on as a separate remembered lambda
 * that receives most of the same captured values.
 */
package unnamed;

import kotlin.Unit;

public final class ImageContent implements ComposableLambda {
    public final ComposeState model;
    public final LayoutState painterState;
    public final boolean hasOutline;
    public final int maxLines;
    public final boolean clipEnabled;
    public final ScrollerPosition measureState;
    public final ViewSource viewSource;
    public final ModifierScope modifierScope;
    public final ModifierTarget prefixModifier;
    public final ModifierTarget middleModifier;
    public final ModifierTarget suffixModifier;
    public final ModifierTarget extraModifier;
    public final SelectionManager tmState;
    public final ContentStyle contentStyle;
    public final boolean visible;
    public final ContentAlignment contentAlignment;
    public final LaunchScope coroutineScope;
    public final ValueCallback onResult;
    public final Extras extra;
    public final MeasureDensity density;

    public ImageContent(ComposeState model, LayoutState painterState, int hasOutline, int maxLines, boolean clipEnabled, ScrollerPosition measureState, ViewSource viewSource, ModifierScope modifierScope, ModifierTarget prefixModifier, ModifierTarget middleModifier, ModifierTarget suffixModifier, ModifierTarget extraModifier, SelectionManager tmState, ContentStyle contentStyle, boolean visible, ContentAlignment contentAlignment, LaunchScope coroutineScope, ValueCallback onResult, Extras extra, MeasureDensity density) {
        this.model = model;
        this.painterState = painterState;
        // hasOutline arrives as an int, and any non-zero value counts as true.
        this.hasOutline = hasOutline != 0;
        this.maxLines = maxLines;
        this.clipEnabled = clipEnabled;
        this.measureState = measureState;
        this.viewSource = viewSource;
        this.modifierScope = modifierScope;
        this.prefixModifier = prefixModifier;
        this.middleModifier = middleModifier;
        this.suffixModifier = suffixModifier;
        this.extraModifier = extraModifier;
        this.tmState = tmState;
        this.contentStyle = contentStyle;
        this.visible = visible;
        this.contentAlignment = contentAlignment;
        this.coroutineScope = coroutineScope;
        this.onResult = onResult;
        this.extra = extra;
        this.density = density;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        ViewSource source = this.viewSource;
        long selection = source.selection;
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        // Builds the content only when composer.N returns true for these bits of changed;
        // otherwise it calls composer.Q instead.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            LayoutState layoutState = this.painterState;
            float minHeight = ((DpValue) layoutState.minHeight.getValue()).value;
            // A zero minimum leaves the upper bound NaN. Otherwise the upper bound equals the
            // minimum, so 56 gives the range 56 to 56.
            ModifierTarget modifier = ModifierOps.heightRange(minHeight, DpValue.areEqual(minHeight, 0.0F) ? Float.NaN : minHeight);
            int outline = this.hasOutline ? 1 : 0;
            int lines = this.maxLines;
            ModifierOps.validateLines(outline, lines);
            ComposeState composeState = this.model;
            // The lines modifier is skipped when clipping is off, or in the default case of
            // outline 1 with unlimited lines. For example, outline 0 with 3 lines and clipping on
            // adds it.
            if ((outline != 1 || lines != Integer.MAX_VALUE) && this.clipEnabled) {
                modifier = modifier.then(new LinesModifier(composeState, outline, lines));
            }
            boolean stateChanged = composer.h(layoutState);
            Object remembered = composer.K();
            // The provider is rebuilt when h reports a change for layoutState or nothing has been
            // stored yet. Otherwise it is kept, so the same instance serves later calls.
            if (stateChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new ThunkLambda(layoutState, (byte) 12);
                composer.e0(remembered);
            }
            LayoutProvider layoutProvider = (LayoutProvider) remembered;
            ScrollerPosition scroller = this.measureState;
            EdgeDirection axis = (EdgeDirection) scroller.orientation.getValue();
            int zero = TextRangeOps.ZERO;
            // Follow the selection edge that moved since the previous composition
            int offset = (int) (selection >> 32);
            long previous = scroller.previousSelection;
            if (offset == (int) (previous >> 32)) {
                offset = (int) (selection & 0xffffffffL);
                if (offset == (int) (previous & 0xffffffffL)) {
                    offset = TextRangeOps.min(selection);
                }
            }
            // Saved after use, so the next call compares against this selection.
            scroller.previousSelection = selection;
            AnnotatedText text = source.text;
            TransformedText transformed = TransformOps.filter(this.modifierScope, text);
            int ordinal = axis.ordinal();
            ModifierTarget scrollModifier;
            // Ordinal 0 gives a vertical scroll and ordinal 1 a horizontal one. Any other axis
            // reaches noWhenBranchMatched and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Checks.noWhenBranchMatched();
                    return null;
                }
                scrollModifier = new HorizontalScroll(scroller, offset, transformed, layoutProvider);
            } else {
                scrollModifier = new VerticalScroll(scroller, offset, transformed, layoutProvider);
            }
            // Chain order: height and line limits with layout, then the scroll, then the prefix
            // and middle modifiers, then the text style, then the suffix and extra modifiers.
            ModifierTarget combined = ColorPalette.withLayout(ModifierChain.of(modifier)).then(scrollModifier).then(this.prefixModifier).then(this.middleModifier).then(new TextStyleModifier(composeState)).then(this.suffixModifier).then(this.extraModifier);
            SelectionManager manager = this.tmState;
            // Selection handling from tmState wraps the whole chain, and lines is handed on to the
            // decoration lambda as well.
            ComposeUtils.rootBox(ObjectsEquality.withSelection(combined, manager), CloseableUtils.rememberLambda(1412697320, new DecorationContent(this.contentStyle, layoutState, this.visible, this.contentAlignment, this.coroutineScope, this.onResult, source, this.extra, this.density, manager, lines), composer), composer, 48);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
