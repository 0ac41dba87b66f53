/*
 * Action variant wrapping one UiEvent typed to NavigationListEvent, where the single event decides
 * equality, hash and the printed form.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOpenNavigationList extends Action {
   public final UiEvent<NavigationListEvent> event;

   /**
    * The event is kept exactly as passed, null included.
    */
   public ActionOpenNavigationList(UiEvent event) {

      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOpenNavigationList)) {
         return false;
      } else {
         ActionOpenNavigationList that = (ActionOpenNavigationList)other;
         // Null-safe equality: both null is equal, one null is unequal, otherwise the event's
         // equals decides.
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
      return "ActionOpenNavigationList(event=" + this.event + ")";
   }
}
