/*
 * Stand-in for the string-concatenation and hash helpers that Kotlin's compiler emits for data
 * classes (StringBuilder chains and the 31-step hash fold). The other holder names the files call
 * them by (CharRangeUtils, HashHelpers, Snippets) extend this one. restore is merged in from
 * compose-ui's DrawScope.withTransform: it restores the canvas and the size saved before a
 * transformed draw.
 */
package unnamed;

import java.util.Objects;

public class HashUtils {
    protected HashUtils() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static StringBuilder buildString(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder buildPrefix(int a, int b, String p1, String p2, String p3) {
        return new StringBuilder().append(p1).append(a).append(p2).append(b).append(p3);
    }

    public static int hashStep(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashFloat(float value, int acc, int multiplier) {
        return hashStep(Float.hashCode(value), acc, multiplier);
    }

    public static int combine(float value, int acc, int multiplier) {
        return hashFloat(value, acc, multiplier);
    }

    public static int hashWith(Object value, int acc, int multiplier) {
        return hashStep(Objects.hashCode(value), acc, multiplier);
    }

    public static String format(int a, int b, String p1, String p2) {
        return p1 + a + p2 + b;
    }

    public static void restore(LayerNode layer, long size) {
        CanvasConversions.toCanvas(layer.canvas()).restore();
        layer.setCells(size);
    }
}
