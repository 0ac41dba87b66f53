/*
 * Action variant holding one UiEvent typed to DialPhoneNumberEvent; equality, hash and text form
 * all come from that event alone.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDialPhoneNumber extends Action {
   public final UiEvent<DialPhoneNumberEvent> event;

   /**
    * The raw UiEvent is stored as given, with no null check.
    */
   public ActionDialPhoneNumber(UiEvent event) {
      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionDialPhoneNumber)) {
         return false;
      } else {
         ActionDialPhoneNumber that = (ActionDialPhoneNumber)other;
         // Intrinsics.areEqual is null-safe, so two null events compare equal instead of throwing.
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
      return "ActionDialPhoneNumber(event=" + this.event + ")";
   }
}
