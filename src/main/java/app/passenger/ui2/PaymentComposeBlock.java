/*
 * Re-runs the PassengerMapKt.drawMarkerPin composable with the modifier, colour, active flag,
 * label and action captured at construction. It has the (Composer, Int) shape of a Compose restart
 * block.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentComposeBlock implements Function2 {
    public final Modifier modifier;
    public final boolean active;
    public final String label;
    public final Function0 func;
    public final long color;
    public final int changed;

    public PaymentComposeBlock(Modifier modifier, long color, boolean active, String label, Function0 func, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.active = active;
        this.label = label;
        this.func = func;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed mask gets its lowest bit set and passes through updateChangedFlags
        // before the call. The second argument to invoke is ignored, so every call uses the mask
        // captured here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PassengerMapKt.drawMarkerPin(this.modifier, this.color, this.active, this.label, this.func, composer, flags);
        return Unit.INSTANCE;
    }
}
