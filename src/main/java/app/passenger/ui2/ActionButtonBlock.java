/*
 * Re-runs ActionRouter.actionButtons with the primary and secondary labels, their click callbacks
 * and the content block captured at construction, using the Composer passed as the first invoke
 * argument. The second argument is never read. All values come from final fields, so every call
 * repeats the same arguments.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonBlock implements Function2 {
    public final String primaryLabel;
    public final Function0 onPrimary;
    public final String secondaryLabel;
    public final Function0 onSecondary;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public ActionButtonBlock(String primaryLabel, Function0 onPrimary, String secondaryLabel, Function0 onSecondary, Function3 content, int changed, int defaults) {
        this.primaryLabel = primaryLabel;
        this.onPrimary = onPrimary;
        this.secondaryLabel = secondaryLabel;
        this.onSecondary = onSecondary;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before the flags go through updateChangedFlags, so a stored changed
        // of 4 is passed as updateChangedFlags(5). The defaults value passes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 content = this.content;
        int defaults = this.defaults;
        ActionRouter.actionButtons(this.primaryLabel, this.onPrimary, this.secondaryLabel, this.onSecondary, content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
