/*
 * Wraps an Animatable and reads its current value, a Number, as a float. SAVER is a StateSaver
 * built once at class load from a SaveAction and a RestoreAction.
 */
package unnamed;

public final class FloatAnimationState {
    public static final StateSaver SAVER;
    public final Animatable animatable;

    public final float getValue() {
        return ((Number) this.animatable.getCurrentValue()).floatValue();
    }

    public FloatAnimationState(final Animatable animatable) {
        super();
        this.animatable = animatable;
    }

    static {
        final SaveAction save = new SaveAction((byte) 26);
        final RestoreAction restore = new RestoreAction((byte) 20);
        SAVER = new StateSaver(save, restore, (byte) 1);
    }
}
