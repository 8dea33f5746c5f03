/*
 * Resets the holder's programmaticCameraUpdate flag to false each time the MapLibre camera stops
 * moving and goes idle.
 */
package app.passenger.ui2;

import org.maplibre.android.maps.MapLibreMap;

public final class MapLoadListener implements MapLibreMap.OnCameraIdleListener {
    public final PassengerActiveRideMapHolder holder;

    public MapLoadListener(PassengerActiveRideMapHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCameraIdle() {
        this.holder.programmaticCameraUpdate = false;
    }
}
