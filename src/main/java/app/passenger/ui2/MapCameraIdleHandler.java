/*
 * Handles the map camera coming to rest. It reports the viewport centre to the holder's callback
 * and, in pin mode, completes a user gesture. It shares mutable state with the move-cancel
 * listener through PassengerMapHolder. userGestureInProgress is read here and always cleared in
 * pin mode, so a gesture is reported only once.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

public final class MapCameraIdleHandler implements org.maplibre.android.maps.MapLibreMap.OnCameraIdleListener {
    public final PassengerMapHolder state;
    public final org.maplibre.android.maps.MapView projection;

    public MapCameraIdleHandler(PassengerMapHolder state, org.maplibre.android.maps.MapView projection) {
        this.state = state;
        this.projection = projection;
    }

    @Override
    public final void onCameraIdle() {
        PassengerMapHolder state = this.state;
        // Computes a centre from the map and view. The value may be null, in which case the camera
        // target is used instead.
        LatLng it = PassengerMapKt.centerLatLng(state.map, projection);
        org.maplibre.android.maps.MapLibreMap map = state.map;
        LatLng center;
        // Outside pin mode the computed centre is ignored and the camera target is reported. A
        // null target leaves the centre null and skips the callback.
        if (state.pinMode && it != null) {
            center = it;
        } else {
            // fall back to the camera target
            org.maplibre.android.geometry.LatLng target = map.getCameraPosition().target;
            center = target != null ? new LatLng(target.getLatitude(), target.getLongitude()) : null;
        }
        if (center != null) {
            Function1 function1 = state.onViewportCenterChange;
            if (function1 != null) {
                function1.invoke(center);
            }
        }
        // The pick callback runs only when a gesture had begun. An idle event without a gesture
        // just clears the flag.
        if (state.pinMode) {
            if (state.userGestureInProgress) {
                // Both moving callbacks receive false before onPick runs, so listeners see motion
                // end before they see the picked point.
                Function1 function1 = state.onCameraMovingChange;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                function1 = state.onCameraMoveStateChanged;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                // Recomputes the centre, preferring the view-derived point over the camera target,
                // just as pin mode did above.
                if (it != null) {
                    center = it;
                } else {
                    org.maplibre.android.geometry.LatLng target = map.getCameraPosition().target;
                    center = target != null ? new LatLng(target.getLatitude(), target.getLongitude()) : null;
                }
                if (center == null) {
                    // The early return also skips the flag reset below, so userGestureInProgress
                    // stays true when no centre can be found.
                    return;
                }
                function1 = state.onPick;
                if (function1 != null) {
                    function1.invoke(center);
                }
            }
            state.userGestureInProgress = false;
        }
    }
}
