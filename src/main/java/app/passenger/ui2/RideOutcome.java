/*
 * The three possible ride results; $ENTRIES keeps them in declaration order: Success, Pending,
 * Failed.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideOutcome {
    Success,
    Pending,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RideOutcome() {}
}
