/*
 * Captures the arguments of AddressNormalizer.RideRequestCard and replays them on invoke with the
 * stored change mask forced. Those arguments are a ride type, enabled, selected and loading flags,
 * a price, an estimate, a distance, a select callback, a RideKind and a click callback.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.RideType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideRequestContent2 implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final boolean $loading;
    public final boolean $selected;
    public final double $distance;
    public final RideType $rideType;
    public final int $$changed;
    /**
     * Boxed and nullable, unlike distance; null passes straight through to the card.
     */
    public final Double $price;
    public final Function0<Unit> $onClick;
    public final Function1<? super RideType, Unit> $onSelect;
    public final RideKind $pricing;
    public final Integer $estimate;

    /**
     * Parameter order is ride type, enabled, selected, price, estimate, loading, distance, select
     * callback, RideKind, click callback, mask; note that loading comes after price and estimate.
     */
    public RideRequestContent2(RideType rideType, boolean z, boolean z2, Double d, Integer num, boolean z3, double d2, Function1<? super RideType, Unit> function1, RideKind rideKind, Function0<Unit> function0, int i) {
        this.$rideType = rideType;
        this.$enabled = z;
        this.$selected = z2;
        this.$price = d;
        this.$estimate = num;
        this.$loading = z3;
        this.$distance = d2;
        this.$onSelect = function1;
        this.$pricing = rideKind;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // ORing 1 sets the lowest bit, e.g. a mask of 4 becomes 5, before normalisation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AddressNormalizer.RideRequestCard(this.$rideType, this.$enabled, this.$selected, this.$price, this.$estimate, this.$loading, this.$distance, this.$onSelect, this.$pricing, this.$onClick, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
