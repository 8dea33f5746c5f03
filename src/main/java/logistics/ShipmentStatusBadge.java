package logistics;

import androidx.compose.runtime.Composer;
import app.passenger.ui2.HistoryScreens;
import com.seltetix.core.models.ShipmentStatus;

/** A shipment's status badge, called with the composer as ShipmentDetailsCardContent calls it: the history's status chip. */
public final class ShipmentStatusBadge {
    private ShipmentStatusBadge() {}

    public static void render(ShipmentStatus status, Composer composer, int changed) {
        HistoryScreens.shipmentStatusLabel(status, composer, changed);
    }
}
