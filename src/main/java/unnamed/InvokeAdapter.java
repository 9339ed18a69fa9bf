/*
 * Adapts a two-argument composable lambda call to one of two rendering calls captured at
 * construction. Each constructor fixes kind, and invoke switches on it. Kind 0 forwards to
 * ContentRenderer.render with the captured Action and ValueCallback. Any other kind calls invoke on
 * the captured ContentInvoker with its FloatAnimationState. Only the first argument, the Composer,
 * is used, and both paths return CloseableUtils.INSTANCE.
 */
package unnamed;

public final class InvokeAdapter implements ComposableLambda {
    public final Object first, second;
    public final boolean enabled;
    public final ModifierTarget target;
    public final long startOffset, endOffset;
    public final float scale;
    public final byte kind;

    @Override
    public final Object invoke(final Object object, final Object object2) {
        // kind is masked with 0xFF so the byte is read as 0 to 255 before matching.
        return switch (this.kind & 0xFF) {
            case 0 -> {
                // enabled is turned back into 1 or 0 because render takes an int here, matching
                // the int that the kind 0 constructor accepted.
                ContentRenderer.render((Action) this.first, this.target, this.startOffset, this.endOffset, this.enabled ? 1 : 0, this.scale, (ValueCallback) this.second, (Composer) object, BitMaskUtils.updateChanged(49));
                yield CloseableUtils.INSTANCE;
            }
            default -> {
                ((ContentInvoker) this.first).invoke((FloatAnimationState) this.second, this.enabled, this.target, this.startOffset, this.endOffset, this.scale, (Composer) object, BitMaskUtils.updateChanged(1572865));
                yield CloseableUtils.INSTANCE;
            }
        };
    }

    public InvokeAdapter(final Action first, final ModifierTarget target, final long startOffset, final long endOffset, final int enabled, final float scale, final ValueCallback second, final int flags) {
        super();
        this.kind = 0;
        this.first = first;
        this.target = target;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.enabled = enabled != 0;
        this.scale = scale;
        this.second = second;
    }

    public InvokeAdapter(final ContentInvoker first, final FloatAnimationState second, final boolean enabled, final ModifierTarget target, final long startOffset, final long endOffset, final float scale, final int flags) {
        super();
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.target = target;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
    }
}
