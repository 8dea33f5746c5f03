/*
 * Recomposition callback that captures only a modifier and a changed mask, and on invoke re-runs
 * one of three composables with that modifier. Variant 0 calls ActionRouter.route, 1 calls
 * ModifierContent.content, and any other number calls showConfetti.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeUpdateAction implements Function2 {
    public final int $variant;
    public final Modifier $modifier;
    public final int $$changed;

    public RecomposeUpdateAction(Modifier modifier, int changed, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.$variant;
        // The composer cast and the Integer check come before the switch, so a wrong argument type
        // fails the same way in every variant.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The variant selects which composable is re-invoked.
        switch (variant) {
            case 0:
                {
                    // Each branch sets the mask's lowest bit and passes it through
                    // updateChangedFlags before calling its composable.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ActionRouter.route(this.$modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    ModifierContent.content(this.$modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    PrizeScreensKt.showConfetti(this.$modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
