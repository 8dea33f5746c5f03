/*
 * Names five ride sections; ordinals follow declaration order, from Direction at 0 to RideType at
 * 4.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideSection {
    Direction,
    Pickup,
    Airport,
    Schedule,
    RideType;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
