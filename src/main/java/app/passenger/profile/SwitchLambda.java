/*
 * Replays one of four composable row calls, picked by kind: 0 runs ClockUtils.ClockRow, 1 runs
 * VehicleOptionRow, 2 runs PaymentTypeRow, and any other value runs showRouteMap. The untyped
 * first and second fields are cast to what the chosen branch expects, so each constructor must be
 * paired with a matching kind.
 */
package app.passenger.profile;

import app.passenger.ui2.LogisticsVehiclePreset;
import app.passenger.ui2.LogisticsComposables;
import app.passenger.ui2.BookingSubmitter;

import app.payment.FareCalculator;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.PaymentType;

import components.ClockUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchLambda implements Function2 {
    /**
     * The first constructor fixes this at 0 and the third at 3; only the second lets the caller
     * choose it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;

    public SwitchLambda(int changed, Function0 function0, Modifier modifier, boolean flag) {
        this.kind = 0;
        this.first = function0;
        this.second = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Kind must be 1 with a LogisticsVehiclePreset or 2 with a PaymentType, because invoke casts
     * obj to that branch's type and a mismatch throws ClassCastException.
     */
    public SwitchLambda(Object obj, boolean flag, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.flag = flag;
        this.second = function0;
        this.changed = changed;
    }

    public SwitchLambda(LatLng latLng, LatLng latLng2, boolean flag, int changed) {
        this.kind = 3;
        this.first = latLng;
        this.second = latLng2;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        switch (kind) {
            case 0:
                // Calling getClass here, and intValue in the other branches, only makes a null
                // Integer throw; its value is discarded.
                number.getClass();
                // ClockRow takes the flags first and the composer second, unlike the other calls.
                // As in every branch, the lowest bit is forced on, so 4 becomes 5.
                ClockUtils.ClockRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (Function0) this.first, (Modifier) this.second, this.flag);
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogisticsComposables.VehicleOptionRow((LogisticsVehiclePreset) this.first, this.flag, (Function0) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FareCalculator.PaymentTypeRow((PaymentType) this.first, this.flag, (Function0) this.second, composer, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, so both fields must be LatLng values, as
            // the third constructor ensures.
            default:
                number.intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookingSubmitter.showRouteMap((LatLng) this.first, (LatLng) this.second, this.flag, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
