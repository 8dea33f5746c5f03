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

    /** The picking steps under the names the home screen's map content uses (AuthState). */
    public static final RideStep PICKUP = SELECT_PICKUP;
    public static final RideStep DROPOFF = SELECT_DROP;

    RideStep() {}
}
