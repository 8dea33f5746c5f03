package app.passenger.ui2;

/**
 * The route's leg under the name RideStatusSwitchMap5 gives it: hands on to RideStage, the enum
 * with these constants.
 */
public final class RoutePhase {
    public static final RideStage ToPickup = RideStage.ToPickup;
    public static final RideStage ToDropoff = RideStage.ToDropoff;
    public static final RideStage Idle = RideStage.Idle;

    private RoutePhase() {
    }

    public static RideStage[] values() {
        return RideStage.values();
    }
}
