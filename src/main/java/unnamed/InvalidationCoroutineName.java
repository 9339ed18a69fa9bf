/*
 * Context element naming the coroutine that runs tracker refreshes. All instances compare equal
 * whatever executor key they were built with, so the constant hash matches equals. KEY is shared
 * by every instance.
 */
package unnamed;

public final class InvalidationCoroutineName extends ContextElement {
    public static final IndexedKey KEY = new IndexedKey((byte) 18);

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || (other instanceof InvalidationCoroutineName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1115242006;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }

    public InvalidationCoroutineName(ContextKey executor) {
        super(executor);
    }
}
