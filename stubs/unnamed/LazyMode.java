/*
 * Stand-in for kotlin.LazyThreadSafetyMode; each constant carries the real mode.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public enum LazyMode {
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION);

    public final LazyThreadSafetyMode mode;

    LazyMode(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
