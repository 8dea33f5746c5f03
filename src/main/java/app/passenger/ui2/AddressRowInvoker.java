/*
 * Rebuilds a labeled-value row by handing the captured label, value, verification id and index to
 * HistoryScreens.labeledValue, together with the Composer received as the first argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressRowInvoker implements Function2 {
    public final int $$changed;
    public final int $index;
    public final String $label;
    public final String $value;
    public final long $verificationId;

    public AddressRowInvoker(String $label, String $value, long $verificationId, int $$changed, int $index) {
        this.$label = $label;
        this.$value = $value;
        this.$verificationId = $verificationId;
        this.$$changed = $$changed;
        this.$index = $index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set so Compose treats the call as forced, and the word then goes through
        // updateChangedFlags; $index is passed unchanged after it.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HistoryScreens.labeledValue(this.$label, this.$value, this.$verificationId, $composer, $changed, this.$index);
        return Unit.INSTANCE;
    }
}
