/*
 * Wraps one airport pricing config and a callback into a no-argument action: invoking it hands the
 * stored config to the callback and returns Unit, so it fits wherever a Function0 is expected.
 */
package app.passenger.ui2;

import com.seltetix.core.models.AirportTaxiPricingConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AirportConfigAction implements Function0 {
    public final Function1 callback;
    public final AirportTaxiPricingConfig.AirportConfig config;

    public AirportConfigAction(Function1 callback, AirportTaxiPricingConfig.AirportConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.config);
        return Unit.INSTANCE;
    }
}
