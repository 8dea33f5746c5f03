/*
 * Rebuilds AddressNormalizer.RideSummary for one ride offer from values captured at construction.
 * These are the modifier, the PassengerDriverUi, driver and vehicle texts, four address lines,
 * timing and distance values, status toggles and three callbacks. invoke receives the Composer as
 * its first argument, rebuilds three change-flag words and forwards everything in one call, so
 * repeated invokes differ only in the Composer.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The field declaration order differs from the call order; only the constructor's parameter list
 * matches RideSummary.
 */
public final class RideSummaryInvoker implements Function2 {
    public final String $address1;
    public final String $address2;
    public final String $address3;
    public final String $address4;
    public final String $fareText;
    public final String $date;
    public final long $distance;
    public final String $driverImage;
    public final String $driverName;
    public final int $index;
    public final boolean $isDriverBusy;
    public final boolean $isDriverOnline;
    /**
     * $isExpressModeAvailable is a String and $isInstantBookingEnabled is an int; both are stored
     * and passed with those types.
     */
    public final String $isExpressModeAvailable;
    public final int $isInstantBookingEnabled;
    public final boolean $isSelected;
    public final String $price;
    /**
     * The three callbacks are only forwarded; invoke runs none of them.
     */
    public final Function0<Unit> $onAccept;
    public final Function0<Unit> $onReject;
    public final Function0<Unit> $onReady;
    public final Modifier $modifier;
    public final PassengerDriverUi $viewModel;
    public final long $timeoutInSeconds;
    public final String $vehicle;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameters are in call order, and $onReject comes before $onAccept and $onReady, unlike in
     * the field list. Same-typed runs, such as $vehicle to $price, $timeoutInSeconds and
     * $distance, or the address lines, can be swapped without a compile error.
     */
    public RideSummaryInvoker(Modifier $modifier, PassengerDriverUi $viewModel, String $vehicle, String $driverName, String $date, String $price, int $index, long $timeoutInSeconds, long $distance, String $driverImage, String $address1, String $address2, String $address3, String $address4, String $fareText, boolean $isDriverOnline, boolean $isDriverBusy, String $isExpressModeAvailable, int $isInstantBookingEnabled, boolean $isSelected, Function0<Unit> $onReject, Function0<Unit> $onAccept, Function0<Unit> $onReady, int $$changed, int $$changed1, int $$changed2) {
        this.$modifier = $modifier;
        this.$viewModel = $viewModel;
        this.$vehicle = $vehicle;
        this.$driverName = $driverName;
        this.$date = $date;
        this.$price = $price;
        this.$index = $index;
        this.$timeoutInSeconds = $timeoutInSeconds;
        this.$distance = $distance;
        this.$driverImage = $driverImage;
        this.$address1 = $address1;
        this.$address2 = $address2;
        this.$address3 = $address3;
        this.$address4 = $address4;
        this.$fareText = $fareText;
        this.$isDriverOnline = $isDriverOnline;
        this.$isDriverBusy = $isDriverBusy;
        this.$isExpressModeAvailable = $isExpressModeAvailable;
        this.$isInstantBookingEnabled = $isInstantBookingEnabled;
        this.$isSelected = $isSelected;
        this.$onReject = $onReject;
        this.$onAccept = $onAccept;
        this.$onReady = $onReady;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the first flag word gets bit 0, the forced-call marker. $$changed1 and $$changed2
        // go through updateChangedFlags with no extra bit, so stored values 0, 0, 0 become 1, 0, 0
        // before that step.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        Function0 function0 = this.$onAccept;
        Function0 function02 = this.$onReady;
        // RideSummary receives the 23 captured values, then the Composer, then the three flag
        // words in order.
        AddressNormalizer.RideSummary(this.$modifier, this.$viewModel, this.$vehicle, this.$driverName, this.$date, this.$price, this.$index, this.$timeoutInSeconds, this.$distance, this.$driverImage, this.$address1, this.$address2, this.$address3, this.$address4, this.$fareText, this.$isDriverOnline, this.$isDriverBusy, this.$isExpressModeAvailable, this.$isInstantBookingEnabled, this.$isSelected, this.$onReject, function0, function02, $composer, $changed, $changed1, $changed2);
        return Unit.INSTANCE;
    }
}
