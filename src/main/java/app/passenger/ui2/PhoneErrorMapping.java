/*
 * Builds, once at class load, a table from each AuthErrorCode ordinal to a case number from 1 to
 * 6, used by switch statements on that enum.
 */
package app.passenger.ui2;

import app.ride.AuthErrorCode;

public abstract class PhoneErrorMapping {
    public static final int[] $SwitchMap$app$ride$AuthErrorCode;

    static {
        // The table has one slot per constant; a code not listed below keeps 0, which matches no
        // numbered case.
        int[] ordinals = new int[AuthErrorCode.values().length];
        // Each NoSuchFieldError catch lets the table build even when one constant is absent,
        // leaving only its slot at 0.
        try {
            ordinals[AuthErrorCode.PHONE_NOT_REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthErrorCode.PHONE_ALREADY_REGISTERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthErrorCode.INVALID_PHONE_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthErrorCode.INVALID_OTP_CODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthErrorCode.INVALID_OTP_RESPONSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthErrorCode.OTP_PROVIDER_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ride$AuthErrorCode = ordinals;
    }
}
