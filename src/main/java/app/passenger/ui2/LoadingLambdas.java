package app.passenger.ui2;

/**
 * Holds a single composable lambda built once at class load around RideRouteScreen.instance.
 */
public abstract class LoadingLambdas {
    public static final i0.b_2 content;

    static {
        RideRouteScreen rideRouteScreen = RideRouteScreen.instance;
        content = new i0.b_2(-1178072001, rideRouteScreen, false);
    }
}
