/*
 * Stand-in for a compose-ui no-argument callback whose single method is named run.
 */
package unnamed;

public interface Thunk {
    Object run();
}
