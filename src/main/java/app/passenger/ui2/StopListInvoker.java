/*
 * Calls FareCalculator.StopList again with the captured list of Double stops, the suggested fare
 * and the update callback, taking the Composer from the first argument.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StopListInvoker implements Function2 {
    public final int $$changed;
    /**
     * The list is held by reference, so changes made to it elsewhere are visible on the next
     * invoke.
     */
    public final List<Double> $stops;
    public final double $suggestedFare;
    public final Function1<Double, Unit> $updateSuggestedFare;

    public StopListInvoker(List<Double> $stops, double $suggestedFare, Function1<Double, Unit> $updateSuggestedFare, int $$changed) {
        this.$stops = $stops;
        this.$suggestedFare = $suggestedFare;
        this.$updateSuggestedFare = $updateSuggestedFare;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 marks the call as forced before updateChangedFlags; the callback is passed on, not
        // called here.
        FareCalculator.StopList(this.$stops, this.$suggestedFare, this.$updateSuggestedFare, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
