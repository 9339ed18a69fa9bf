/*
 * Mutable box holding a single HolderState, which is null until assigned.
 */
package unnamed;

public final class ComposeHolder {
    public HolderState state;
}
