/*
 * Lists three OTP providers, which AuthSwitchMaps maps to cases 1, 2 and 3 in this order.
 */
package app.ride;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OtpProvider {
   FIREBASE,
   OTPIQ,
   TWILIO;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
