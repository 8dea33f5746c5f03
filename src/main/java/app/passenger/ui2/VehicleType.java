package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Vehicle categories. OTHER is the only catch-all value.
 */
public enum VehicleType {
    KIA,
    CRANE,
    PICKUP,
    OTHER,
    // The taxi, tuk-tuk and airport hosts, as the when-mappings over this type (VehicleTypeMapping) name them.
    TUKTUK,
    AIRPORT,
    TAXI;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private VehicleType() {
    }
}
