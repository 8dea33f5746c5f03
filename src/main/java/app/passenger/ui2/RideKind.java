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

    /** The crane service, under the name the home screen's service titles use. */
    public static final RideKind LIFTING = CRANE;
}
