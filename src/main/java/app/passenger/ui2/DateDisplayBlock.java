/*
 * Re-runs AppUiHelpers.SuspensionCountdown for the stored date, using the Composer from the first
 * invoke argument and forcing bit 0 of the changed flags.
 */
package app.passenger.ui2;

import app.payment.AppUiHelpers;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateDisplayBlock implements Function2 {
    public final int variant;
    public final Date date;
    public final int changed;

    /**
     * The arguments arrive as changed, variant, date, which is not the order the fields are
     * declared in.
     */
    public DateDisplayBlock(int changed, int variant, Date date) {
        this.variant = variant;
        this.date = date;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Both branches make the same call, so variant 0 and every other variant render the same
        // countdown.
        switch(variant) {
            case 0: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUiHelpers.SuspensionCountdown(this.date, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUiHelpers.SuspensionCountdown(this.date, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
