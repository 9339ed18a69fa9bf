/*
 * Computes child start offsets along one axis. Each method reads child sizes from iArr and writes
 * offsets into iArr2, which needs at least as many slots. When z is set, the walk runs from the
 * last child to the first, so the last child gets the first offset. Where i is used, it is the
 * available size.
 */
package unnamed;

public abstract class ArrangementHelper {
    public static final ArrangementImpl startArrangement = new ArrangementImpl((byte) 3);
    public static final MergedSingleton endArrangement = new MergedSingleton((byte) 0);
    public static final MergedSingleton spaceBetweenArrangement = new MergedSingleton((byte) 1);
    public static final SpacedArrangementImpl spacedArrangement = new SpacedArrangementImpl();

    /**
     * The gap is (i - total) / max(n - 1, 1). For example, i = 100 with sizes 20, 30 and 10 gives
     * a gap of 20 and offsets 0, 40 and 90. A lone child sits at 0, or at i minus its size when z
     * is set.
     */
    public static void spaceBetweenPositions(int i, int[] iArr, int[] iArr2, boolean z) {
        // An empty array leaves iArr2 untouched.
        if (iArr.length == 0) {
            return;
        }
        int i2 = 0;
        int length = iArr.length;
        int total = 0;
        for (int i3 = 0; i3 < length; i3++) {
            total += iArr[i3];
        }
        float gapCount = Math.max(iArr.length - 1, 1);
        float gap = (i - total) / gapCount;
        float position = (z && iArr.length == 1) ? gap : 0.0f;
        if (!z) {
            int length2 = iArr.length;
            int i4 = 0;
            while (i2 < length2) {
                int i5 = iArr[i2];
                iArr2[i4] = Math.round(position);
                position += i5 + gap;
                i2++;
                i4++;
            }
            return;
        }
        for (int i4 = iArr.length - 1; -1 < i4; i4--) {
            int i5 = iArr[i4];
            iArr2[i4] = Math.round(position);
            position += i5 + gap;
        }
    }

    /**
     * Starts at half the free space and packs the children with no gaps, rounding each running
     * float. For example, i = 100 with a total of 60 starts at 20.
     */
    public static void centerPositions(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        int length = iArr.length;
        int total = 0;
        for (int i3 = 0; i3 < length; i3++) {
            total += iArr[i3];
        }
        float f = (i - total) / 2.0f;
        if (!z) {
            int length2 = iArr.length;
            int i4 = 0;
            while (i2 < length2) {
                int i5 = iArr[i2];
                iArr2[i4] = Math.round(f);
                f += i5;
                i2++;
                i4++;
            }
            return;
        }
        for (int i6 = iArr.length - 1; -1 < i6; i6--) {
            int i7 = iArr[i6];
            iArr2[i6] = Math.round(f);
            f += i7;
        }
    }

    /**
     * Starts at i - total in integer arithmetic, so a total larger than i gives negative offsets.
     */
    public static void endPositions(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        int length = iArr.length;
        int total = 0;
        for (int i3 = 0; i3 < length; i3++) {
            total += iArr[i3];
        }
        int i4 = i - total;
        if (!z) {
            int length2 = iArr.length;
            int i5 = 0;
            while (i2 < length2) {
                int i6 = iArr[i2];
                iArr2[i5] = i4;
                i4 += i6;
                i2++;
                i5++;
            }
            return;
        }
        for (int i7 = iArr.length - 1; -1 < i7; i7--) {
            int i8 = iArr[i7];
            iArr2[i7] = i4;
            i4 += i8;
        }
    }

    /**
     * Offsets are running sums from 0, so no available size is needed.
     */
    public static void startPositions(int[] iArr, int[] iArr2, boolean z) {
        int i = 0;
        if (!z) {
            int length = iArr.length;
            int i2 = 0;
            int i3 = 0;
            while (i < length) {
                int i4 = iArr[i];
                iArr2[i2] = i3;
                i3 += i4;
                i++;
                i2++;
            }
            return;
        }
        for (int i5 = iArr.length - 1; -1 < i5; i5--) {
            int i6 = iArr[i5];
            iArr2[i5] = i;
            i += i6;
        }
    }
}
