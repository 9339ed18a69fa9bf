/*
 * Immutable value holding a list of channels. Equality, hash and text form all derive from that
 * list alone, so two instances built from equal lists are interchangeable as map keys or state
 * values.
 */
package unnamed;

import java.util.List;

public final class NeedsJoin implements JoinState {
    public final List channels;

    public NeedsJoin(List channels) {
        // Fails fast with a NullPointerException on a null list, so hashCode can call the list
        // later without a check.
        channels.getClass();
        this.channels = channels;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedsJoin)) {
            return false;
        }
        NeedsJoin other = (NeedsJoin) obj;
        return ObjectsEquality.areEqual(this.channels, other.channels);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.channels.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NeedsJoin(channels=" + this.channels + ")";
    }
}
