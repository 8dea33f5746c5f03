/*
 * Names the two location roles, Pickup and Dropoff, and builds Kotlin's entries list once.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationKind {
    Pickup,
    Dropoff;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private LocationKind() {
    }
}
