/*
 * Stand-in for compose-ui-geometry's number formatting (toStringAsFixed), under the holder name
 * the app's files call it by.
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
}
