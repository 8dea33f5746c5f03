/*
 * Listens for the start of camera moves on a MapLibre map and acts on a holder object chosen by
 * kind. Kind 0 casts target to PassengerMapHolder and records whether a user gesture started the
 * move. In pin mode, such a gesture also reports true to both camera callbacks. Any other kind
 * casts target to PassengerActiveRideMapHolder and pauses following for six seconds unless the
 * move was programmatic.
 */
package app.passenger.ui2;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapLibreMap;

public final class MapStatusListener implements MapLibreMap.OnCameraMoveStartedListener {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects; otherwise the cast in onCameraMoveStarted
     * throws ClassCastException.
     */
    public MapStatusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        switch (this.kind) {
            case 0:
                boolean z;
                // Reason 1 is MapLibre's REASON_API_GESTURE, so only a user gesture sets the flag
                // to true. Every other reason resets it to false.
                if (i == 1) {
                    z = true;
                } else {
                    z = false;
                }
                PassengerMapHolder state = (PassengerMapHolder) this.target;
                state.userGestureInProgress = z;
                if (state.pinMode && z) {
                    Function1 function1 = state.onCameraMovingChange;
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                    Function1 function12 = state.onCameraMoveStateChanged;
                    if (function12 != null) {
                        function12.invoke(Boolean.TRUE);
                    }
                }
                break;
            default:
                PassengerActiveRideMapHolder controller = (PassengerActiveRideMapHolder) this.target;
                if (!controller.programmaticCameraUpdate) {
                    // For example, a move starting at 1,000,000 ms sets followPausedUntilMs to
                    // 1,006,000. Each later non-programmatic move pushes the time forward again.
                    controller.followPausedUntilMs = System.currentTimeMillis() + 6000;
                }
                break;
        }
    }
}
