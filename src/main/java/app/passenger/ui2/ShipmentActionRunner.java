/*
 * Replays one of four ModalSheet composables for a single Shipment, chosen by mode, with the
 * Composer passed to invoke. Each branch forces recomposition by setting bit 0 of the stored
 * changed flags before normalizing them.
 */
package app.passenger.ui2;

import RideLayout.ModalSheet;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.Shipment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShipmentActionRunner implements Function2 {
    /**
     * 0 replays ShipmentSummary, 1 ShipmentDetails and 2 ShipmentRoute; any other value, e.g. 3 or
     * -1, replays ShipmentStatus.
     */
    public final int mode;
    public final Shipment shipment;
    public final int changed;

    /**
     * Order is shipment, changed, mode, so mode comes last, whereas ScreenContentRunner takes
     * changed before mode.
     */
    public ShipmentActionRunner(Shipment shipment, int changed, int mode) {
        this.mode = mode;
        this.shipment = shipment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The changed value passed to invoke is only unboxed; the stored flags decide what the
        // replayed composable sees.
        switch (mode) {
            case 0:
                int summaryFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.ShipmentSummary(this.shipment, composer, summaryFlags);
                return Unit.INSTANCE;
            case 1:
                int detailsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.ShipmentDetails(this.shipment, composer, detailsFlags);
                return Unit.INSTANCE;
            case 2:
                int routeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.ShipmentRoute(this.shipment, composer, routeFlags);
                return Unit.INSTANCE;
            default:
                int statusFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.ShipmentStatus(this.shipment, composer, statusFlags);
                return Unit.INSTANCE;
        }
    }
}
