/*
 * Builds a table from each AuthStep constant's ordinal to a fixed case number, 1 to 5, in the
 * order loading, otp, login, onboarding, main. The table is filled once when the class loads.
 */
package app.passenger.ui2;

public abstract class AuthStepSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$AuthStep;

    static {
        int[] iArr = new int[AuthStep.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is swallowed here, so
            // its slot stays 0 and matches no case number.
            iArr[AuthStep.loading.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AuthStep.otp.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AuthStep.login.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AuthStep.onboarding.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AuthStep.main.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$passenger$ui2$AuthStep = iArr;
    }
}
