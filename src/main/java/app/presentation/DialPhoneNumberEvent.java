/*
 * Value object carrying one phone number string, with equality, hash and text form taken from that
 * string.
 */
package app.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class DialPhoneNumberEvent {
   public final String phoneNumber;

   public DialPhoneNumberEvent(String phoneNumber) {
      // checkNotNullParameter throws at construction when phoneNumber is null, which lets hashCode
      // call phoneNumber.hashCode() with no null test.
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DialPhoneNumberEvent)) {
         return false;
      } else {
         DialPhoneNumberEvent that = (DialPhoneNumberEvent)other;
         if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.phoneNumber.hashCode();
   }

   public String toString() {
      return "DialPhoneNumberEvent(phoneNumber=" + this.phoneNumber + ")";
   }
}
