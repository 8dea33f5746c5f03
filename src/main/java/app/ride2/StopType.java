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

    private static final EnumEntries<StopType> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    StopType() {
    }
}
