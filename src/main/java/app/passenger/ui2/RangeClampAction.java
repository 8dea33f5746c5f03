/*
 * Click callback that sends a lowered value to the callback and never goes below the captured
 * minimum.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class RangeClampAction implements Function0 {
    public final Function1 $callback;
    public final double $value;
    public final double $minValue;

    public RangeClampAction(Function1 callback, double value, double minValue) {
        this.$callback = callback;
        this.$value = value;
        this.$minValue = minValue;
    }

    @Override
    public final Object invoke() {
        // Lowers the value by 250, bounded by the minimum value.
        Double clamped = RangesKt.coerceAtLeast(this.$value - 250.0, this.$minValue);
        // For example, value 1000 with minimum 900 gives 750, which is raised to 900; value 1500
        // gives 1250, which is sent unchanged.
        this.$callback.invoke(clamped);
        return Unit.INSTANCE;
    }
}
