/*
 * Enum of two service kinds, kia and pickup; $ENTRIES stores values() once as an EnumEntries list.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideServiceKind {
    kia,
    pickup;

    private static final EnumEntries<RideServiceKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    RideServiceKind() {
    }
}
