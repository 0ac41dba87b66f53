package app.presentation;

import app.email.Location2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event wrapping a non-null Location2. Its equality and hash come from the location, so both
 * follow how Location2 defines them.
 */
public final class NavigationEvent {
   public final Location2 location;

   public NavigationEvent(Location2 location) {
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
