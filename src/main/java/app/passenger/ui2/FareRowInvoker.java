/*
 * Calls FareCalculator.FareRow again with the captured earning amount, progress flag and click
 * callback, so the same row can be redrawn with the Composer passed in as the first argument.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FareRowInvoker implements Function2 {
    public final double $earningAmount;
    public final boolean $isProgress;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    public FareRowInvoker(double $earningAmount, boolean $isProgress, Function0<Unit> $onClick, int $$changed) {
        this.$earningAmount = $earningAmount;
        this.$isProgress = $isProgress;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored word is set to mark the call as forced before updateChangedFlags
        // runs; for example, a stored 4 becomes 5.
        FareCalculator.FareRow(this.$earningAmount, this.$isProgress, this.$onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
