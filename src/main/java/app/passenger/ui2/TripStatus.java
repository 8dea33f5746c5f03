package app.passenger.ui2;

/**
 * The ride's progress under the name TripStatusSwitchMap gives it: hands on to RideProgress, the
 * enum with these constants.
 */
public final class TripStatus {
    public static final RideProgress arrived = RideProgress.arrived;
    public static final RideProgress inProgress = RideProgress.inProgress;
    public static final RideProgress paymentRequested = RideProgress.paymentRequested;
    public static final RideProgress paymentConfirmed = RideProgress.paymentConfirmed;
    public static final RideProgress completed = RideProgress.completed;

    private TripStatus() {
    }

    public static RideProgress[] values() {
        return RideProgress.values();
    }
}
