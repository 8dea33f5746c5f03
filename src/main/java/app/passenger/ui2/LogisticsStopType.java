/*
 * Three route stop kinds, with an EnumEntries view cached from values().
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogisticsStopType {
    Pickup,
    Dropoff,
    Stop;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
