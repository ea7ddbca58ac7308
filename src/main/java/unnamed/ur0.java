/*
 * Holds two immutable boolean flags set once by the constructor.
 */
package unnamed;

public final class ur0 {
   public final boolean first;
   public final boolean second;

   public ur0(boolean first, boolean second) {
      this.first = first;
      this.second = second;
   }
}
