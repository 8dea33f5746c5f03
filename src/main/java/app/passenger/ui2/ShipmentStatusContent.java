/*
 * Restartable wrapper that re-renders one ShipmentStatus through one of three composables. Kind 0
 * calls HistoryScreens.shipmentStatusLabel, kind 1 calls ActionRouter.shipmentStatusRow, and any
 * other value calls ModalSheet.shipmentStatusSheet. Each receives the Composer and the captured
 * changed mask with bit 0 set, via updateChangedFlags.
 */
package app.passenger.ui2;

import app.passenger.ui2.HistoryScreens;
import RideLayout.ModalSheet;
import app.payment.ActionRouter;

import com.seltetix.core.models.ShipmentStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShipmentStatusContent implements Function2 {
    public final int kind;
    public final ShipmentStatus $status;
    public final int $$changed;

    /**
     * Arguments are (status, changed mask, kind). Both ints are unchecked, so swapping them
     * silently picks a different target.
     */
    public ShipmentStatusContent(ShipmentStatus status, int i, int i1) {
        this.kind = i1;
        this.$status = status;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HistoryScreens.shipmentStatusLabel(this.$status, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActionRouter.shipmentStatusRow(this.$status, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModalSheet.shipmentStatusSheet(this.$status, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
