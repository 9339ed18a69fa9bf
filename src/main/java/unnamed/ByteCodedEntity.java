/*
 * Base class that keeps a code given at construction, narrowed to a byte so getSize returns its
 * low 8 bits sign-extended. toString is built by ToStringFormatter.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteCodedEntity implements Sized, Serializable {
    public final byte code;

    @Override
    public final int getSize() {
        return this.code;
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(this);
    }

    public ByteCodedEntity(final int n) {
        super();
        this.code = (byte)n;
    }
}
