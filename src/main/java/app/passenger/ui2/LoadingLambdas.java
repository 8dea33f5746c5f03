package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds a single composable lambda built once at class load around RideRouteScreen.instance.
 */
public abstract class LoadingLambdas {
    public static final ComposableLambdaImpl content;

    static {
        RideRouteScreen rideRouteScreen = RideRouteScreen.instance;
        content = new ComposableLambdaImpl(-1178072001, false, rideRouteScreen);
    }
}
