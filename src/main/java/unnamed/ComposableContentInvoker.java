/*
 * Captures every argument for ComposableContentFactory.createContent and replays them when the
 * lambda is invoked with a Composer. The constructor only stores the values. invoke passes the
 * fields through in the factory's order, casts its first argument to Composer, ignores the second
 * and returns CloseableUtils.INSTANCE.
 */
package unnamed;

public final class ComposableContentInvoker implements ComposableLambda {
    public final boolean active;
    public final int defaultFlags;
    public final ContentLambda content;
    public final TextStyleSpec textStyle;
    public final int count;
    public final ColorSpec color;
    public final ComposeState state;
    public final ShapeSpec shape;
    public final ViewSource source;
    public final ValueCallback onChanged;
    public final ModifierScope scope;
    public final boolean visible;
    public final ModifierTarget anchor;
    public final ValueCallback handler;
    public final boolean enabled;
    public final int changedFlags;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // changedFlags gets bit 0 set before BitMaskUtils.updateChanged, while defaultFlags goes
        // through unchanged. visible is turned back into 1 or 0 because the factory takes an int
        // in that position.
        ComposableContentFactory.createContent(this.source, this.handler, this.anchor, this.state, this.scope, this.onChanged, this.shape, this.enabled, this.count, this.visible ? 1 : 0, this.color, this.textStyle, this.active, this.content, (Composer) o, BitMaskUtils.updateChanged(this.changedFlags | 1), BitMaskUtils.updateChanged(this.defaultFlags));
        return CloseableUtils.INSTANCE;
    }

    public ComposableContentInvoker(final ViewSource source, final ValueCallback handler, final ModifierTarget anchor, final ComposeState state, final ModifierScope scope, final ValueCallback onChanged, final ShapeSpec shape, final boolean enabled, final int count, final int visible, final ColorSpec color, final TextStyleSpec textStyle, final boolean active, final ContentLambda content, final int changedFlags, final int defaultFlags) {
        super();
        this.source = source;
        this.handler = handler;
        this.anchor = anchor;
        this.state = state;
        this.scope = scope;
        this.onChanged = onChanged;
        this.shape = shape;
        this.enabled = enabled;
        this.count = count;
        this.visible = visible != 0;
        this.color = color;
        this.textStyle = textStyle;
        this.active = active;
        this.content = content;
        // changedFlags and defaultFlags feed the two trailing flag arguments of createContent in
        // that order.
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
