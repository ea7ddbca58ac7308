/*
 * Groups four nullable drawing objects (an image bitmap, a canvas, a draw scope and a path) that
 * start out unset and are meant to be assigned later through the public fields. Equality, hashing
 * and the string form all cover the four fields, so two caches holding the same objects, or
 * holding none, compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderCache {
   public ImageBitmap imageBitmap;
   public Canvas canvas;
   public CanvasDrawScope canvasDrawScope;
   public Path borderPath;

   /**
    * Every field starts as null, so callers must check each one before use.
    */
   public BorderCache() {
      this.imageBitmap = null;
      this.canvas = null;
      this.canvasDrawScope = null;
      this.borderPath = null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BorderCache) {
         BorderCache cache = (BorderCache)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
         // freshly built caches compare equal.
         return Intrinsics.areEqual(this.imageBitmap, cache.imageBitmap) && Intrinsics.areEqual(this.canvas, cache.canvas) && Intrinsics.areEqual(this.canvasDrawScope, cache.canvasDrawScope) && Intrinsics.areEqual(this.borderPath, cache.borderPath);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Folds the four hashes in field order with multiplier 31, with null counting as 0; for
      // example, all null gives 0, and only a borderPath hashing to 7 gives 7.
      int result;
      ImageBitmap imageBitmap = this.imageBitmap;
      int borderPathHash = 0;
      if (imageBitmap == null) {
         result = 0;
      } else {
         result = imageBitmap.hashCode();
      }

      int partial = result * 31;
      Canvas canvas = this.canvas;
      if (canvas == null) {
         result = 0;
      } else {
         result = canvas.hashCode();
      }

      result = (partial + result) * 31;
      CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
      int drawScopeHash;
      if (canvasDrawScope == null) {
         drawScopeHash = 0;
      } else {
         drawScopeHash = canvasDrawScope.hashCode();
      }

      int combined = (result + drawScopeHash) * 31;
      Path borderPath = this.borderPath;
      if (borderPath != null) {
         borderPathHash = borderPath.hashCode();
      }

      return combined + borderPathHash;
   }

   @Override
   public String toString() {
      ImageBitmap imageBitmap = this.imageBitmap;
      Canvas canvas = this.canvas;
      CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
      Path borderPath = this.borderPath;
      // Null fields are appended as the text "null" by StringBuilder.
      StringBuilder builder = new StringBuilder();
      builder.append("BorderCache(imageBitmap=");
      builder.append(imageBitmap);
      builder.append(", canvas=");
      builder.append(canvas);
      builder.append(", canvasDrawScope=");
      builder.append(canvasDrawScope);
      builder.append(", borderPath=");
      builder.append(borderPath);
      builder.append(")");
      return builder.toString();
   }
}
