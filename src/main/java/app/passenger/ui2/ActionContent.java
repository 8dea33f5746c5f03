/*
 * One Function2 class serves three composables that share the signature (Function0, Function1,
 * Composer, int), and kind picks which one invoke re-calls with the captured callbacks. Kind 0
 * goes to HistoryScreens.historyScreen, kind 1 to PaymentComposables.PaymentTypeField, and every
 * other value to ActionRouter.dismissibleContent.
 */
package app.passenger.ui2;

import app.passenger.ui2.HistoryScreens;
import app.payment.ActionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {
    /**
     * Set from the last constructor argument, and it is the only thing that separates the three
     * targets.
     */
    public final int kind;
    public final Function1 $content;
    public final int $$changed;
    public final Function0 $onDismissRequest;

    /**
     * Argument order is (dismiss callback, content, changed mask, kind). Both trailing ints are
     * unchecked, so swapping them would use the mask as the selector.
     */
    public ActionContent(Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.$onDismissRequest = function0;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each branch casts the first argument to Composer and unboxes the second only to
                // enforce its Integer type, then forwards changed | 1 through updateChangedFlags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryScreens.historyScreen(this.$onDismissRequest, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentComposables.PaymentTypeField(this.$onDismissRequest, this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActionRouter.dismissibleContent(this.$onDismissRequest, this.$content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
