/*
 * Action variant wrapping one UiEvent typed to SpeakEvent, compared, hashed and printed through
 * that event only.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSpeak extends Action {
   public final UiEvent<SpeakEvent> event;

   /**
    * The raw UiEvent is assigned unchanged, with no null check.
    */
   public ActionSpeak(UiEvent event) {

      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionSpeak)) {
         return false;
      } else {
         ActionSpeak that = (ActionSpeak)other;
         // areEqual makes this comparison null-safe.
         if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Reusing the event's hash keeps hashCode consistent with equals.
      int hash = this.event.hashCode();
      return hash;
   }

   public String toString() {
      return "ActionSpeak(event=" + this.event + ")";
   }
}
