/*
 * Ends an in-progress pin-mode gesture when the map camera move is cancelled. It tells both moving
 * callbacks that motion stopped and clears the shared gesture flag.
 */
package app.passenger.ui2;

import kotlin.jvm.functions.Function1;

public final class MapGestureCanceledListener implements org.maplibre.android.maps.MapLibreMap.OnCameraMoveCanceledListener {
    public final PassengerMapHolder state;

    public MapGestureCanceledListener(PassengerMapHolder state) {
        this.state = state;
    }

    @Override
    public final void onCameraMoveCanceled() {
        PassengerMapHolder state = this.state;
        if (state.pinMode && state.userGestureInProgress) {
            Function1 function1 = state.onCameraMovingChange;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            function1 = state.onCameraMoveStateChanged;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
        // Cleared even outside pin mode. A later idle event then cannot report a pick for the
        // cancelled gesture.
        state.userGestureInProgress = false;
    }
}
