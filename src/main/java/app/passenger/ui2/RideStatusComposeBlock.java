/*
 * One restart block for two status views of a RideStatus. Index 0 re-runs
 * FareCalculator.RideStatusChip, and any other index re-runs HistoryScreens.rideStatusLabel, each
 * with the same status and flags.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import com.seltetix.core.models.RideStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideStatusComposeBlock implements Function2 {
    public final int index;
    public final RideStatus status;
    public final int changed;

    /**
     * The status comes first and the branch selector last, so it is easy to swap changed and index
     * by mistake, since both are ints.
     */
    public RideStatusComposeBlock(RideStatus status, int changed, int index) {
        this.index = index;
        this.status = status;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        switch (index) {
            case 0:
                {
                    // Both branches set the lowest bit of the captured mask before
                    // updateChangedFlags, and ignore invoke's second argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    FareCalculator.RideStatusChip(this.status, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HistoryScreens.rideStatusLabel(this.status, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
