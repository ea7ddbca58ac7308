/*
 * Holds ten fixed long durations with value equality and hashing over all ten. pickDuration
 * chooses among only four of them, using two boolean flags. equals compares the fields pairwise
 * through qb3.a, and hashCode folds them through HashUtils.combine, so both cover the same fields
 * in the same order.
 */
package unnamed;

public final class us2 {
   public final long minDuration;
   public final long startDuration;
   public final long middleDuration;
   public final long endDuration;
   public final long shortDuration;
   public final long longDuration;
   public final long lowDuration;
   public final long highDuration;
   public final long fallbackDuration;
   public final long maxDuration;

   public us2(long minDuration, long startDuration, long middleDuration, long endDuration, long shortDuration, long longDuration, long lowDuration, long highDuration, long fallbackDuration, long maxDuration) {
      this.minDuration = minDuration;
      this.startDuration = startDuration;
      this.middleDuration = middleDuration;
      this.endDuration = endDuration;
      this.shortDuration = shortDuration;
      this.longDuration = longDuration;
      this.lowDuration = lowDuration;
      this.highDuration = highDuration;
      this.fallbackDuration = fallbackDuration;
      this.maxDuration = maxDuration;
   }

   /**
    * Truth table: (true, true) gives startDuration, (true, false) gives endDuration, (false, true)
    * gives lowDuration and (false, false) gives fallbackDuration. The other six fields are never
    * consulted here.
    */
   public long pickDuration(boolean first, boolean second) {
      long result;
      if (first) {
         if (second) {
            result = this.startDuration;
         } else {
            result = this.endDuration;
         }
      } else if (second) {
         result = this.lowDuration;
      } else {
         result = this.fallbackDuration;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof us2) {
         us2 that = (us2)other;
         int ignored = nz.h;
         // Comparison stops at the first pair that qb3.a rejects, checking fields in declaration
         // order.
         return qb3.a(this.minDuration, that.minDuration) && qb3.a(this.startDuration, that.startDuration) && qb3.a(this.middleDuration, that.middleDuration) && qb3.a(this.endDuration, that.endDuration) && qb3.a(this.shortDuration, that.shortDuration) && qb3.a(this.longDuration, that.longDuration) && qb3.a(this.lowDuration, that.lowDuration) && qb3.a(this.highDuration, that.highDuration) && qb3.a(this.fallbackDuration, that.fallbackDuration) && qb3.a(this.maxDuration, that.maxDuration);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int ignored = nz.h;
      // Hashing starts from minDuration's hash times 31 and folds the next eight fields through
      // HashUtils.combine with multiplier 31. maxDuration's hash is then added without a further multiply.
      int result = HashUtils.combine(
         HashUtils.combine(
            HashUtils.combine(
               HashUtils.combine(
                  HashUtils.combine(
                     HashUtils.combine(
                        HashUtils.combine(
                           HashUtils.combine(Long.hashCode(this.minDuration) * 31, 31, this.startDuration),
                           31,
                           this.middleDuration
                        ),
                        31,
                        this.endDuration
                     ),
                     31,
                     this.shortDuration
                  ),
                  31,
                  this.longDuration
               ),
               31,
               this.lowDuration
            ),
            31,
            this.highDuration
         ),
         31,
         this.fallbackDuration
      );
      // Long.hashCode XORs the high and low 32-bit halves, so a maxDuration of 1L << 32
      // contributes 1 and one of 5 contributes 5.
      return Long.hashCode(this.maxDuration) + result;
   }
}
