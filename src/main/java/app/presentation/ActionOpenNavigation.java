/*
 * Action variant wrapping one UiEvent typed to NavigationEvent; equality, hash and text form
 * depend only on that event.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOpenNavigation extends Action {
   public final UiEvent<NavigationEvent> event;

   /**
    * Stores the given UiEvent as is, without checking it for null.
    */
   public ActionOpenNavigation(UiEvent event) {

      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOpenNavigation)) {
         return false;
      } else {
         ActionOpenNavigation that = (ActionOpenNavigation)other;
         // areEqual handles null on either side before calling the event's equals.
         if (!Intrinsics.areEqual(this.event, that.event)) {
             return false;
         } else {
             return true;
         }
      }
   }

   public int hashCode() {
      return this.event.hashCode();
   }

   public String toString() {
      return "ActionOpenNavigation(event=" + this.event + ")";
   }
}
