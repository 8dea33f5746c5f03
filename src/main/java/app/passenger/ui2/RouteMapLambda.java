/*
 * Captures the arguments of MapUtils.RouteMap and calls it again with them and the Composer passed
 * to invoke.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import com.google.android.gms.maps.model.LatLng;
import maps.MapUtils;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RouteMapLambda implements Function2 {
    public final Modifier state;
    public final LatLng origin;
    public final LatLng destination;
    public final LatLng waypoint;
    public final boolean showRoute;
    public final LatLng cameraTarget;
    /**
     * padding serves as RouteMap's change mask: invoke ORs it with 1 and normalises it, so a
     * stored 4 becomes 5 before updateChangedFlags. bottomPadding is forwarded as given as
     * RouteMap's last argument.
     */
    public final int padding;
    public final int bottomPadding;

    public RouteMapLambda(Modifier modifier, LatLng origin, LatLng destination, LatLng waypoint, boolean showRoute, LatLng cameraTarget, int padding, int bottomPadding) {
        this.state = modifier;
        this.origin = origin;
        this.destination = destination;
        this.waypoint = waypoint;
        this.showRoute = showRoute;
        this.cameraTarget = cameraTarget;
        this.padding = padding;
        this.bottomPadding = bottomPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
        // The Modifier held in the field named state goes first. origin, destination, waypoint and
        // cameraTarget are all LatLng, so their order must be kept exactly.
        MapUtils.RouteMap(this.state, this.origin, this.destination, this.waypoint, this.showRoute, this.cameraTarget, composer, updatedFlags, this.bottomPadding);
        return Unit.INSTANCE;
    }
}
