/*
 * Holds one shared constant, the default Style, for implementers.
 */
package unnamed;

public interface LayoutDefaults {
    Style defaultStyle = Style.DEFAULT;
}
