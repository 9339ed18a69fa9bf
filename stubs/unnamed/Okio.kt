/*
 * Stand-ins for okio: FileSystem is the abstract base of its file systems, FilePath a path (on the
 * real okio.Path), and Bootstrap ByteString's companion.
 */
package unnamed

import okio.Path

abstract class FileSystem

class FilePath(@JvmField val path: Path) {
    fun toFile(): java.io.File = path.toFile()

    override fun toString(): String = path.toString()
}

object Bootstrap
