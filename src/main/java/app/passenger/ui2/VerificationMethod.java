/*
 * Lists three verification methods and exposes their entries as a cached EnumEntries.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationMethod {
    CONTACT,
    OTP,
    BIO;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
