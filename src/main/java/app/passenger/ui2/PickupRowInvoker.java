/*
 * Draws OfferUi.OfferItem for one offer, passing back the captured PassengerOffer, ride id, active
 * and expanded flags and click callback, with the Composer given as the first argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PickupRowInvoker implements Function2 {
    public final int $$changed;
    public final boolean $isActive;
    public final boolean $isExpanded;
    public final Function0<Unit> $onClick;
    public final long $rideId;
    public final PassengerOffer $viewModel;

    /**
     * The PassengerOffer and the callback are held by reference, so every invoke passes the same
     * objects rather than copies.
     */
    public PickupRowInvoker(PassengerOffer $viewModel, long $rideId, boolean $isActive, boolean $isExpanded, Function0<Unit> $onClick, int $$changed) {
        this.$viewModel = $viewModel;
        this.$rideId = $rideId;
        this.$isActive = $isActive;
        this.$isExpanded = $isExpanded;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 forces the call before updateChangedFlags runs.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OfferUi.OfferItem(this.$viewModel, this.$rideId, this.$isActive, this.$isExpanded, this.$onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
