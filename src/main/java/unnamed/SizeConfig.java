/*
 * Size settings where only track size, thumb size and corner radius must be supplied. The rest
 * have defaults, including a 48 by 48 touch target.
 */
package unnamed;

public interface SizeConfig {
    default float getMinSize() {
        return Float.MAX_VALUE;
    }

    default float getMinStep() {
        return 2.0f;
    }

    default float getMaxStep() {
        return 16.0f;
    }

    default long getTouchTargetSize() {
        return ColorPalette.sizeOf(48.0f, 48.0f);
    }

    long getTrackSize();

    long getThumbSize();

    float getCornerRadius();
}
