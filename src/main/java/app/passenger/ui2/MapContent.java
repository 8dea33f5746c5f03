/*
 * Captures every argument of one PassengerMapKt.showPassengerMap call so the map can be drawn
 * again with exactly the same inputs. When invoked with a Composer, it converts the three changed
 * masks through RecomposeScopeImplKt.updateChangedFlags. It then passes those masks, the stored
 * defaults mask and all the captured values back into showPassengerMap, in the same order the
 * constructor received them.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapContent implements Function2 {
    public final Modifier modifier;
    public final LatLng location1;
    public final LatLng location2;
    public final LatLng location3;
    public final LatLng location4;
    public final LatLng location5;
    public final LatLng location6;
    public final float zoom;
    public final float bearing;
    public final float tilt;
    public final boolean flag;
    public final LogisticsStopType stopType;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List markers;
    public final List polylines;
    public final List polygons;
    public final Function1 onMapClick;
    public final Function0 onMapLoaded;
    public final Function1 onMarkerClick;
    public final Function1 onLocationChange;
    /**
     * The three changed masks and defaults are the flag arguments of the captured call, kept so
     * the repeated call receives the same bookkeeping values.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Only stores references and validates nothing, so the lists and callbacks used later are the
     * very objects passed in here.
     */
    public MapContent(Modifier modifier, LatLng location1, LatLng location2, LatLng location3, LatLng location4, LatLng location5, LatLng location6, float zoom, float bearing, float tilt, boolean flag, LogisticsStopType stopType, boolean secondFlag, boolean thirdFlag, List markers, List polylines, List polygons, Function1 onMapClick, Function0 onMapLoaded, Function1 onMarkerClick, Function1 onLocationChange, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.location1 = location1;
        this.location2 = location2;
        this.location3 = location3;
        this.location4 = location4;
        this.location5 = location5;
        this.location6 = location6;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
        this.flag = flag;
        this.stopType = stopType;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.markers = markers;
        this.polylines = polylines;
        this.polygons = polygons;
        this.onMapClick = onMapClick;
        this.onMapLoaded = onMapLoaded;
        this.onMarkerClick = onMarkerClick;
        this.onLocationChange = onLocationChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask has its lowest bit set before conversion; the other two masks are
        // converted exactly as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        PassengerMapKt.showPassengerMap(this.modifier, this.location1, this.location2, this.location3, this.location4, this.location5, this.location6, this.zoom, this.bearing, this.tilt, this.flag, this.stopType, this.secondFlag, this.thirdFlag, this.markers, this.polylines, this.polygons, this.onMapClick, this.onMapLoaded, this.onMarkerClick, this.onLocationChange, composer, flags, flags1, flags2, this.defaults);
        return Unit.INSTANCE;
    }
}
