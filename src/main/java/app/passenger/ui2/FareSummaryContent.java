/*
 * Re-invokes StringUtils.fareSummary with the amount, texts and callbacks captured at
 * construction. The stored flags are normalised first, and the changed argument is used only for
 * its null check.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FareSummaryContent implements Function2 {

    /**
     * The fare amount, passed to fareSummary as a primitive double, so it can never be null.
     */
    public final double amount;
    public final String title;
    public final String subtitle;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final int changedFlags;

    public FareSummaryContent(double amount, String title, String subtitle, Function1 onValueChange, Function0 onConfirm, int changedFlags) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer activeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets the lowest bit before updateChangedFlags. For example, stored flags of 0 become 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StringUtils.fareSummary(this.amount, this.title, this.subtitle, this.onValueChange, this.onConfirm, activeComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
