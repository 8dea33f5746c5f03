/*
 * Builds two tables, once, when the class is initialized. Each turns an enum constant's ordinal
 * into a fixed case number starting at 1. A switch indexes a table with ordinal() and branches on
 * that number, so the cases do not depend on the order of the enum's constants. FIREBASE, OTPIQ
 * and TWILIO get 1 to 3, and the seven OtpErrorCode constants get 1 to 7 in declaration order.
 */
package app.ride;

/** Ordinal lookup tables for switching on OtpProvider and OtpErrorCode. */
public abstract class AuthSwitchMaps {
   public static final int[] $SwitchMap$app$ride$OtpProvider;
   public static final int[] $SwitchMap$app$ride$OtpErrorCode;

   static {
      // The table is sized from values(), so every ordinal has a slot. A slot left unassigned
      // stays 0, which matches no case.
      int[] providers = new int[OtpProvider.values().length];
      // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
      // at 0 and the rest is still filled.
      try {
         providers[OtpProvider.FIREBASE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         providers[OtpProvider.OTPIQ.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         providers[OtpProvider.TWILIO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ride$OtpProvider = providers;
      // Same pattern as above: for example, RATE_LIMITED gets 6 and NONE gets 7.
      int[] errorCodes = new int[OtpErrorCode.values().length];
      try {
         errorCodes[OtpErrorCode.PHONE_NOT_REGISTERED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.PHONE_ALREADY_REGISTERED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.INVALID_PHONE_NUMBER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.INVALID_OTP_CODE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.OTP_PROVIDER_UNAVAILABLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.RATE_LIMITED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         errorCodes[OtpErrorCode.NONE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ride$OtpErrorCode = errorCodes;
   }
   
}
