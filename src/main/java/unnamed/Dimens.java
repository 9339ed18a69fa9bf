/*
 * Static layout constants: a shared shape, a spacing byte, padding and border floats, two text
 * sizes, a colour scheme and a value from HostSet.withAlpha.
 */
package unnamed;

public abstract class Dimens {

    public static final Shape shape;
    public static final byte defaultSpacing;
    public static final float smallPadding;
    public static final float mediumPadding;
    public static final float largePadding;
    public static final float borderThickness;
    public static final float iconSpacing;
    public static final long smallTextSize;
    public static final ColorScheme colorScheme;
    public static final long largeTextSize;
    public static final long disabledAlpha;

    static {
        shape = ComposeDefaults.defaultShape;
        defaultSpacing = 5;
        smallPadding = 12.0F;
        mediumPadding = 8.0F;
        largePadding = 24.0F;
        borderThickness = 1F;
        iconSpacing = 8.0F;
        // The text sizes come from HostSet.sp with 14 and 20, evaluated once when the class is
        // first initialized.
        smallTextSize = HostSet.sp(14);
        colorScheme = ColorScheme.DEFAULT;
        largeTextSize = HostSet.sp(20);
        disabledAlpha = HostSet.withAlpha(0.1F, 4294967296L);
    }

}
