/*
 * Holds a calendar image URL and a current shift number as an immutable pair, and compares, hashes
 * and prints instances by both values.
 */
package calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarData {
   /**
    * May be null; equals, hashCode and toString each handle that case.
    */
   public final String calendarImageUrl;

   public final int currentShift;

   public CalendarData(String calendarImageUrl, int currentShift) {
      this.calendarImageUrl = calendarImageUrl;
      this.currentShift = currentShift;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CalendarData)) {
         return false;
      } else {
         CalendarData data = (CalendarData)other;
         String url = this.calendarImageUrl;
         String otherUrl = data.calendarImageUrl;
         // Intrinsics.areEqual is null-safe, so two instances with null URLs and the same shift
         // compare equal. The shift is compared only once the URLs match.
         if(!Intrinsics.areEqual(url, otherUrl)) {
            return false;
         } else {
            int shift = this.currentShift;
            int otherShift = data.currentShift;
            return shift == otherShift;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: a URL hash of h and a shift of 3 give h*31+3. A null calendarImageUrl
      // hashes as 0.
      return (this.calendarImageUrl != null ? this.calendarImageUrl.hashCode() : 0) * 31 + this.currentShift;
   }

   @Override
   public final String toString() {
      String url = this.calendarImageUrl;
      // Example: new CalendarData(null, 2) prints as CalendarData(calendarImageUrl=null,
      // currentShift=2).
      return "CalendarData(calendarImageUrl=" + url + ", currentShift=" + this.currentShift + ")";
   }
}
