/*
 * Stores the InitializedValue that InitializedValues.C returns for an IntInitializer of value.
 */
package unnamed;

public final class DeferredValueHolder implements ValueProvider {
    public final InitializedValue holder;

    public DeferredValueHolder(int value) {
        holder = InitializedValues.C(new IntInitializer(value));
    }
}
