/*
 * Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl: a builder that starts empty or
 * from given insets.
 */
package unnamed;

public class ViewBase {
    public final ViewContext insets;

    public ViewBase() {
        this(null);
    }

    public ViewBase(ViewContext insets) {
        this.insets = insets;
    }
}
