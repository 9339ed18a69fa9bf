/*
 * Renames files through java.io.File and reports itself as JvmSystemFileSystem in toString.
 */
package unnamed;

import java.io.IOException;

public class JvmFileSystem extends FileSystem {
    public void renameFile(FilePath from, FilePath to) {
        try {
            // renameTo signals failure only by returning false, so that result is turned into an
            // IOException. The catch rethrows it, and anything else thrown, unchecked through
            // sneakyThrow.
            if (!from.toFile().renameTo(to.toFile())) {
                throw new IOException("failed to move " + from + " to " + to);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
