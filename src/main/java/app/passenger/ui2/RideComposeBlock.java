/*
 * Restart block for two ride composables. The constructor used decides which one runs, because the
 * two overloads differ only in the order of their Function0 and Modifier parameters. (Ride,
 * Function0, Modifier, int) selects FareCalculator.RideCard, and (Ride, Modifier, Function0, int)
 * selects ComposeUtilsKt.RideBanner.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;
import app.payment.FareCalculator;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideComposeBlock implements Function2 {
    /**
     * Set to 1 by the first constructor and 0 by the second; any non-zero value takes the RideCard
     * branch.
     */
    public final int delegate;
    public final Function0 func;
    public final Ride ride;
    public final Modifier modifier;
    public final int changed;

    public RideComposeBlock(Ride ride, Function0 func, Modifier modifier, int changed) {
        this.delegate = 1;
        this.ride = ride;
        this.func = func;
        this.modifier = modifier;
        this.changed = changed;
    }

    public RideComposeBlock(Ride ride, Modifier modifier, Function0 func, int changed) {
        this.delegate = 0;
        this.ride = ride;
        this.modifier = modifier;
        this.func = func;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int delegate = this.delegate;
        Composer composer = (Composer) obj;
        switch (delegate) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Both callees take the flags and composer first, then the ride, action and
                    // modifier, unlike the other restart blocks here. The mask gets its lowest bit
                    // set before updateChangedFlags.
                    ComposeUtilsKt.RideBanner(flags, composer, this.ride, this.func, this.modifier);
                    return Unit.INSTANCE;
                }
            default:
                FareCalculator.RideCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.ride, this.func, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
