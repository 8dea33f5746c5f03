/*
 * Redraws FareCalculator.FareSlider from the captured maximum fare, breakdown toggle and three
 * callbacks, using the Composer passed in as its first argument.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FareSliderInvoker implements Function2 {
    public final double $maxFare;
    public final boolean $showFareBreakdown;
    public final Function0<Unit> $onValueChangeFinished;
    public final Function0<Unit> $onValueChange;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    /**
     * The constructor takes onValueChange before onValueChangeFinished, which is the reverse of
     * the field order. invoke forwards them in the constructor's order, so callers must follow
     * argument positions, not field order.
     */
    public FareSliderInvoker(double $maxFare, boolean $showFareBreakdown, Function0<Unit> $onValueChange, Function0<Unit> $onValueChangeFinished, Function0<Unit> $onClick, int $$changed) {
        this.$maxFare = $maxFare;
        this.$showFareBreakdown = $showFareBreakdown;
        this.$onValueChange = $onValueChange;
        this.$onValueChangeFinished = $onValueChangeFinished;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 marks the call as forced before updateChangedFlags runs.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FareCalculator.FareSlider(this.$maxFare, this.$showFareBreakdown, this.$onValueChange, this.$onValueChangeFinished, this.$onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
