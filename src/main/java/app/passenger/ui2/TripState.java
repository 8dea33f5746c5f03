package app.passenger.ui2;

/**
 * The ride's progress under the name TripStateSwitchMap gives it: hands on to RideProgress, the
 * enum with these constants.
 */
public final class TripState {
    public static final RideProgress arrived = RideProgress.arrived;
    public static final RideProgress inProgress = RideProgress.inProgress;
    public static final RideProgress paymentRequested = RideProgress.paymentRequested;
    public static final RideProgress paymentConfirmed = RideProgress.paymentConfirmed;

    private TripState() {
    }

    public static RideProgress[] values() {
        return RideProgress.values();
    }
}
