/*
 * Stand-ins for androidx.emoji2's flatbuffer access: TableAccessor is a table positioned in its
 * ByteBuffer (flatbuffer Table), RootTable the metadata's root table (MetadataList).
 */
package unnamed

import java.nio.ByteBuffer

open class TableAccessor {
    @JvmField
    var buffer: Any? = null

    @JvmField
    var pos = 0

    @JvmField
    var vtable = 0

    @JvmField
    var vtableSize = 0

    /** Where field vtableOffset sits, relative to pos; 0 when the table lacks the field. */
    fun offsetOf(vtableOffset: Int): Int {
        if (vtableOffset >= vtableSize) {
            return 0
        }
        return (buffer as ByteBuffer).getShort(vtable + vtableOffset).toInt()
    }
}

class RootTable : TableAccessor()
