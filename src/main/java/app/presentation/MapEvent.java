/*
 * Value object for a latitude and longitude pair of doubles, compared and hashed by their exact
 * bit patterns.
 */
package app.presentation;

public final class MapEvent {
   public final double latitude;
   public final double longitude;

   public MapEvent(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MapEvent)) {
         return false;
      } else {
         MapEvent that = (MapEvent)other;
         // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
         // matching the doubleToLongBits values used in hashCode.
         if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
         } else if (Double.compare(this.longitude, that.longitude) != 0) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      long latitudeBits = Double.doubleToLongBits(this.latitude);
      long longitudeBits = Double.doubleToLongBits(this.longitude);
      // Folds each 64-bit pattern into an int by XORing its halves, as Double.hashCode does;
      // latitude 0.0 and longitude 0.0 both give 0, so the result is 0*31+0 = 0.
      int latitudeHash = (int)(latitudeBits ^ latitudeBits >>> 32);
      int longitudeHash = (int)(longitudeBits ^ longitudeBits >>> 32);
      return latitudeHash * 31 + longitudeHash;
   }

   public String toString() {
      return "MapEvent(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }
}
