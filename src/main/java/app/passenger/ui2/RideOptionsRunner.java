/*
 * Holds the 21 arguments of a LogisticsComposables.RideSummary call and replays it when invoked
 * with a Composer, so the summary can be recomposed on its own. The changed value passed in is
 * ignored; three stored masks are normalized and used instead.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideOptionsRunner implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final LatLng pickup;
    public final LatLng destination;
    public final List stops;
    public final RideType rideType;
    public final Function1 onStart;
    public final Function0 onRateRide;
    public final Function0 onCancelDeparture;
    public final Function0 onOtherAction;
    public final Function0 onCancel;
    public final Function0 onClickTake;
    public final Function1 onDismiss;
    public final PaymentType paymentType;
    public final boolean otherRideKind;
    public final String subtitle;
    public final boolean show;
    public final double price;
    public final Double tip;
    public final Integer dismissStyle;
    public final RideKind popupStyle;
    /**
     * Compose changed-flag ints for RideSummary's 21 parameters, split over three ints in
     * parameter order and passed back after updateChangedFlags.
     */
    public final int mask0;
    public final int mask1;
    public final int mask2;

    /**
     * Parameters are taken in exactly the order RideSummary expects, with the three masks last.
     */
    public RideOptionsRunner(Modifier modifier, String label, LatLng pickup, LatLng destination, List stops, RideType rideType, Function1 onStart, Function0 onRateRide, Function0 onCancelDeparture, Function0 onOtherAction, Function0 onCancel, Function0 onClickTake, Function1 onDismiss, PaymentType paymentType, boolean otherRideKind, String subtitle, boolean show, double price, Double tip, Integer dismissStyle, RideKind popupStyle, int mask0, int mask1, int mask2) {
        this.modifier = modifier;
        this.label = label;
        this.pickup = pickup;
        this.destination = destination;
        this.stops = stops;
        this.rideType = rideType;
        this.onStart = onStart;
        this.onRateRide = onRateRide;
        this.onCancelDeparture = onCancelDeparture;
        this.onOtherAction = onOtherAction;
        this.onCancel = onCancel;
        this.onClickTake = onClickTake;
        this.onDismiss = onDismiss;
        this.paymentType = paymentType;
        this.otherRideKind = otherRideKind;
        this.subtitle = subtitle;
        this.show = show;
        this.price = price;
        this.tip = tip;
        this.dismissStyle = dismissStyle;
        this.popupStyle = popupStyle;
        this.mask0 = mask0;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // OR-ing 1 sets the force bit in the first mask so the replayed RideSummary recomposes
        // instead of skipping; the second and third masks get no force bit because Compose reads
        // it only from the first int.
        int updated0 = RecomposeScopeImplKt.updateChangedFlags(this.mask0 | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.mask1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.mask2);
        // The nullable dismissStyle and popupStyle pass through unchanged, so a null reaches
        // RideSummary as null.
        Integer dismissStyle = this.dismissStyle;
        RideKind popupStyle = this.popupStyle;

        // Several callbacks share the Function0 type, e.g. onCancel and onClickTake, so reordering
        // them here would compile yet wire the wrong action; the same holds for label and
        // subtitle.
        LogisticsComposables.RideSummary(this.modifier, this.label, this.pickup, this.destination, this.stops, this.rideType, this.onStart, this.onRateRide, this.onCancelDeparture, this.onOtherAction, this.onCancel, this.onClickTake, this.onDismiss, this.paymentType, this.otherRideKind, this.subtitle, this.show, this.price, this.tip, dismissStyle, popupStyle, composer, updated0, updated1, updated2);
        return Unit.INSTANCE;
    }
}
