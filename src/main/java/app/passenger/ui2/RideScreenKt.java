package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

/**
 * The statics Java callers read as RideScreenKt's (RideScreenKt.kt, the active ride's file, is left
 * out): the map's default position, PassengerMap's.
 */
public final class RideScreenKt {
    public static final LatLng defaultLocation = PassengerMapKt.getDefaultLocation();

    private RideScreenKt() {}
}
