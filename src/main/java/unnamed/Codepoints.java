/*
 * Reads fields of one entry in a table-based binary buffer. obtainAccessor finds the entry's table
 * through the index-th slot of an offset vector in the source's root table. getCodepoint and
 * toString then read fields through that positioned accessor. Each thread has a single accessor
 * that every obtainAccessor call moves, so callers must finish reading before another Codepoints
 * on the same thread calls obtainAccessor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Codepoints {
   /**
    * One reusable TableAccessor per thread, created lazily on first use and shared by every
    * Codepoints instance on that thread.
    */
   public static final ThreadLocal accessors = new ThreadLocal<>();
   public volatile int cache = 0;
   public final RegexMatch source;
   /**
    * Slot number of this entry within the offset vector held at field 6 of the root table.
    */
   public final int index;

   public Codepoints(RegexMatch source, int index) {
      this.source = source;
      this.index = index;
   }

   // Reads entry i of the codepoint vector stored at field offset 16.
   public final int getCodepoint(int i) {
      // offsetOf returns 0 when field 16 is absent from this table, and then the method returns 0
      // for any i.
      TableAccessor accessor = this.obtainAccessor();
      int offset = accessor.offsetOf(16);
      if (offset != 0) {
         ByteBuffer buffer = (ByteBuffer)accessor.buffer;
         int pos = offset + accessor.pos;
         // The inner getInt reads the vector's offset relative to pos. Adding 4 skips the length
         // word, and each element is 4 bytes, so i = 3 reads 12 bytes past the first element.
         return buffer.getInt(buffer.getInt(pos) + pos + 4 + (i << 2));
      }

      return 0;
   }

   // Positions the per-thread accessor on this entry's table inside the root list.
   public final TableAccessor obtainAccessor() {
      // Creates and stores the accessor only on this thread's first call. Later calls reuse it and
      // only reposition it.
      ThreadLocal local = accessors;
      TableAccessor accessor = (TableAccessor)local.get();
      if (accessor == null) {
         accessor = new TableAccessor();
         local.set(accessor);
      }

      RootTable root = (RootTable)this.source.root;
      int offset = root.offsetOf(6);
      if (offset != 0) {
         int pos = offset + root.pos;
         // This is the address of slot index in the vector at root field 6. The int stored there
         // is the table's offset relative to that same address.
         int entry = ((ByteBuffer)root.buffer).getInt(pos) + pos + 4 + (this.index << 2);
         int tablePos = ((ByteBuffer)root.buffer).getInt(entry) + entry;
         ByteBuffer buffer = (ByteBuffer)root.buffer;
         accessor.buffer = buffer;
         if (buffer != null) {
            accessor.pos = tablePos;
            // The signed int at the table start is subtracted to reach the table's vtable, whose
            // first short is the vtable size.
            int vtable = accessor.vtable = tablePos - buffer.getInt(tablePos);
            accessor.vtableSize = ((ByteBuffer)accessor.buffer).getShort(vtable);
            return accessor;
         }

         accessor.pos = 0;
         accessor.vtable = 0;
         accessor.vtableSize = 0;
      }

      return accessor;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(", id:");
      TableAccessor accessor = this.obtainAccessor();
      int offset = accessor.offsetOf(4);
      int i = 0;
      builder.append(Integer.toHexString(offset != 0 ? ((ByteBuffer)accessor.buffer).getInt(offset + accessor.pos) : 0));
      builder.append(", codepoints:");
      TableAccessor vectorAccessor = this.obtainAccessor();
      int vectorOffset = vectorAccessor.offsetOf(16);
      int count;
      if (vectorOffset != 0) {
         int pos = vectorOffset + vectorAccessor.pos;
         int vectorPos = ((ByteBuffer)vectorAccessor.buffer).getInt(pos) + pos;
         // The element count is the vector's length prefix. An absent field gives a count of 0, so
         // no codepoints are appended.
         count = ((ByteBuffer)vectorAccessor.buffer).getInt(vectorPos);
      } else {
         count = 0;
      }

      for(; i < count; ++i) {
         builder.append(Integer.toHexString(this.getCodepoint(i)));
         builder.append(" ");
      }

      return builder.toString();
   }
}
