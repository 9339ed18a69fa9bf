/*
 * Stand-in for compose-ui-geometry's number formatting (toStringAsFixed), under the holder name
 * the app's files call it by; also compose-foundation's clickable and verticalScroll modifiers.
 */
package unnamed;

public final class Delay {
    private Delay() {
    }

    /** value with one decimal, rounded half up: 10f gives "10.0", 1.25f gives "1.3". */
    public static String format(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0f ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10f;
        int whole = (int) shifted;
        int rounded = shifted - whole >= 0.5f ? whole + 1 : whole;
        return Float.toString(rounded / 10f);
    }

    // ScreenLambda's Compose modifiers: clickable, and verticalScroll(rememberScrollState()).
    public static Modifier clickable(ModifierTarget m, boolean enabled, String label, Object role, Action onClick, int mask) {
        return ClickableModifiers.K(m, enabled, label, role, onClick, mask);
    }

    public static ModifierTarget background(ModifierTarget m, Object scrollState, boolean enabled) {
        return m;
    }

    public static Object rememberShape(Composer composer) {
        return SCROLL_STATE;
    }

    private static final Object SCROLL_STATE = new Object();
}
