/*
 * Two vehicle groups, Taxi at ordinal 0 and Other at ordinal 1.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleGroup {
    Taxi,
    Other;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
