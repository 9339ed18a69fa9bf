/*
 * Abstract list that routes remove(int) to removeAt and size() to getCount. Subclasses supply
 * both.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedRemovableList extends AbstractList implements List, IndexedAccess {
    public IndexedRemovableList() {}

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.getCount();
    }

    public abstract int getCount();

    public abstract Object removeAt(int index);

    public IndexedRemovableList(int i) {}
}
