/*
 * Captures the arguments of ComposableContentFactory.createScaffold and replays them when invoked,
 * with the Action in context going first. The constructor only stores the values. invoke casts its
 * first argument to Composer, ignores the second and returns CloseableUtils.INSTANCE.
 */
package unnamed;

public final class ScaffoldInvoker implements ComposableLambda {
    public final Action context;
    public final ContentLambda content;
    public final ModifierTarget target;
    public final ContentLambda topBar;
    public final ContentLambda bottomBar;
    public final ContentLambda fab;
    public final CornerShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long accentColor;
    public final long borderColor;
    public final PaddingSpec insets;
    public final int flags;
    public final short layoutFlags;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // flags gets bit 0 set and passes through BitMaskUtils.updateChanged, while layoutFlags
        // goes in as stored.
        ComposableContentFactory.createScaffold(this.context, this.content, this.target, this.topBar, this.bottomBar, this.fab, this.shape, this.backgroundColor, this.contentColor, this.accentColor, this.borderColor, this.insets, (Composer)o, BitMaskUtils.updateChanged(this.flags | 1), this.layoutFlags);
        return CloseableUtils.INSTANCE;
    }

    public ScaffoldInvoker(final Action context, final ContentLambda content, final ModifierTarget target, final ContentLambda topBar, final ContentLambda bottomBar, final ContentLambda fab, final CornerShape shape, final long backgroundColor, final long contentColor, final long accentColor, final long borderColor, final PaddingSpec insets, final int flags, final int layoutFlags) {
        super();
        this.context = context;
        this.content = content;
        this.target = target;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
        this.borderColor = borderColor;
        this.insets = insets;
        this.flags = flags;
        // The second int is narrowed to a short, so only its low 16 bits are kept; for example,
        // 65537 is stored as 1.
        this.layoutFlags = (short)layoutFlags;
    }
}
