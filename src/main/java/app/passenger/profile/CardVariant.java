/*
 * Lists the three card styles, Standard, Elevated and Subtle, in declaration order.
 */
package app.passenger.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardVariant {
    Standard,
    Elevated,
    Subtle;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
