/*
 * Stand-in for kotlin.collections.builders.MapBuilder (the map behind buildMap), whose own
 * members are private: keys and values in insertion order in two arrays, the first length slots
 * used. A read-only builder rejects changes.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class MapBuilder {
    public Object[] keysArray = new Object[0];
    public Object[] valuesArray = new Object[0];
    public int length;
    public boolean isReadOnly;

    /** The slot of key, or -1 when it is absent. */
    public int findKey(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (Objects.equals(this.keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    public boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findKey(entry.getKey());
            if (index < 0 || !Objects.equals(this.valuesArray[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return this.length == 0;
    }

    public void clear() {
        checkIsMutable();
        for (int i = 0; i < this.length; i++) {
            this.keysArray[i] = null;
            this.valuesArray[i] = null;
        }
        this.length = 0;
    }

    public void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeEntryAt(int index) {
        int moved = this.length - index - 1;
        System.arraycopy(this.keysArray, index + 1, this.keysArray, index, moved);
        System.arraycopy(this.valuesArray, index + 1, this.valuesArray, index, moved);
        this.length--;
        this.keysArray[this.length] = null;
        this.valuesArray[this.length] = null;
    }
}
