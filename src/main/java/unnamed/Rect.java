/*
 * Immutable float rectangle defined by its left, top, right and bottom edges. Points, offsets and
 * sizes are packed into a long, with x (or width) as raw float bits in the high 32 bits and y (or
 * height) in the low 32 bits. containsPoint and translateByOffset unpack the same layout that the
 * packed getters produce.
 */
package unnamed;

public final class Rect {
    public static final Rect ZERO;
    public final float left, top, right, bottom;

    public final boolean containsPoint(final long packedPoint) {
        final float x = Float.intBitsToFloat((int)(packedPoint >> 32));
        final float y = Float.intBitsToFloat((int)(packedPoint & 0xFFFFFFFFL));
        // Left and top edges are inclusive, and right and bottom edges are exclusive. For
        // (0,0,10,10), the point (0,0) is inside and (10,5) is not.
        return x >= this.left & x < this.right & y >= this.top && y < this.bottom;
    }

    public final long centerPacked() {
        final float left = this.left;
        // The center is the midpoint of each axis. For (2,0,10,4), x is (10-2)/2+2 = 6 and y is
        // (4-0)/2+0 = 2.
        final float centerX = (this.right - left) / 2.0f + left;
        final float top = this.top;
        return (long)Float.floatToRawIntBits(centerX) << 32 | ((long)Float.floatToRawIntBits((this.bottom - top) / 2.0f + top) & 0xFFFFFFFFL);
    }

    public final long sizePacked() {
        return (long)Float.floatToRawIntBits(this.right - this.left) << 32 | ((long)Float.floatToRawIntBits(this.bottom - this.top) & 0xFFFFFFFFL);
    }

    public final long topLeftPacked() {
        return (long)Float.floatToRawIntBits(this.left) << 32 | ((long)Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL);
    }

    public final Rect intersect(final Rect other) {
        // Takes the larger near edges and the smaller far edges. Disjoint inputs give a rectangle
        // whose isEmpty is true, not ZERO.
        return new Rect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Rect) {
            final Rect rect2 = (Rect)o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(this.left, rect2.left) != 0) {
                return false;
            }
            if (Float.compare(this.top, rect2.top) != 0) {
                return false;
            }
            if (Float.compare(this.right, rect2.right) != 0) {
                return false;
            }
            if (Float.compare(this.bottom, rect2.bottom) != 0) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    public final boolean isEmpty() {
        // A rectangle with zero width or height counts as empty, as does one whose right edge lies
        // before its left edge.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(final Rect other) {
        // The comparisons are strict, so rectangles that only share an edge, such as (0,0,5,5) and
        // (5,0,10,5), don't overlap.
        return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
    }

    public final Rect translate(final float dx, final float dy) {
        return new Rect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + CharRangeUtils.combine(this.right, CharRangeUtils.combine(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final Rect translateByOffset(final long packedOffset) {
        return new Rect(Float.intBitsToFloat((int)(packedOffset >> 32)) + this.left, Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL)) + this.top, Float.intBitsToFloat((int)(packedOffset >> 32)) + this.right, Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL)) + this.bottom);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Rect.fromLTRB(").append(Delay.format(this.left)).append(", ").append(Delay.format(this.top)).append(", ").append(Delay.format(this.right)).append(", ").append(Delay.format(this.bottom)).append(")").toString();
    }

    public Rect(final float left, final float top, final float right, final float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    static {
        ZERO = new Rect(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
