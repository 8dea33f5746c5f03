/*
 * At class load, fills two arrays for switches indexed by ordinal. Tuk-tuk availability modes all,
 * none and zones map to cases 1 to 3. Zone shapes circle, rectangle and polygon also map to cases
 * 1 to 3.
 */
package app.passenger.ui2;

import com.seltetix.core.models.TukTukAvailabilityMode;
import com.seltetix.core.models.TukTukZone;

// Ordinal lookup tables for switches over tuk-tuk availability modes and zone types.
public abstract class TukTukSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$TukTukAvailabilityMode;
    public static final int[] $SwitchMap$com$seltetix$core$models$TukTukZone$ZoneType;

    static {
        // Sized from each enum's count of values; any constant not listed keeps 0, which no case
        // matches.
        int[] modeMap = new int[TukTukAvailabilityMode.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError for one constant leaves that
        // slot at 0 and the others still filled.
        try {
            modeMap[TukTukAvailabilityMode.all.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[TukTukAvailabilityMode.none.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[TukTukAvailabilityMode.zones.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$TukTukAvailabilityMode = modeMap;
        // For example, a polygon zone reads the entry at polygon's ordinal and gets 3.
        int[] zoneMap = new int[TukTukZone.ZoneType.values().length];
        try {
            zoneMap[TukTukZone.ZoneType.circle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zoneMap[TukTukZone.ZoneType.rectangle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zoneMap[TukTukZone.ZoneType.polygon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$TukTukZone$ZoneType = zoneMap;
    }
}
