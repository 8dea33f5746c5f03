/*
 * Draws OfferUi.ClaimButton for one ride, passing the captured ride id, active and expanded flags
 * and click callback along with the Composer received as the first argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideRowInvoker implements Function2 {
    public final int $$changed;
    public final boolean $isActive;
    public final boolean $isExpanded;
    public final Function0<Unit> $onClick;
    public final long $rideId;

    public RideRowInvoker(long $rideId, boolean $isActive, boolean $isExpanded, Function0<Unit> $onClick, int $$changed) {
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
        // The flag word gets bit 0 set, marking a forced call, and goes through updateChangedFlags
        // inline; a stored 6 becomes 7 before that step.
        OfferUi.ClaimButton(this.$rideId, this.$isActive, this.$isExpanded, this.$onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
