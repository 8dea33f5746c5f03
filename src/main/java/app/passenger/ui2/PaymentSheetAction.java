/*
 * Calls one of two OfferUi composables again with a stored PassengerOffer and colour. Variant 0
 * draws TierProgressBar, and any other variant draws TierProgressLabel. invoke takes the Composer
 * as its first argument, sets bit 0 of the stored changed mask before updateChangedFlags, and
 * returns Unit.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentSheetAction implements Function2 {
    public final int variant;
    public final PassengerOffer $$this$item;
    /**
     * Passed unchanged as the second argument to whichever composable runs.
     */
    public final long $color;
    public final int $$changed;

    public PaymentSheetAction(PassengerOffer pulsingDotScope, long color, int changed, int variant) {
        this.variant = variant;
        this.$$this$item = pulsingDotScope;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OfferUi.TierProgressBar(this.$$this$item, this.$color, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                OfferUi.TierProgressLabel(this.$$this$item, this.$color, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
