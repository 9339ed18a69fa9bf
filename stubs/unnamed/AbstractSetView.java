/*
 * Stand-in for kotlin.collections.AbstractMutableSet: a set whose size comes from getSize.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractSetView extends AbstractSet {
    public AbstractSetView(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
