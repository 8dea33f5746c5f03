/*
 * Recomposition callback that re-runs one of three composables with arguments captured at
 * construction, using a variant that each constructor sets. Fields have loose types (Object,
 * Function), so the same slots can hold either a ride, its screen state and callbacks, or four
 * strings and callbacks. Invoke casts each slot back to the type its branch needs. Which
 * constructor filled a slot, not the field's name, decides what that slot holds.
 */
package app.passenger.ui2;

import app.payment.RidePaymentScreens;

import com.seltetix.core.models.Ride;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rides.RideScreenState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideScreenContent5 implements Function2 {
    /**
     * 0, 1 or 2, set by the constructor used; any value other than 0 and 1 takes the string
     * branch.
     */
    public final int $variant;
    public final Object $ride;
    public final Object $tourProgress;
    public final Object $onCancel;
    public final Function1 $tourSnapTo;
    public final Object $onRetry;
    public final Function1 $onDismiss;
    public final Function $onCancel2;
    public final Function $onRetry2;
    /**
     * Changed mask captured at construction; each branch sets its lowest bit and passes it through
     * updateChangedFlags.
     */
    public final int $$changed;

    /**
     * Variant 1, for ridePaymentSheet: onCancel, onRetry, onCancel2 and onRetry2 hold no-argument
     * functions, while tourSnapTo and onDismiss hold one-argument functions.
     */
    public RideScreenContent5(Ride ride, RideScreenState tourProgress, Function0 onCancel, Function1 tourSnapTo,
            Function0 onRetry, Function1 onDismiss, Function0 onCancel2, Function0 onRetry2, int changed) {
        this.$variant = 1;
        this.$ride = ride;
        this.$tourProgress = tourProgress;
        this.$onCancel = onCancel;
        this.$tourSnapTo = tourSnapTo;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$onCancel2 = onCancel2;
        this.$onRetry2 = onRetry2;
        this.$$changed = changed;
    }

    /**
     * Variant 0, for rideActionsSheet: here onCancel2 and onRetry2 hold one-argument functions,
     * and onCancel and onRetry hold no-argument functions.
     */
    public RideScreenContent5(Ride ride, RideScreenState tourProgress, Function1 tourSnapTo, Function1 onDismiss,
            Function0 onCancel, Function1 onCancel2, Function1 onRetry2, Function0 onRetry, int changed) {
        this.$variant = 0;
        this.$ride = ride;
        this.$tourProgress = tourProgress;
        this.$tourSnapTo = tourSnapTo;
        this.$onDismiss = onDismiss;
        this.$onCancel = onCancel;
        this.$onCancel2 = onCancel2;
        this.$onRetry2 = onRetry2;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    /**
     * Variant 2, for serviceDetailsSection: ride, tourProgress, onCancel and onRetry hold strings,
     * and all four function slots hold one-argument functions.
     */
    public RideScreenContent5(String ride, String tourProgress, String onCancel, String onRetry, Function1 tourSnapTo,
            Function1 onDismiss, Function1 onCancel2, Function1 onRetry2, int changed) {
        this.$variant = 2;
        this.$ride = ride;
        this.$tourProgress = tourProgress;
        this.$onCancel = onCancel;
        this.$onRetry = onRetry;
        this.$tourSnapTo = tourSnapTo;
        this.$onDismiss = onDismiss;
        this.$onCancel2 = onCancel2;
        this.$onRetry2 = onRetry2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The variant selects which composable is re-invoked with the captured arguments.
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    // Each cast must match what the variant's constructor stored; reading a slot
                    // through another variant's branch would throw ClassCastException.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // Arguments go out in the variant-0 constructor's order: tourSnapTo and
                    // onDismiss come before onCancel, and onRetry comes last.
                    RideSheets.rideActionsSheet((Ride) this.$ride, (RideScreenState) this.$tourProgress,
                            this.$tourSnapTo, this.$onDismiss, (Function0) this.$onCancel, (Function1) this.$onCancel2,
                            (Function1) this.$onRetry2, (Function0) this.$onRetry, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    Ride ride = (Ride) this.$ride;
                    Function0 onCancel2 = (Function0) this.$onCancel2;
                    Function0 onRetry2 = (Function0) this.$onRetry2;
                    // Arguments follow the variant-1 constructor's order, with onCancel before
                    // tourSnapTo and onRetry before onDismiss.
                    RidePaymentScreens.ridePaymentSheet(ride, (RideScreenState) this.$tourProgress,
                            (Function0) this.$onCancel, this.$tourSnapTo, (Function0) this.$onRetry, this.$onDismiss,
                            onCancel2, onRetry2, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // The four string slots come first, followed by the four one-argument
                    // functions, again in constructor order.
                    ServiceDetailsScreens.serviceDetailsSection((String) this.$ride, (String) this.$tourProgress,
                            (String) this.$onCancel, (String) this.$onRetry, this.$tourSnapTo, this.$onDismiss,
                            (Function1) this.$onCancel2, (Function1) this.$onRetry2, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
