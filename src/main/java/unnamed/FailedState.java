/*
 * Stateless marker for a failed download. Every instance equals every other, so the constant hash
 * stays consistent with equals, and toString always returns the same fixed message.
 */
package unnamed;

public final class FailedState implements DownloadState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any FailedState matches, whatever its identity.
        return obj instanceof FailedState;
    }

    @Override
    public final int hashCode() {
        return 1561458846;
    }

    @Override
    public final String toString() {
        return "Failed(message=\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0627\u0645\u0644 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0646\u0633\u062e\u0647\u200c\u06cc \u062c\u062f\u06cc\u062f \u0631\u0627 \u0627\u0632 \u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645 \u0628\u06af\u06cc\u0631\u06cc\u062f.)";
    }
}
