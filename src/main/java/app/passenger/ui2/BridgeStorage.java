package app.passenger.ui2;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The driver search's trusted-contact callback (RideScreenContent4 kind 0, kind 18): it opens the trusted contacts. */
public final class BridgeStorage implements Function0 {

    public final int kind;
    public final Ride ride;
    public final androidx.navigation.NavHostController navController;

    public BridgeStorage(int kind, Ride ride, androidx.navigation.NavHostController navController) {
        this.kind = kind;
        this.ride = ride;
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        // guess: the ride it holds goes unused; the route is the one NavigationAction2 kind 7 opens on the ride screen.
        try {
            this.navController.navigate("support/trustedContact");
        } catch (Exception ignored) {}
        return Unit.INSTANCE;
    }
}
