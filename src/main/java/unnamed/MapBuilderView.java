/*
 * Exposes a MapBuilder as a live Set without copying it. Kind 0 treats elements as Map.Entry
 * objects, matched by both key and value. Any other kind treats elements as keys. Size, emptiness,
 * clearing, lookup, iteration and removal all read or change the shared builder directly, so a
 * change made through the view shows in the builder and the reverse. Adding is never supported.
 * Every removing operation checks the builder's mutability first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapBuilderView extends AbstractSetView {
    /**
     * Chooses the branch in every switch: 0 is the entry view, and any other value is the key
     * view.
     */
    public final byte kind;
    public final MapBuilder builder;

    public MapBuilderView(MapBuilder builder, byte kind) {
        super(0);
        this.kind = kind;
        this.builder = builder;
    }

    /**
     * Both kinds report the builder's length, because the view holds exactly one element per
     * entry.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.builder.length;
            default:
                return this.builder.length;
        }
    }

    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-entry argument fails the cast with ClassCastException, and a null one
                // fails at getClass, before the unsupported-operation exception is reached.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean addAll(Collection collection) {
        byte b = this.kind;
        // A null collection fails here with NullPointerException, before the unsupported-operation
        // exception.
        collection.getClass();
        switch (b) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing the view empties the whole builder, whichever kind it is.
                this.builder.clear();
                return;
            default:
                this.builder.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        byte b = this.kind;
        MapBuilder mapBuilder = this.builder;
        switch (b) {
            case 0:
                // An entry is contained only when its key is present and the stored value equals
                // its value. For example, with key a mapped to 1, entry (a, 1) is found but (a, 2)
                // is not. Anything that is not a Map.Entry is never contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    mapBuilder.getClass();
                    int index = mapBuilder.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = mapBuilder.valuesArray;
                        values.getClass();
                        return ObjectsEquality.areEqual(values[index], entry.getValue());
                    }
                }
                return false;
            default:
                // The key view answers with the builder's own key lookup.
                return mapBuilder.containsKey(obj);
        }
    }

    public final boolean containsAll(Collection collection) {
        boolean containsAll;
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view hands the whole collection to the builder's entry check instead
                // of testing element by element.
                containsAll = this.builder.containsAllEntries(collection);
                break;
            default:
                containsAll = super.containsAll(collection);
                break;
        }
        return containsAll;
    }

    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.builder.isEmpty();
            default:
                return this.builder.isEmpty();
        }
    }

    public final Iterator iterator() {
        byte b = this.kind;
        MapBuilder mapBuilder = this.builder;
        switch (b) {
            case 0:
                mapBuilder.getClass();
                // The iterator gets the same split of tags: 0 for entries, and 1 for every other
                // kind.
                return new MapBuilderIterator(mapBuilder, (byte) 0);
            default:
                mapBuilder.getClass();
                return new MapBuilderIterator(mapBuilder, (byte) 1);
        }
    }

    public final boolean remove(Object obj) {
        byte b = this.kind;
        MapBuilder mapBuilder = this.builder;
        switch (b) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    mapBuilder.getClass();
                    // Mutability is checked before the lookup, so the check runs even when the
                    // entry would not be found.
                    mapBuilder.checkIsMutable();
                    int index = mapBuilder.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = mapBuilder.valuesArray;
                        values.getClass();
                        // The entry is removed only when the stored value also matches. A match on
                        // the key alone returns false and leaves the builder unchanged.
                        if (ObjectsEquality.areEqual(values[index], entry.getValue())) {
                            mapBuilder.removeEntryAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                mapBuilder.checkIsMutable();
                // A negative index from findKey means the key is absent, so nothing is removed.
                int keyIndex = mapBuilder.findKey(obj);
                if (keyIndex < 0) {
                    return false;
                }
                mapBuilder.removeEntryAt(keyIndex);
                return true;
        }
    }

    public final boolean removeAll(Collection collection) {
        byte b = this.kind;
        MapBuilder mapBuilder = this.builder;
        collection.getClass();
        switch (b) {
            case 0:
                mapBuilder.checkIsMutable();
                // After the mutability check, bulk removal is left to the inherited implementation
                // for both kinds.
                return super.removeAll(collection);
            default:
                mapBuilder.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    public final boolean retainAll(Collection collection) {
        byte b = this.kind;
        MapBuilder mapBuilder = this.builder;
        collection.getClass();
        switch (b) {
            case 0:
                mapBuilder.checkIsMutable();
                // Follows the same order as removeAll: mutability first, then the inherited retain
                // logic.
                return super.retainAll(collection);
            default:
                mapBuilder.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
