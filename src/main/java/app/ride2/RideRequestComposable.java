/*
 * Stores every argument of one RideComposables.RideRequest call so the Compose runtime can re-run
 * that call with a Composer. Nothing is computed from the values. invoke only forwards them in
 * constructor order, together with two adjusted change-flag ints.
 */
package app.ride2;

import app.passenger.ui2.RideKind;
import payment.RideComposables;
import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideRequestComposable implements Function2 {
    public final LatLng origin;
    public final LatLng destination;
    public final LatLng stop;
    public final String title;
    public final String subtitle;
    public final String note;
    /**
     * price and seatCount are boxed and may be null. They are forwarded as they are, with no
     * default substituted.
     */
    public final Double price;
    public final Integer seatCount;
    public final float distance;
    /**
     * The list is kept by reference, so later changes to it by its owner show up when the call is
     * replayed.
     */
    public final List stops;
    public final RideType rideType;
    public final RideKind vehicleType;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onEdit;
    public final Function0 onDismiss;
    public final Function0 onRefresh;
    public final int changedFlags;
    public final int changedFlags2;

    public RideRequestComposable(LatLng latLng, LatLng latLng2, LatLng latLng3, String str, String str2, String str3, Double d, Integer num, float f, List list, RideType rideType, RideKind rideKind, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int i, int i2) {
        this.origin = latLng;
        this.destination = latLng2;
        this.stop = latLng3;
        this.title = str;
        this.subtitle = str2;
        this.note = str3;
        this.price = d;
        this.seatCount = num;
        this.distance = f;
        this.stops = list;
        this.rideType = rideType;
        this.vehicleType = rideKind;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onRetry = function03;
        this.onEdit = function04;
        this.onDismiss = function05;
        this.onRefresh = function06;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        LatLng latLng = this.origin;
        LatLng latLng2 = this.destination;
        LatLng latLng3 = this.stop;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.note;
        Double d = this.price;
        Integer num = this.seatCount;
        float f = this.distance;
        List list = this.stops;
        RideType rideType = this.rideType;
        RideKind rideKind = this.vehicleType;
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onRetry;
        Function0 function04 = this.onEdit;
        Function0 function05 = this.onDismiss;
        Function0 function06 = this.onRefresh;
        // Only the first flag word gets bit 0 set before updateChangedFlags; the second is
        // adjusted as stored. A stored first word of 0b10 enters as 0b11. Swapping the two words
        // would hand RideRequest flags that belong to the other parameter group.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // obj must be the Composer, or the cast throws. The fields go out in exactly constructor
        // order. Swapping two same-typed parameters, such as two Function0 actions, would compile
        // and still wire the wrong action.
        RideComposables.RideRequest(latLng, latLng2, latLng3, str, str2, str3, d, num, f, list, rideType, rideKind, function0, function02, function03, function04, function05, function06, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
