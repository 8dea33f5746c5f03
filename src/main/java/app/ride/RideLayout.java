package app.ride;

import androidx.compose.runtime.Composer;
import app.payment.FareCalculator;
import com.seltetix.core.models.Ride;

/**
 * The ride's layout pieces under the holder name RideActionLambda3 gives them (RideLayout.MapUtils),
 * with the flags and composer first as that restart lambda calls them.
 */
public final class RideLayout {
    private RideLayout() {
    }

    public static final class MapUtils {
        private MapUtils() {
        }

        /** The ride over its map: its banner (FareCalculator.drawRideOverlay). */
        public static void drawRideOverlay(int changed, Composer composer, Ride ride) {
            FareCalculator.drawRideOverlay(changed, composer, ride);
        }
    }
}
