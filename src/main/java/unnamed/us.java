/*
 * Immutable record of id, length, flags, offset, size and a key-frame flag; flags keeps only its
 * low 16 bits, e.g. 0x12345 becomes 0x2345.
 */
package unnamed;

public final class us {
   public final int id;
   public final int length;
   public final short flags;
   public final int offset;
   public final int size;
   public final boolean keyFrame;

   public us(int id, long unusedValue, int length, int flags, boolean keyFrame, int offset, int size) {
      this.id = id;
      this.length = length;
      this.flags = (short)flags;
      this.keyFrame = keyFrame;
      this.offset = offset;
      this.size = size;
   }
}
