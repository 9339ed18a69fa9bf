/*
 * Read-only window over a parent AbstractImmutableList that keeps an offset and a size instead of
 * copying elements. get maps each index to the parent index offset plus index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList parent;
    public final int offset;
    public final int size;

    public SubList(AbstractImmutableList parentList, int fromIndex, int toIndex) {
        super(0);
        this.parent = parentList;
        this.offset = fromIndex;
        // The range is checked against the parent's size before the size is stored.
        Utils.checkRange(fromIndex, toIndex, parentList.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against this view's size, not the parent's. Out-of-range indexes go
        // to Checks.fail with the message "index: i, size: n".
        int size = this.size;
        if (index >= 0 && index < size) {
            return this.parent.get(this.offset + index);
        }
        Checks.fail(HashUtils.format(index, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Utils.checkRange(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return new SubList(this.parent, fromIndex + offset, offset + toIndex);
    }
}
