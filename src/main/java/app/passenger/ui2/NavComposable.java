/*
 * Content for three navigation destinations, invoked with an animation scope, a back-stack entry,
 * a Composer and change bits. classId 0 starts a one-time effect and then shows the map screen,
 * classId 1 shows the fare screen, and any other classId shows the profile screen. Every branch
 * first remembers a NavigationAction2 bound to the captured NavHostController and a branch number,
 * rebuilt only when the controller changes. The action field is a plain Function because the
 * profile branch needs a Function0 and the other two need a Function1.
 */
package app.passenger.ui2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import app.payment.FareCalculator;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import maps.MapUtils;

public final class NavComposable implements Function4 {
    public final int classId;
    public final Function1 onResult;
    /**
     * Cast when used: to Function1 for classId 0 and 1, to Function0 otherwise; a mismatch throws
     * ClassCastException during composition.
     */
    public final Function action;
    public final NavHostController navController;

    /**
     * Always selects the profile branch: classId is fixed at 2 and action is a Function0.
     */
    public NavComposable(Function1 onResult, Function0 action, NavHostController navController) {
        this.classId = 2;
        this.onResult = onResult;
        this.action = action;
        this.navController = navController;
    }

    /**
     * classId must be 0 or 1 here, because any other value selects the profile branch, which casts
     * action to Function0.
     */
    public NavComposable(Function1 onResult, NavHostController navController, Function1 action, int classId) {
        this.classId = classId;
        this.onResult = onResult;
        this.navController = navController;
        this.action = action;
    }

    /** The forms the tab graph builds (MultiLambda kind 6 holds its captures untyped): the profile tab. */
    public NavComposable(Object onResult, Object action, Object navController) {
        this((Function1) onResult, (Function0) action, (NavHostController) navController);
    }

    /** The home (classId 0) and intercity (1) tabs, as MultiLambda kind 6 builds them. */
    public NavComposable(Object onResult, Object navController, Object action, int classId) {
        this((Function1) onResult, (NavHostController) navController, (Function1) action, classId);
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                MomentKeeper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                Unit unit = Unit.INSTANCE;
                // The effect lambda is remembered with no key, so one SetTaxiModeAction instance
                // lasts as long as this destination stays composed.
                composer.startReplaceGroup(853399012);
                Object effect = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (effect == empty) {
                    effect = new SetTaxiModeAction(2, null);
                    composer.updateRememberedValue(effect);
                }

                Function2 effectBlock = (Function2) effect;
                composer.endReplaceGroup();
                // Keyed on Unit, which never changes, the effect launches once when the
                // destination enters composition and is not restarted on recomposition.
                EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);
                composer.startReplaceGroup(853403988);
                NavHostController navController = this.navController;
                // changed compares the controller by equality; the NavigationAction2 is rebuilt
                // when the controller differs or when the slot is empty on first composition.
                boolean changed = composer.changed(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // The second argument differs per branch: 0 here, 1 in the fare branch and 2
                    // in the profile branch.
                    remembered = new NavigationAction2(navController, 0);
                    composer.updateRememberedValue(remembered);
                }

                Function0 navAction = (Function0) remembered;
                composer.endReplaceGroup();
                MapUtils.MapScreen(this.onResult, navAction, (Function1) this.action, false, composer, 3072);
                return unit;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                MomentKeeper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                composer.startReplaceGroup(853414772);
                NavHostController navController = this.navController;
                boolean changed = composer.changed(navController);
                Object remembered = composer.rememberedValue();
                // Same remember rule as classId 0, but this branch launches no effect.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigationAction2(navController, 1);
                    composer.updateRememberedValue(remembered);
                }

                Function0 navAction = (Function0) remembered;
                composer.endReplaceGroup();
                Function1 action = (Function1) this.action;
                // The argument order differs from the map screen: the navigation action comes
                // first, then onResult, then action.
                FareCalculator.renderFare(navAction, this.onResult, action, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                MomentKeeper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                composer.startReplaceGroup(853449156);
                NavHostController navController = this.navController;
                boolean changed = composer.changed(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigationAction2(navController, 2);
                    composer.updateRememberedValue(remembered);
                }

                Function0 navAction = (Function0) remembered;
                composer.endReplaceGroup();
                Function1 onResult = this.onResult;
                // ProfileScreen takes the change bits first, then the Composer, then action cast
                // to Function0, the remembered navigation action and onResult.
                ProfileComposablesKt.ProfileScreen(0, composer, (Function0) this.action, navAction, onResult);
                return Unit.INSTANCE;
            }
        }
    }
}
