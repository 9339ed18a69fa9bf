/*
 * Collects longs in a growable array. size counts the used slots, and build copies only those
 * slots into a LongArrayResult.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        return new LongArrayResult(Arrays.copyOf(this.values, this.size));
    }

    @Override
    public final int count() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        long[] arr = this.values;
        int len = arr.length;
        // Grows by doubling, or to minCapacity if that is larger. Length 4 needing 5 becomes 8,
        // while length 4 needing 20 becomes 20.
        if (len < minCapacity) {
            int newCapacity = len << 1;
            if (minCapacity >= newCapacity) {
                newCapacity = minCapacity;
            }
            this.values = Arrays.copyOf(arr, newCapacity);
        }
    }
}
