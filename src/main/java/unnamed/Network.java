/*
 * An immutable value that pairs a name with an ok flag and is compared and hashed on both fields.
 */
package unnamed;

public final class Network {
    public static final NetworkCompanion Companion = new NetworkCompanion();
    public final String name;
    public final boolean ok;

    public Network(int mask, String name, boolean ok) {
        // Bit 1 of mask keeps the given name, otherwise "" is stored; bit 2 keeps ok, otherwise
        // false is stored. So mask 1 with ("a", true) gives name "a" and ok false.
        this.name = (mask & 1) != 0 ? name : "";
        if ((mask & 2) == 0) {
            this.ok = false;
            return;
        }
        this.ok = ok;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Network)) {
            return false;
        }
        Network network = (Network) o;
        if (!ObjectsEquality.equal(this.name, network.name)) {
            return false;
        }
        return this.ok == network.ok;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.ok) + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Network(name=" + this.name + ", ok=" + this.ok + ")";
    }
}
