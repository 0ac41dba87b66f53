/*
 * Gson-mapped network response that adds a user's email and licence key to the BaseResponse
 * fields. Every constructor path ends in the two-argument constructor. The no-argument and mask
 * constructors replace omitted values with empty strings instead of null.
 */
package com.gallevio.firehouse.model.network.response;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserResponse extends BaseResponse {
   public static final int $stable = 0;
   @SerializedName("email")
   private final String email;
   @SerializedName("licenceKey")
   private final String licenceKey;

   public UserResponse() {
      // Mask 3 sets bits 1 and 2, so both email and licenceKey fall back to the empty string.
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getLicenceKey() {
      return this.licenceKey;
   }

   public UserResponse(String email, String licenceKey) {
      super(0, 3);
      this.email = email;
      this.licenceKey = licenceKey;
   }

   // Default-arguments constructor: arguments flagged in mask fall back to "".
   public UserResponse(String email, String licenceKey, int mask, DefaultConstructorMarker marker) {
      // For example, mask 2 keeps the given email and replaces licenceKey with the empty string.
      this((mask & 1) != 0 ? "" : email, (mask & 2) != 0 ? "" : licenceKey);
   }
}
