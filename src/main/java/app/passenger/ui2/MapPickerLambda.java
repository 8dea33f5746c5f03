/*
 * Captures every argument of AirportBookingScreensKt.AirportMapStep so the call can be repeated.
 * invoke receives a Composer and runs AirportMapStep again with the stored values and that
 * Composer. The two stored masks are normalised through RecomposeScopeImplKt.updateChangedFlags on
 * each call, not at construction.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapPickerLambda implements Function2 {

    public final LatLng origin;
    public final LatLng destination;
    public final String title;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 onClear;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final String subtitle;
    public final String hint;
    /**
     * changedFlags and changedFlags2 are forwarded, after normalising, as the last two int
     * arguments of AirportMapStep.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public MapPickerLambda(LatLng origin, LatLng destination, String title, boolean enabled, Function1 onSelect, Function0 onClear, Function0 onConfirm, Function0 onCancel, Function0 onDismiss, String subtitle, String hint, int changedFlags, int changedFlags2) {
        this.origin = origin;
        this.destination = destination;
        this.title = title;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.hint = hint;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).intValue();
        // Only the first mask is ORed with 1 first, so its bit 0 is always set: a stored 4 becomes
        // 5 before updateChangedFlags. The second mask is normalised as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedSecondFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The order must match AirportMapStep exactly. title, subtitle and hint are all Strings
        // and the four Function0 callbacks share one type, so swapping two would still compile
        // while passing values to the wrong parameters.
        AirportBookingScreensKt.AirportMapStep(this.origin, this.destination, this.title, this.enabled, this.onSelect, this.onClear, this.onConfirm, this.onCancel, this.onDismiss, this.subtitle, this.hint, composer, updatedFlags, updatedSecondFlags);
        return Unit.INSTANCE;
    }
}
