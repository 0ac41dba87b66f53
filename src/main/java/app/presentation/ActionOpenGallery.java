/*
 * Action variant holding one UiEvent typed to OpenGalleryEvent, with equality, hash and text form
 * all taken from that single event.
 */
package app.presentation;

import app.email.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOpenGallery extends Action {
   public final UiEvent<OpenGalleryEvent> event;

   /**
    * The event is stored as passed in; nothing rejects null here.
    */
   public ActionOpenGallery(UiEvent event) {
      this.event = event;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOpenGallery)) {
         return false;
      } else {
         ActionOpenGallery that = (ActionOpenGallery)other;
         // areEqual compares null-safely, then falls back to the event's own equals.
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
      return "ActionOpenGallery(event=" + this.event + ")";
   }
}
