/*
 * Stand-in for a shape or brush value handed to a composable (compose-ui Shape / Brush).
 */
package unnamed;

public interface ShapeSpec {
}
