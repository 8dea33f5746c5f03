/*
 * Holds two callbacks and a variant number, and on each invoke re-enters one of four composables
 * that take that pair of callbacks. It passes the stored change mask with its lowest bit set. The
 * variant is fixed at construction, and the same callbacks are reused on every call.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.ComposeUtilsKt;
import app.payment.StringUtils;
import rideui.RideActions;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements Function2<Composer, Integer, Unit> {
    public final int $tmp;
    public final Function0<Unit> $onPrimary;
    public final Function0<Unit> $onSecondary;
    public final int $$changed;

    /**
     * Note the order: the change mask comes third and the variant selector last, so swapping these
     * two ints silently picks a different composable.
     */
    public ActionLambda(Function0<Unit> function0, Function0<Unit> function02, int i, int i2) {
        this.$tmp = i2;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        num.intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets the lowest bit, which marks the re-entered call as forced; e.g.
                // a stored mask of 6 becomes 7 before updateChangedFlags normalises it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StringUtils.TwoActionRow(this.$onPrimary, this.$onSecondary, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.ActionPair(this.$onPrimary, this.$onSecondary, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RideActions.ActionPairMap(this.$onPrimary, this.$onSecondary, composer2, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 lands here.
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeUtilsKt.SupportScreen(this.$onPrimary, this.$onSecondary, composer2, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
