/*
 * Value object carrying an optional location query string, with equality and hash following that
 * string.
 */
package app.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationListEvent {
   public final String locationQuery;

   public NavigationListEvent(String locationQuery) {
      // locationQuery is stored without a null check, so it may be null.
      this.locationQuery = locationQuery;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationListEvent)) {
         return false;
      } else {
         NavigationListEvent that = (NavigationListEvent)other;
         if (!Intrinsics.areEqual(this.locationQuery, that.locationQuery)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      String query = this.locationQuery;
      int hash;
      // A null query hashes to 0, and areEqual in equals makes two null queries equal, which keeps
      // equals and hashCode consistent.
      if (query == null) {
         hash = 0;
      } else {
         hash = query.hashCode();
      }

      return hash;
   }

   public String toString() {
      return "NavigationListEvent(locationQuery=" + this.locationQuery + ")";
   }
}
