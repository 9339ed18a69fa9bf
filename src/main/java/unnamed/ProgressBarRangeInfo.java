/*
 * Immutable progress value with its range. The constructor rejects a NaN current value, and ZERO
 * is a shared instance at 0 over a range built from 0.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public final float current;
    public final RangeBounds range;
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0f, new RangeBounds(0.0f));

    public ProgressBarRangeInfo(float current, RangeBounds range) {
        this.current = current;
        this.range = range;
        if (!Float.isNaN(current)) {
            return;
        }
        // Reached only when current is NaN.
        Checks.throwIllegalArgument("current must not be NaN");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProgressBarRangeInfo && this.current == ((ProgressBarRangeInfo) other).current) {
            return ObjectsEquality.areEqual(this.range, ((ProgressBarRangeInfo) other).range);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.current) * 31;
        // The trailing multiply by 31 stands for the steps field, which is always 0 here. For
        // example, current 0 and range hash r give (r + 0) * 31, since Float.hashCode(0f) is 0.
        return (this.range.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
