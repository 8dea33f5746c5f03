/*
 * Click callback that passes the captured price raised by 250 to the callback; for example, 1000.0
 * is sent as 1250.0, and no upper bound is applied.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PriceOffsetAction implements Function0 {
    public final Function1 $callback;
    public final double $price;

    public PriceOffsetAction(Function1 callback, double price) {
        this.$callback = callback;
        this.$price = price;
    }

    @Override
    public final Object invoke() {
        Double valueOf = Double.valueOf(this.$price + 250.0d);
        this.$callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
