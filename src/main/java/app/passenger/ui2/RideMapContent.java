/*
 * Builds the body of two navigation destinations, chosen by the constructor. Kind 0 launches a
 * one-time effect and then shows StringUtils.AddMoneySheet with remembered dismiss and submit
 * callbacks. Kind 1 shows the current ride inside MapUtils.MapContainer, or MapUtils.MapEmptyState
 * when there is no ride. Both branches validate their scope and back stack entry arguments first
 * and return Unit.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ride;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.payment.StringUtils;
import maps.MapUtils;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.animation.AnimatedContentScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class RideMapContent implements Function4 {

    public final int kind;
    /**
     * Holds a Function1 route callback for kind 0 and a MutableState holding the Ride for kind 1;
     * invoke casts it according to kind.
     */
    public final Object content;
    public final NavHostController navigation;

    public RideMapContent(Function1 content, NavHostController navigation) {
        this.kind = 0;
        this.content = content;
        this.navigation = navigation;
    }

    public RideMapContent(NavHostController navigation, MutableState riderMap) {
        this.kind = 1;
        this.navigation = navigation;
        this.content = riderMap;
    }

    @Override
    public final Object invoke(Object scope, Object alignment, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                AnimatedContentScope validator = (AnimatedContentScope) scope;
                NavBackStackEntry alignment1 = (NavBackStackEntry) alignment;
                Composer composer1 = (Composer) composer;
                RideUtils.validateNumberAndArgs((Number) changed, validator, "$this$composable", alignment1, "it");
                Unit unit = Unit.INSTANCE;
                // Each remembered value sits in its own replace group with a fixed key, so the
                // effect, dismiss and submit slots stay apart across recompositions.
                composer1.startReplaceGroup(853468984);
                Object rememberedEffect = composer1.rememberedValue();
                Object emptyMarker = Composer.Companion.getEmpty();
                // The Empty marker means nothing is stored yet, so ClearPendingState is built only
                // on the first composition and reused afterwards.
                if (rememberedEffect == emptyMarker) {
                    rememberedEffect = new ClearPendingState(2, null);
                    composer1.updateRememberedValue(rememberedEffect);
                }
                Function2 block = (Function2) rememberedEffect;
                composer1.endReplaceGroup();
                // Because it is keyed on Unit, the effect starts once when this destination enters
                // composition and is not restarted by recomposition.
                EffectsKt.LaunchedEffect(unit, block, composer1, 6);

                composer1.startReplaceGroup(853484289);
                NavHostController navigation = this.navigation;
                boolean changed1 = composer1.changed(navigation);
                Object rememberedDismiss = composer1.rememberedValue();
                // The dismiss callback is rebuilt on the first composition or when the navigation
                // controller changes; otherwise the stored one is reused.
                if ((changed1) || rememberedDismiss == emptyMarker) {
                    rememberedDismiss = new NavigationRouteCallback(navigation, 4);
                    composer1.updateRememberedValue(rememberedDismiss);
                }
                Function1 onDismiss = (Function1) rememberedDismiss;
                composer1.endReplaceGroup();
                composer1.startReplaceGroup(853474553);
                Function1 content = (Function1) this.content;
                // changedInstance compares the content callback by identity, so a different
                // Function1 instance rebuilds the AddMoneyCallback.
                boolean changed2 = composer1.changedInstance(content);
                Object rememberedAddMoney = composer1.rememberedValue();
                if ((changed2) || rememberedAddMoney == emptyMarker) {
                    // Kind 1 takes AddMoneyCallback's default branch, which builds the same
                    // addMoney route as kind 0.
                    rememberedAddMoney = new AddMoneyCallback(1, content);
                    composer1.updateRememberedValue(rememberedAddMoney);
                }
                Function2 addMoney = (Function2) rememberedAddMoney;
                composer1.endReplaceGroup();
                StringUtils.AddMoneySheet(content, onDismiss, addMoney, composer1, 0);
                return unit;
            }
            default: {
                AnimatedContentScope validator = (AnimatedContentScope) scope;
                NavBackStackEntry alignment1 = (NavBackStackEntry) alignment;
                Composer composer1 = (Composer) composer;
                RideUtils.validateNumberAndArgs((Number) changed, validator, "$this$composable", alignment1, "it");
                // Reading the state during composition subscribes this destination, so setting a
                // new Ride or null recomposes it into the matching branch.
                Ride ride = (Ride) ((MutableState) this.content).getValue();
                NavHostController navigation = this.navigation;
                if (ride != null) {
                    composer1.startReplaceGroup(1251674563);
                    // The ride and controller are wrapped in a remembered composable lambda and
                    // passed to MapContainer as its content.
                    MapUtils.MapContainer(ComposableLambdaKt.rememberComposableLambda(-1922756900, true, new RideScreenContent(9, ride, navigation), composer1, 54), composer1, 6);
                    composer1.endReplaceGroup();
                } else {
                    // A group key that differs from the ride branch's key keeps the empty-state
                    // slots apart from the map slots.
                    composer1.startReplaceGroup(1252259843);
                    MapUtils.MapEmptyState(navigation, composer1, 0);
                    composer1.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
