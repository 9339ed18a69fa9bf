/*
 * Stand-in for compose-runtime's updateChangedFlags, which a restart lambda applies to the change
 * bits it passes on. The stand-in composer never skips on them, so they pass unchanged.
 */
package unnamed;

public final class BitMaskUtils {
    private BitMaskUtils() {
    }

    public static int updateChanged(int flags) {
        return flags;
    }
}
