/*
 * Stores the ou1 that ey0.C returns for an IntInitializer of value.
 */
package unnamed;

public final class DeferredValueHolder implements ValueProvider {
    public final ou1 holder;

    public DeferredValueHolder(int value) {
        holder = ey0.C(new IntInitializer(value));
    }
}
