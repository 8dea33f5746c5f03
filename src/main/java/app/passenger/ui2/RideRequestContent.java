/*
 * Re-invokes BookingSubmitter.rideRequest with the ride request captured at construction. The
 * request covers title, pickup and dropoff coordinates, stops, ride and payment types, click
 * callbacks, loading and enabled states, note, fare, optional discount and optional eta. Two
 * stored flag words are normalised so that the callee receives flags from the original
 * composition. The changed argument is only unboxed, so a null value throws.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideType;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideRequestContent implements Function2 {
    public final String title;
    public final LatLng pickup;
    public final LatLng dropoff;
    /**
     * Raw List passed straight through. No element type or emptiness is checked here.
     */
    public final List stops;
    public final RideType rideType;
    public final Function1 onRideTypeSelected;
    public final Function0 onPickupClick;
    public final Function0 onDropoffClick;
    public final Function0 onStopsClick;
    public final Function0 onPaymentClick;
    public final Function0 onConfirm;
    public final Function1 onPaymentTypeSelected;
    public final PaymentType paymentType;
    public final boolean loading;
    public final String note;
    public final boolean enabled;
    /**
     * Primitive double, so it is always present, unlike discount and eta.
     */
    public final double fare;
    /**
     * Nullable boxed values are forwarded as they are, so the callee must handle a null discount
     * or eta.
     */
    public final Double discount;
    public final Integer eta;
    public final int changedFlags;
    /**
     * Second flag word required by the callee's long parameter list. It is normalised without the
     * lowest bit set.
     */
    public final int changedFlags1;

    public RideRequestContent(String title, LatLng pickup, LatLng dropoff, List stops, RideType rideType, Function1 onRideTypeSelected, Function0 onPickupClick, Function0 onDropoffClick, Function0 onStopsClick, Function0 onPaymentClick, Function0 onConfirm, Function1 onPaymentTypeSelected, PaymentType paymentType, boolean loading, String note, boolean enabled, double fare, Double discount, Integer eta, int changedFlags, int changedFlags1) {
        this.title = title;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.stops = stops;
        this.rideType = rideType;
        this.onRideTypeSelected = onRideTypeSelected;
        this.onPickupClick = onPickupClick;
        this.onDropoffClick = onDropoffClick;
        this.onStopsClick = onStopsClick;
        this.onPaymentClick = onPaymentClick;
        this.onConfirm = onConfirm;
        this.onPaymentTypeSelected = onPaymentTypeSelected;
        this.paymentType = paymentType;
        this.loading = loading;
        this.note = note;
        this.enabled = enabled;
        this.fare = fare;
        this.discount = discount;
        this.eta = eta;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer activeComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The first word gets the lowest bit; for example, 2 becomes 3. The second word, on the
        // next line, is not altered before normalising.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Argument order must match the constructor order, then composer and the two flag words.
        // Several neighbours share a type, such as the five Function0 handlers, so a swap would
        // not be caught by the compiler.
        BookingSubmitter.rideRequest(this.title, this.pickup, this.dropoff, this.stops, this.rideType, this.onRideTypeSelected, this.onPickupClick, this.onDropoffClick, this.onStopsClick, this.onPaymentClick, this.onConfirm, this.onPaymentTypeSelected, this.paymentType, this.loading, this.note, this.enabled, this.fare, this.discount, this.eta, activeComposer, updatedFlags, updatedFlags1);
        return Unit.INSTANCE;
    }
}
