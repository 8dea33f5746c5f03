package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Steps of the ride search, from pickup choice to searching.
 */
public enum RideStep {
    SELECT_PICKUP,
    SELECT_DROP,
    REVIEW_TRIP,
    SELECT_CATEGORY,
    SEARCHING;

    /**
     * Backing list for the enum's entries view.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RideStep() {}
}
