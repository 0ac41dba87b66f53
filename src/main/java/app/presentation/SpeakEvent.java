/*
 * Value object carrying non-null text, with equality and hash taken straight from the string.
 */
package app.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakEvent {
   public final String text;

   public SpeakEvent(String text) {
      // Rejecting null here lets hashCode call text.hashCode() without a null test.
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpeakEvent)) {
         return false;
      } else {
         SpeakEvent that = (SpeakEvent)other;
         if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.text.hashCode();
   }

   public String toString() {
      return "SpeakEvent(text=" + this.text + ")";
   }
}
