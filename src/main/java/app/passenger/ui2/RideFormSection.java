/*
 * Lists five ride-form sections; ordinals follow declaration order, from Direction 0 to RideType
 * 4.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideFormSection {
    Direction,
    Destination,
    Airport,
    Schedule,
    RideType;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
