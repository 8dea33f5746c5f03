/*
 * Three filter values, All, Completed and Cancelled, in ordinal order 0 to 2. The entries list is
 * built once from values(), and getEntries returns that same list on every call.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripFilter {
    All,
    Completed,
    Cancelled;

    private static final EnumEntries<TripFilter> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripFilter> getEntries() {
        return entries;
    }
}
