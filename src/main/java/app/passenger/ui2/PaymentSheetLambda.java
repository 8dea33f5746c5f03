/*
 * Captures the full argument list of AddressNormalizer.PaymentSheet and replays it on invoke. That
 * list covers stops, ride type, callbacks, a payment type, flags, both addresses, route figures
 * and destination coordinates. Invoking forwards every field in constructor order, together with
 * three change masks and a default mask.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentSheetLambda implements Function2<Composer, Integer, Unit> {
    public final double $destLng;
    public final String $pickupAddress;
    public final boolean $isEnabled;
    /**
     * Nullable; a null route distance or driver count reaches PaymentSheet as null.
     */
    public final Double $routeDistance;
    public final String $dropoffAddress;
    public final boolean $isLoading;
    public final Integer $driverCount;
    public final boolean $nextDay;
    public final RideType $rideType;
    public final int $$changed;
    public final int $$changed1;
    public final List $tripStops;
    public final int $$default;
    /**
     * Despite its name this field holds the PaymentType argument, tenth in both the constructor
     * and the PaymentSheet call.
     */
    public final PaymentType $savedAddresses;
    public final int $$changed2;
    public final Function0<Unit> $onDismiss;
    public final Function1<? super RideType, Unit> $onConfirm;
    public final Function0<Unit> $onEdit;
    public final Function0<Unit> $onCancel;
    public final Function1 $onRetry;
    public final double $destLat;
    public final Function1<? super String, Unit> $onOpen;
    public final Function0<Unit> $onSelect;
    public final Function0<Unit> $onOpen1;
    /**
     * Holds the RideKind argument, not a callback; it is the last argument before the composer.
     */
    public final RideKind $onChange;

    /**
     * The constructor ends with the three change masks followed by the default mask, matching the
     * order in which invoke forwards them.
     */
    public PaymentSheetLambda(List list, RideType rideType, Function1<? super RideType, Unit> function1, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05, Function1<? super String, Unit> function12, PaymentType paymentType, boolean z, String str, String str2, boolean z2, Double d, Integer num, boolean z3, double d2, double d3, Function1 function13, RideKind rideKind, int i, int i2, int i3, int i4) {
        this.$tripStops = list;
        this.$rideType = rideType;
        this.$onConfirm = function1;
        this.$onCancel = function0;
        this.$onEdit = function02;
        this.$onSelect = function03;
        this.$onOpen1 = function04;
        this.$onDismiss = function05;
        this.$onOpen = function12;
        this.$savedAddresses = paymentType;
        this.$isEnabled = z;
        // The first String parameter goes to dropoffAddress and the second to pickupAddress;
        // swapping them at the call site swaps them in the PaymentSheet call.
        this.$dropoffAddress = str;
        this.$pickupAddress = str2;
        this.$isLoading = z2;
        this.$routeDistance = d;
        this.$driverCount = num;
        this.$nextDay = z3;
        this.$destLat = d2;
        this.$destLng = d3;
        this.$onRetry = function13;
        this.$onChange = rideKind;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$default = i4;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Only the first mask gets the forcing lowest bit. The second and third masks carry flags
        // for later parameters and are only normalised, while the default mask is passed
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        RideKind rideKind = this.$onChange;
        int i = this.$$default;
        AddressNormalizer.PaymentSheet(this.$tripStops, this.$rideType, this.$onConfirm, this.$onCancel, this.$onEdit, this.$onSelect, this.$onOpen1, this.$onDismiss, this.$onOpen, this.$savedAddresses, this.$isEnabled, this.$dropoffAddress, this.$pickupAddress, this.$isLoading, this.$routeDistance, this.$driverCount, this.$nextDay, this.$destLat, this.$destLng, this.$onRetry, rideKind, composer2, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, i);
        return Unit.INSTANCE;
    }
}
