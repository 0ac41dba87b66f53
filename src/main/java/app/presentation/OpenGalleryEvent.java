/*
 * Value object carrying a long unitId, with equality decided by that number.
 */
package app.presentation;

public final class OpenGalleryEvent {
   public final long unitId;

   public OpenGalleryEvent(long unitId) {
      this.unitId = unitId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenGalleryEvent)) {
         return false;
      } else {
         OpenGalleryEvent that = (OpenGalleryEvent)other;
         if (this.unitId != that.unitId) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Folds the 64-bit value into an int by XORing its halves, as Long.hashCode does; 5 hashes
      // to 5, while -1 hashes to 0 because its two halves are identical.
      return (int)(this.unitId ^ this.unitId >>> 32);
   }

   public String toString() {
      return "OpenGalleryEvent(unitId=" + this.unitId + ")";
   }
}
