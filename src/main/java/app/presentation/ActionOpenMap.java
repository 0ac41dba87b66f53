/*
 * Action variant wrapping one UiEvent typed to MapEvent; two instances are equal exactly when
 * their events are equal.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOpenMap extends Action {
   public final UiEvent<MapEvent> event;

   /**
    * The untyped UiEvent parameter is assigned directly, without a null check.
    */
   public ActionOpenMap(UiEvent event) {

      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOpenMap)) {
         return false;
      } else {
         ActionOpenMap that = (ActionOpenMap)other;
         // Null-safe comparison: two null events count as equal.
         if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // The hash is just the event's hash, keeping it consistent with equals.
      int hash = this.event.hashCode();
      return hash;
   }

   public String toString() {
      return "ActionOpenMap(event=" + this.event + ")";
   }
}
