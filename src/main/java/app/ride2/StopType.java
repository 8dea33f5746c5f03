package app.ride2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The declaration order is significant: LocationStepAction switches on ordinal().
 */
public enum StopType {
    PICKUP,
    DROP,
    STOP;

    /** The pickup under the name the place search's focus check gives it (PlacesSearchAction kind 7). */
    public static final StopType Pickup = PICKUP;

    private static final EnumEntries<StopType> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    StopType() {
    }
}
