package app.presentation;

import app.email.Coordinates;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event wrapping a non-null Coordinates. Its equality and hash come from the location, so both
 * follow how Coordinates defines them.
 */
public final class NavigationEvent {
   public final Coordinates location;

   public NavigationEvent(Coordinates location) {
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationEvent)) {
         return false;
      } else {
         NavigationEvent that = (NavigationEvent)other;
         if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.location.hashCode();
   }

   public String toString() {
      return "NavigationEvent(location=" + this.location + ")";
   }
}
