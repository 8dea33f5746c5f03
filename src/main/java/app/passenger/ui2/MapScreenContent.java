/*
 * Holds every argument of one ComposeUtilsKt.RideMap call and replays that call when invoked with
 * a Composer: the pickup, drop-off and driver positions, the stop, route and trail lists, the ride
 * status, two flags and three MapMarkerEta values. Nothing is computed here; values reach RideMap
 * in the order they were stored. Any change to RideMap's parameters must be mirrored in the
 * constructor, the fields and invoke.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideStatus;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapScreenContent implements Function2 {
    public final Modifier modifier;
    public final LatLng pickup;
    public final LatLng dropoff;
    public final LatLng driverLocation;
    public final List stops;
    public final List routePoints;
    public final List trailPoints;
    public final RideStatus status;
    public final boolean interactive;
    public final boolean followCamera;
    public final MapMarkerEta pickupEta;
    public final MapMarkerEta dropoffEta;
    public final MapMarkerEta driverEta;
    /**
     * Two change-bit words are kept because RideMap takes two, and they are treated differently on
     * replay.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public MapScreenContent(Modifier modifier, LatLng pickup, LatLng dropoff, LatLng driverLocation, List stops, List routePoints, List trailPoints, RideStatus status, boolean interactive, boolean followCamera, MapMarkerEta pickupEta, MapMarkerEta dropoffEta, MapMarkerEta driverEta, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.driverLocation = driverLocation;
        this.stops = stops;
        this.routePoints = routePoints;
        this.trailPoints = trailPoints;
        this.status = status;
        this.interactive = interactive;
        this.followCamera = followCamera;
        this.pickupEta = pickupEta;
        this.dropoffEta = dropoffEta;
        this.driverEta = driverEta;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0 set, the bit that requests a forced recomposition;
        // changed1 goes through updateChangedFlags unchanged, and defaults is passed exactly as
        // stored.
        ComposeUtilsKt.RideMap(modifier, pickup, dropoff, driverLocation, stops, routePoints, trailPoints, status, interactive, followCamera, pickupEta, dropoffEta, driverEta, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
