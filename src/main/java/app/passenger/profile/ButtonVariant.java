/*
 * Lists the three button styles, Primary, Secondary and Outline, in declaration order.
 */
package app.passenger.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonVariant {
    Primary,
    Secondary,
    Outline;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
