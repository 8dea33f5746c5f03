/*
 * Restartable composable wrapper that replays AppUiHelpers.OtpInputRow with two captured lists and
 * four long colour values each time invoke gets a Composer. The Integer second argument is
 * ignored, and the captured changed mask is forwarded with bit 0 set through updateChangedFlags.
 */
package app.passenger.ui2;

import app.payment.AppUiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RouteSummaryContent implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final int $$changed;
    public final List $icons;
    public final List $labels;
    public final long $textColor;
    public final long $accentColor;

    /**
     * Order is icons, labels, then background, border, text and accent colours. The four longs
     * share a type, so swapping them would compile and pass unnoticed.
     */
    public RouteSummaryContent(List list, List list2, long j, long j2, long j3, long j4, int i) {
        this.$icons = list;
        this.$labels = list2;
        this.$backgroundColor = j;
        this.$borderColor = j2;
        this.$textColor = j3;
        this.$accentColor = j4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AppUiHelpers.OtpInputRow(this.$icons, this.$labels, this.$backgroundColor, this.$borderColor, this.$textColor, this.$accentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
