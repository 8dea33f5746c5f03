/*
 * Callback that hands something taken from the captured shipment to the captured one-argument
 * callback, chosen by variant. Variants 0 and 2 pass the shipment id, and 1 passes the shipment
 * object itself. Any other number passes the logistics service type. The receiver must therefore
 * accept whatever type its variant sends.
 */
package app.passenger.ui2;

import com.seltetix.core.models.LogisticsServiceType;
import com.seltetix.core.models.Shipment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShipmentAction implements Function0 {
    public final int $variant;
    public final Function1 $callback;
    public final Shipment $shipment;

    public ShipmentAction(Function1 callback, Shipment shipment, int variant) {
        this.$variant = variant;
        this.$callback = callback;
        this.$shipment = shipment;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                {
                    String id = this.$shipment.getId();
                    this.$callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.$callback.invoke(this.$shipment);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String id = this.$shipment.getId();
                    this.$callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default branch, used for 3 or any other unlisted variant: the service type
                    // is read from the shipment at invoke time.
                    LogisticsServiceType serviceType = this.$shipment.getServiceType();
                    this.$callback.invoke(serviceType);
                    return Unit.INSTANCE;
                }
        }
    }
}
