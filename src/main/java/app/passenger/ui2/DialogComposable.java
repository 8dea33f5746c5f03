/*
 * Content for two navigation destinations, invoked with an animation scope, a back-stack entry, a
 * Composer and boxed change bits. classId 0 shows the history screen and any other classId shows a
 * dialog host. Both branches pass on the same captured callback, and the dialog branch wraps it in
 * two remembered adapters that recomposition reuses until the callback instance changes.
 */
package app.passenger.ui2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import app.payment.FareCalculator;
import ui.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class DialogComposable implements Function4 {
    public final int classId;
    public final Function1 callback;

    public DialogComposable(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    /** The form MultiLambda kind 6's tab graph builds (TabComposable), its route opener untyped. */
    public DialogComposable(int classId, Object callback) {
        this(classId, (Function1) callback);
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                // These casts throw ClassCastException if the navigation host supplies other
                // types.
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeHelpers.validateNumberAndArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                HistoryScreens.historyScreen(null, this.callback, composer, 6);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ComposeHelpers.validateNumberAndArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                // Each remember block gets its own replace group so its slot stays in a fixed
                // place; a new AddMoneyCallback is built only on first composition, when the slot
                // still holds the empty marker, or when the callback is a different instance from
                // the last one seen.
                composer.startReplaceGroup(853427097);
                Function1 callback = this.callback;
                boolean changed = composer.changedInstance(callback);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed || remembered == empty) {
                    remembered = new AddMoneyCallback(0, callback);
                    composer.updateRememberedValue(remembered);
                }

                // The slot table stores Object, so the value is cast back to the Function2 built
                // above.
                Function2 content = (Function2) remembered;
                composer.endReplaceGroup();
                // The second group applies the same rule to the route mapper and is keyed on the
                // same callback, so a new callback rebuilds both adapters together.
                composer.startReplaceGroup(853439366);
                boolean changedAgain = composer.changedInstance(callback);
                Object rememberedRoute = composer.rememberedValue();
                if (changedAgain || rememberedRoute == empty) {
                    rememberedRoute = new RouteCallbackMapper(6, callback);
                    composer.updateRememberedValue(rememberedRoute);
                }

                Function1 onRoute = (Function1) rememberedRoute;
                composer.endReplaceGroup();
                // Because both adapters are remembered, FareCalculator.dialogHost receives the
                // same instances on every recomposition until the callback changes.
                FareCalculator.dialogHost(null, content, onRoute, composer, 6, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
