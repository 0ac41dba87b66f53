/*
 * UiState variant carrying a single int, resId, which alone decides equality and hash.
 */
package app.presentation;

public final class SuccessResult extends UiState {
   public final int resId;

   public SuccessResult(int resId) {
      this.resId = resId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessResult)) {
         return false;
      } else {
         SuccessResult that = (SuccessResult)other;
         if (this.resId != that.resId) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // The int serves as its own hash, so equal values hash alike and distinct values never
      // collide.
      return this.resId;
   }

   public String toString() {
      return "SuccessResult(resId=" + this.resId + ")";
   }
}
