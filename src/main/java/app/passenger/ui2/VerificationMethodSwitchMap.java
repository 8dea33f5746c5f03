/*
 * Maps each VerificationMethod ordinal to a case number from 1 to 3 when the class loads.
 */
package app.passenger.ui2;

public abstract class VerificationMethodSwitchMap {
    public static final int[] $SwitchMap$app$passenger$ui2$VerificationMethod;

    static {
        // Each constant is assigned inside its own try block, so a constant missing at run time
        // leaves only its own slot at 0.
        int[] is = new int[VerificationMethod.values().length];
        try {
            is[VerificationMethod.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VerificationMethod.OTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VerificationMethod.BIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passenger$ui2$VerificationMethod = is;
    }
}
