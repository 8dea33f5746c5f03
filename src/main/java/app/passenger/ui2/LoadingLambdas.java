package app.passenger.ui2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Holds a single composable lambda built once at class load around RideRouteScreen.instance.
 */
public abstract class LoadingLambdas {
    public static final ComposableLambdaImpl content;

    static {
        RideRouteScreen rideRouteScreen = RideRouteScreen.instance;
        // NavHost calls the block as a Function4 (scope, entry, composer, flags); the object's
        // composable invoke takes the composer and flags as Java calls it.
        content = new ComposableLambdaImpl(-1178072001, false, (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (scope, entry, composer, changed) -> {
            rideRouteScreen.invoke(scope, entry, composer, changed);
            return Unit.INSTANCE;
        });
    }
}
