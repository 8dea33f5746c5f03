/*
 * Two service kinds, Pickup and Kia, with a cached list of entries.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceKind {
    Pickup,
    Kia;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ServiceKind() {}
}
