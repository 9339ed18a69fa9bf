/*
 * Stand-in for kotlin.collections.builders.MapBuilder's EntriesItr (tag 0: entries) and KeysItr
 * (tag 1: keys). remove takes the last returned entry out of the builder.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapBuilderIterator implements Iterator {
    private final MapBuilder builder;
    private final byte tag;
    private int index;
    private int last = -1;

    public MapBuilderIterator(MapBuilder builder, byte tag) {
        this.builder = builder;
        this.tag = tag;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.builder.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.last = this.index++;
        Object key = this.builder.keysArray[this.last];
        if (this.tag == 0) {
            // Kotlin's EntriesItr gives a live entry whose setValue writes to the builder; this
            // entry is a copy and setValue throws.
            return new AbstractMap.SimpleImmutableEntry(key, this.builder.valuesArray[this.last]);
        }
        return key;
    }

    @Override
    public void remove() {
        if (this.last < 0) {
            throw new IllegalStateException();
        }
        this.builder.checkIsMutable();
        this.builder.removeEntryAt(this.last);
        this.index = this.last;
        this.last = -1;
    }
}
