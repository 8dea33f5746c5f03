/*
 * Enumerates seven OTP error codes. AuthSwitchMaps numbers them 1 to 7 in this declaration order,
 * ending with NONE.
 */
package app.ride;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OtpErrorCode {
   PHONE_NOT_REGISTERED,
   PHONE_ALREADY_REGISTERED,
   INVALID_PHONE_NUMBER,
   INVALID_OTP_CODE,
   OTP_PROVIDER_UNAVAILABLE,
   RATE_LIMITED,
   NONE;

   private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
