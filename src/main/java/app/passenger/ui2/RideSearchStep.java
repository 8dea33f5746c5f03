/*
 * Lists three ride search steps; RideActionRunner moves any step other than SEARCHING back to
 * SEARCHING.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideSearchStep {
    SEARCHING,
    CUSTOM_OFFER,
    RIDE_TYPE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
