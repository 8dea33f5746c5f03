/*
 * Bundles the full argument list of AddressNormalizer.rideControls and passes it again when
 * invoked with a composer. The list includes a Ride, the PassengerDriverUi host, a RideRepository,
 * several callbacks and optional amounts. Nothing is computed from these values; they pass through
 * in constructor order, with the composer and adjusted flags added at the end.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import app.ride.RideRepository;
import com.seltetix.core.models.Ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideContentLambda2 implements Function2 {
    public final Ride ride;
    public final PassengerDriverUi host;
    public final RideRepository state;
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final Function1 onChange;
    public final Function0 onRetry;
    public final Function1 onPick;
    /**
     * amount, minAmount and maxAmount are boxed Doubles that go to rideControls as they are, so a
     * null passes through here without being unboxed.
     */
    public final Double amount;
    public final boolean enabled;
    public final int count;
    public final Double minAmount;
    public final Double maxAmount;
    public final Function0 onDone;
    public final int changed;
    public final int changedAlt;
    public final int flags;

    public RideContentLambda2(Ride ride, PassengerDriverUi host, RideRepository state, Function1 onSelect, Function0 onCancel, Function1 onChange, Function0 onRetry, Function1 onPick, Double amount, boolean enabled, int count, Double minAmount, Double maxAmount, Function0 onDone, int changed, int changedAlt, int flags) {
        this.ride = ride;
        this.host = host;
        this.state = state;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.onPick = onPick;
        this.amount = amount;
        this.enabled = enabled;
        this.count = count;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.onDone = onDone;
        this.changed = changed;
        this.changedAlt = changedAlt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flag words are treated differently. changed is ORed with 1 before
        // updateChangedFlags, changedAlt goes through updateChangedFlags unmodified, and flags is
        // passed raw, so changed 2 and changedAlt 2 give updateChangedFlags(3) and
        // updateChangedFlags(2).
        AddressNormalizer.rideControls(this.ride, this.host, this.state, this.onSelect, this.onCancel, this.onChange, this.onRetry, this.onPick, this.amount, this.enabled, this.count, this.minAmount, this.maxAmount, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedAlt), this.flags);
        return Unit.INSTANCE;
    }
}
