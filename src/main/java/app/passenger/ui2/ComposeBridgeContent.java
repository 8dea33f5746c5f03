/*
 * Restart block for two step composables. Invoking it runs
 * AirportBookingScreensKt.AirportDirectionStep again for kind 0, or StringUtils.SelectionStep for
 * any other kind, with the captured title, click callback and flags.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBridgeContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function1 onClick;
    public final int flags;

    public ComposeBridgeContent(String title, Function1 onClick, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                int i2 = this.flags;
                // Sets bit 0 of the stored flags before RecomposeScopeImplKt.updateChangedFlags
                // adjusts them, so stored flags 4 go in as 5. The flags passed to invoke are
                // unboxed above and then ignored.
                int forcedFlags = i2 | 1;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                String title = this.title;
                Function1 onClick = this.onClick;
                AirportBookingScreensKt.AirportDirectionStep(title, onClick, $composer, $changed);
                return Unit.INSTANCE;
            default:
                // Same flag handling as kind 0; only the composable that is called differs.
                int i3 = this.flags;
                int forcedFlags2 = i3 | 1;
                int $changed_0 = RecomposeScopeImplKt.updateChangedFlags(forcedFlags2);
                String title2 = this.title;
                Function1 onClick2 = this.onClick;
                StringUtils.SelectionStep(title2, onClick2, $composer, $changed_0);
                return Unit.INSTANCE;
        }
    }
}
