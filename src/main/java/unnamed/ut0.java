/*
 * Implements tt0 by keeping the vt0 array given to its constructor, without copying it.
 */
package unnamed;

public final class ut0 implements tt0 {
   public final vt0[] segments;

   public ut0(vt0[] segments) {
      this.segments = segments;
   }
}
