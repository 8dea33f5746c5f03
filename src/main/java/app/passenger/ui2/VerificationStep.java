/*
 * Names two verification states, VERIFYING and PENDING, and builds Kotlin's entries list once.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationStep {
    VERIFYING,
    PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private VerificationStep() {
    }
}
