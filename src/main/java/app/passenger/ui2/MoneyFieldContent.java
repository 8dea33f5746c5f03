/*
 * Renders StringUtils.MoneyField with a captured amount and retry callback.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MoneyFieldContent implements Function2 {
    public final double amount;
    public final Function0 onRetry;
    public final int flags;

    public MoneyFieldContent(double d, Function0 function0, int i) {
        this.amount = d;
        this.onRetry = function0;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The changed mask is the stored flags with 1 ORed in, passed through updateChangedFlags.
        // The second invoke argument is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StringUtils.MoneyField(this.amount, this.onRetry, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
