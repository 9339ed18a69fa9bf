/*
 * Stand-in for the same merged holder as Checks under its short name: ng0((byte) 2) is spacedBy's
 * alignment, d() throws NoWhenBranchMatchedException.
 */
package unnamed;

public final class ng0 extends Checks {
    public ng0(byte tag) {
        super(tag);
    }

    public static void d() {
        noWhenBranchMatched();
    }
}
