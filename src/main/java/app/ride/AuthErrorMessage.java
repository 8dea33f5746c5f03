/*
 * Lists the user-facing authentication errors, each with a fixed English default message that
 * getDefaultMessage returns.
 */
package app.ride;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthErrorMessage {
   /**
    * The names match OtpErrorCode's except INVALID_OTP_RESPONSE, which appears only here;
    * RATE_LIMITED and NONE have no entry here.
    */
   PHONE_NOT_REGISTERED("This phone number is not registered."),
   PHONE_ALREADY_REGISTERED("This phone number is already registered."),
   INVALID_PHONE_NUMBER("Enter a valid phone number."),
   INVALID_OTP_CODE("The verification code is invalid or expired."),
   INVALID_OTP_RESPONSE("Invalid OTP response from server."),
   OTP_PROVIDER_UNAVAILABLE("OTP service is unavailable. Please try again later.");

   /**
    * The list is built once from values(), in declaration order.
    */
   private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String defaultMessage;

   private AuthErrorMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
   }

   public final String getDefaultMessage() {
      return this.defaultMessage;
   }

  
}
