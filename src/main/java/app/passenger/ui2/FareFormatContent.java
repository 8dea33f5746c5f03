/*
 * Renders a fare amount using one of two composables chosen by kind. Kind 0 renders
 * StringUtils.FareText, and any other value renders FareCalculator.FareAmount.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FareFormatContent implements Function2 {
    public final int kind;
    public final double amount;
    public final int flags;

    /**
     * kind is the last constructor argument and flags the middle one. For example, new
     * FareFormatContent(12.5, 0, 1) draws FareAmount for 12.5.
     */
    public FareFormatContent(double d, int i, int i2) {
        this.kind = i2;
        this.amount = d;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                // The changed mask is built by ORing 1 into the stored flags and passing the
                // result through updateChangedFlags. The second invoke argument is ignored.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StringUtils.FareText(this.amount, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FareCalculator.FareAmount(this.amount, (Composer) obj, changed);
                return Unit.INSTANCE;
        }
    }
}
