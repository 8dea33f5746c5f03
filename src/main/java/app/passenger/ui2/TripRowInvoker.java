/*
 * Draws OfferUi.OfferCard for one trip, passing the captured PassengerOffer, trip id and
 * $pickupLongitude with the Composer from the first argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TripRowInvoker implements Function2 {
    public final int $$changed;
    /**
     * $pickupLongitude is a long, like $tripId; both go to OfferCard unchanged.
     */
    public final long $pickupLongitude;
    public final long $tripId;
    public final PassengerOffer $viewModel;

    public TripRowInvoker(PassengerOffer $viewModel, long $tripId, long $pickupLongitude, int $$changed) {
        this.$viewModel = $viewModel;
        this.$tripId = $tripId;
        this.$pickupLongitude = $pickupLongitude;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 marks the call as forced before updateChangedFlags runs.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OfferUi.OfferCard(this.$viewModel, this.$tripId, this.$pickupLongitude, $composer, $changed);
        return Unit.INSTANCE;
    }
}
