/*
 * Stores one Ride with change flags and, on invoke, redraws a ride composable chosen by kind,
 * passing the flags first, then the Composer, then the ride. Kind 0 draws
 * RideLayout.MapUtils.drawRideOverlay. Kinds 1 and 2 draw FareCalculator.drawRideCard and
 * drawRideDetails, and any other value draws drawRideActions. Every branch unboxes the Integer
 * argument without using it and returns Unit.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import app.ride.RideLayout;

import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambdas for the ride composables; {@code kind} selects which one is re-invoked.
 */
public final class RideActionLambda3 implements Function2 {

    /**
     * Ride passed to the composable.
     */
    public final Ride ride;

    /**
     * Compose change flags of the original call.
     */
    public final int changedFlags;

    /**
     * Fixed at construction; values above 2 or below 0 fall to the default branch.
     */
    public final int kind;

    public RideActionLambda3(Ride ride, int changedFlags, int kind) {
        this.kind = kind;
        this.ride = ride;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changedFlags 4 gives 5 before updateChangedFlags; every branch repeats
                // this step.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RideLayout.MapUtils.drawRideOverlay(flags, composer, this.ride);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FareCalculator.drawRideCard(flags, composer, this.ride);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FareCalculator.drawRideDetails(flags, composer, this.ride);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FareCalculator.drawRideActions(flags, composer, this.ride);
                return Unit.INSTANCE;
            }
        }
    }
}
