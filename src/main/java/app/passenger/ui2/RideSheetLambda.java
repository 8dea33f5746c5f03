/*
 * Re-invokes one of three composables, chosen by which constructor built the lambda, with the
 * stored values and the Composer passed to invoke. The untyped slots first, second and third hold
 * different types per kind and are cast back in invoke; the two booleans and the change mask are
 * passed by every kind.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Shipment;
import maps.MapUtils;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideSheetLambda implements Function2 {
    // Selects which composable this lambda re-invokes
    public final int kind;
    /**
     * Slot contents by kind: 0 holds a Date, a Function1 and a Function0; 1 holds a Shipment, a
     * Coordinate and a Modifier; 2 holds a String, a Painter and a Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    /**
     * Kind 1 constructor, even though it is declared first; kind values follow the branches in
     * invoke, not declaration order.
     */
    public RideSheetLambda(Shipment shipment, Coordinate agentCoordinate, Modifier modifier, boolean firstFlag, boolean secondFlag, int changed) {
        this.kind = 1;
        this.first = shipment;
        this.second = agentCoordinate;
        this.third = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    public RideSheetLambda(boolean firstFlag, boolean secondFlag, Date date, Function1 onSelect, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = date;
        this.second = onSelect;
        this.third = onDismiss;
        this.changed = changed;
    }

    /**
     * Kind 2 constructor, handled by the default branch of invoke; onClick goes into third even
     * though the booleans come before it in the parameter list.
     */
    public RideSheetLambda(String label, Painter painter, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed) {
        this.kind = 2;
        this.first = label;
        this.second = painter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.third = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).intValue();
        // A kind that disagreed with the slot types, such as kind 0 with a Shipment in first,
        // would throw ClassCastException here; kind is final and set only by these constructors,
        // each of which fills the slots to match.
        switch (this.kind) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AirportBookingScreensKt.AirportScheduleStep(this.firstFlag, this.secondFlag, (Date) this.first, (Function1) this.second, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShipmentScreenKt.ShipmentRouteMap((Shipment) this.first, (Coordinate) this.second, (Modifier) this.third, this.firstFlag, this.secondFlag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapUtils.LocationIconButton((String) this.first, (Painter) this.second, this.firstFlag, this.secondFlag, (Function0) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
