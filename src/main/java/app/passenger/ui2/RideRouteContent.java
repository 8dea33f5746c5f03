/*
 * Supplies the content of two navigation destinations that show the current ride. On invoke it
 * reads the Ride in rideState. If a ride is present, it wraps a RideScreenContent4 for that ride
 * in a remembered composable lambda and shows it inside MapUtils.contentContainer; if none is
 * present, it shows MapUtils.noRideContent. The two kinds differ in the kind they pass to
 * RideScreenContent4 and in how they key the composition. Kind 1 also shows a loading label when
 * no ride exists.
 */
package app.passenger.ui2;

import ui.ComposeHelpers;
import android.content.Context;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.seltetix.core.models.Ride;
import com.toptaxi.passenger.R;

import androidx.compose.animation.AnimatedContentScope;
import kotlinx.coroutines.CoroutineScope;
import app.components.ButtonUi;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import maps.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RideRouteContent implements Function4 {
    /**
     * 0 selects the first destination; any other value takes the default branch, which passes 1 to
     * RideScreenContent4.
     */
    public final int kind;
    public final NavHostController navController;
    public final MutableState rideState;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    public final CoroutineScope viewModel;
    public final Context context;

    public RideRouteContent(NavHostController navigationHost, MutableState mutableState, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner, CoroutineScope screenScope, Context context, int kind) {
        this.kind = kind;
        this.navController = navigationHost;
        this.rideState = mutableState;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = screenScope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3, Object object4) {
        switch (this.kind) {
            case 0: {
                final AnimatedContentScope scope = (AnimatedContentScope)object1;
                final NavBackStackEntry entry = (NavBackStackEntry)object2;
                final Composer composer = (Composer)object3;
                // Passes the changed number, the scope and the entry, with their parameter names,
                // to ComposeHelpers.validateNumberAndArgs before any UI is emitted.
                ComposeHelpers.validateNumberAndArgs((Number)object4, scope, "$this$composable", entry, "it");
                final Ride ride2 = (Ride)this.rideState.getValue();
                if (ride2 != null) {
                    // Each branch opens a replace group with its own key, so switching between
                    // ride and no-ride content replaces the emitted nodes instead of reusing them.
                    composer.startReplaceGroup(1238791769);
                    final CoroutineScope viewModel = this.viewModel;
                    final Context context = this.context;
                    // rememberComposableLambda keeps the lambda across recompositions under its
                    // key and refreshes the captured ride, controller, scope and context each
                    // time.
                    MapUtils.contentContainer(ComposableLambdaKt.rememberComposableLambda(-574623330, true, new RideScreenContent4(ride2, this.navController, this.lifecycleOwner, viewModel, context, 0), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(1247228419);
                    MapUtils.noRideContent(this.navController, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }

            default: {
                final AnimatedContentScope scope = (AnimatedContentScope)object1;
                final NavBackStackEntry entry = (NavBackStackEntry)object2;
                final Composer composer = (Composer)object3;
                ComposeHelpers.validateNumberAndArgs((Number)object4, scope, "$this$composable", entry, "it");
                final Ride ride = (Ride)this.rideState.getValue();
                if (ride != null) {
                    composer.startReplaceGroup(1247572922);
                    // Keyed by the ride id, so a different ride starts this group's state fresh,
                    // while the same ride keeps it.
                    composer.startMovableGroup(317342313, ride.getId());
                    final CoroutineScope viewModel2 = this.viewModel;
                    final Context context2 = this.context;
                    MapUtils.contentContainer(ComposableLambdaKt.rememberComposableLambda(1529662044, true, new RideScreenContent4(ride, this.navController, this.lifecycleOwner, viewModel2, context2, 1), composer, 54), composer, 6);
                    composer.endMovableGroup();
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(1251128343);
                    // The loading label is shown, and noRideContent is still called beneath it
                    // with the same navController.
                    final String v = StringResources_androidKt.stringResource(R.string.common_loading, composer, 0);
                    final int n = 0;
                    ButtonUi.label(v, null, null, composer, n, 6);
                    MapUtils.noRideContent(this.navController, composer, n);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
