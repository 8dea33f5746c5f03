package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ride kinds offered to the passenger, in declaration order.
 */
public enum RideKind {
    TAXI,
    TUKTUK,
    KIA,
    PICKUP,
    CRANE,
    AIRPORT,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
