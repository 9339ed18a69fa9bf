/*
 * Composable lambda that draws a surface from the captured background, foreground, shape and
 * sizes. It uses a remembered SurfaceContentLambda, built from header and footer, as the surface's
 * content. The second argument carries change bits, and when the composer says not to execute, the
 * group is skipped instead.
 */
package unnamed;

public final class AnimatedBackgroundInvoker implements ComposableLambda {
    public final ContentLambda background, foreground;
    public final CornerShape shape;
    public final long widthPx, heightPx, padding, elevation;
    public final ContentLambda header, footer;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int changed = ((Number) o2).intValue();
        // Bit 0 of changed, and whether its low two bits differ from 2, decide through
        // composer.shouldExecute whether this pass runs. For changed equal to 2, the second
        // argument is false.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
            final ContentLambda content = ComposableLambdas.rememberComposable(1367541877, new SurfaceContentLambda(this.header, this.footer, (byte) 1), composer);
            // The color is ColorPalette.DEFAULT resolved against this composer, and it is passed
            // between widthPx and heightPx.
            final long color = ColorUtils.resolve(ColorPalette.DEFAULT, composer);
            SurfaceDrawer.draw(content, null, this.background, this.foreground, this.shape, this.widthPx, color, this.heightPx, this.padding, this.elevation, composer, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        return CloseableUtils.INSTANCE;
    }

    public AnimatedBackgroundInvoker(final ContentLambda background, final ContentLambda foreground, final CornerShape shape, final long widthPx, final long heightPx, final long padding, final long elevation, final ContentLambda header, final ContentLambda footer) {
        super();
        this.background = background;
        this.foreground = foreground;
        this.shape = shape;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.padding = padding;
        this.elevation = elevation;
        this.header = header;
        this.footer = footer;
    }
}
