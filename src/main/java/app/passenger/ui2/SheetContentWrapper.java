/*
 * Restart block that calls the ComposeUtilsKt content composable again with the captured amount,
 * three booleans, dismiss callback and flags. The flags given to invoke are unboxed and then
 * ignored.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContentWrapper implements Function2 {
    public final double amount;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean visible;
    public final Function0 onDismiss;
    public final int flags;

    public SheetContentWrapper(double amount, boolean enabled, boolean expanded, boolean visible, Function0 onDismiss, int flags) {
        this.amount = amount;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int i = this.flags;
        // Sets bit 0 of the stored flags before RecomposeScopeImplKt.updateChangedFlags. Stored
        // flags 6 go in as 7, and flags that are already odd are unchanged.
        int forcedFlags = i | 1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
        double d = this.amount;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        boolean visible = this.visible;
        Function0 onDismiss = this.onDismiss;
        ComposeUtilsKt.ZainCashPaymentContent(d, enabled, expanded, visible, onDismiss, $composer, $changed);
        return Unit.INSTANCE;
    }
}
