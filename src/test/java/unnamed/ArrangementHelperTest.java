package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ArrangementHelperTest {
    private static int[] place(int mode, int available, boolean rightToLeft, int... sizes) {
        int[] offsets = new int[sizes.length];
        switch (mode) {
            case 0: ArrangementHelper.startPositions(sizes, offsets, rightToLeft); break;
            case 1: ArrangementHelper.endPositions(available, sizes, offsets, rightToLeft); break;
            case 2: ArrangementHelper.centerPositions(available, sizes, offsets, rightToLeft); break;
            default: ArrangementHelper.spaceBetweenPositions(available, sizes, offsets, rightToLeft); break;
        }
        return offsets;
    }

    @Test
    public void aRightToLeftRowPlacesTheFirstItemAtTheFarEnd() {
        // The four nav items of equal width, right to left: Home is rightmost.
        assertArrayEquals(new int[]{75, 50, 25, 0}, place(0, 100, true, 25, 25, 25, 25));
        assertArrayEquals(new int[]{0, 10, 30}, place(0, 100, false, 10, 20, 30));
        assertArrayEquals(new int[]{90, 70, 40}, place(1, 100, true, 10, 20, 30));
        assertArrayEquals(new int[]{50, 30}, place(2, 100, true, 20, 20));
        assertArrayEquals(new int[]{0, 40, 90}, place(3, 100, false, 20, 30, 10));
        assertArrayEquals(new int[]{80, 30, 0}, place(3, 100, true, 20, 30, 10));
        assertArrayEquals(new int[]{60}, place(3, 100, true, 40));
    }
}
