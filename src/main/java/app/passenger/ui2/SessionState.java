package app.passenger.ui2;

import com.seltetix.core.models.Ride;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** The ride store (RideFlowCoordinator) as NavigationAction2 reads it: the active ride, the banner's flag, the store's update. */
public final class SessionState {
    public static final StateFlow<Ride> current = RideFlowCoordinator.INSTANCE.getActiveRideFlow();
    public static final MutableStateFlow<Boolean> pendingFlag = RideFlowCoordinator.INSTANCE.getPendingFlag();
    public static final MutableStateFlow<Ride> selection = RideFlowCoordinator.INSTANCE.getActiveRideState();

    /** The ride banner as DefaultValuesFactory kind 0 clears it. */
    public static final Banner bannerState = new Banner();

    private SessionState() {}

    public static void update(Ride ride) {
        RideFlowCoordinator.INSTANCE.updateActiveRide(ride);
    }

    /** The banner's setter: reset(null) hides the banner. */
    public static final class Banner {
        public void reset(RideBannerState state) {
            RideFlowCoordinator.INSTANCE.setBanner(state);
        }
    }
}
