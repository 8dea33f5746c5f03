/*
 * Re-enters one of five single-step composables with a shared prompt string, a confirm callback
 * and a text-change callback. The composable is chosen by a variant number fixed at construction,
 * and the stored change mask is forwarded with its lowest bit set.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.FareCalculator;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StepLambda implements Function2<Composer, Integer, Unit> {
    public final int $tmp;
    public final String $prompt;
    public final Function0<Unit> $onConfirm;
    public final Function1<? super String, Unit> $onValueChange;
    public final int $$changed;

    /**
     * The variant selector is the last argument and the change mask the one before it.
     */
    public StepLambda(String str, Function0<Unit> function0, Function1<? super String, Unit> function1, int i, int i2) {
        this.$tmp = i2;
        this.$prompt = str;
        this.$onConfirm = function0;
        this.$onValueChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        num.intValue();
        // Variants 0 to 3 map to StepAction, StepText, ShipmentDetails and StepInfo; 4 or any
        // other value, including negatives, goes to StepPrice.
        switch (i) {
            case 0:
                // Every target takes the same three arguments in the same order, so one field set
                // serves all five.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.StepAction(this.$prompt, this.$onConfirm, this.$onValueChange, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StringUtils.StepText(this.$prompt, this.$onConfirm, this.$onValueChange, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ShipmentScreenKt.ShipmentDetails(this.$prompt, this.$onConfirm, this.$onValueChange, composer2, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.StepInfo(this.$prompt, this.$onConfirm, this.$onValueChange, composer2, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The callee expects the prompt, the confirm callback, the change callback, then
                // the composer and mask.
                FareCalculator.StepPrice(this.$prompt, this.$onConfirm, this.$onValueChange, composer2, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
