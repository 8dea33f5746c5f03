/*
 * Captures two strings, a painter, a long and a callback. When invoked it re-enters
 * RideScreenKt.LabeledButton with them and the forced change mask.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Field names do not match the values: $modifier holds the first string, $labelStyle the
     * second, $subtitle the painter and $label the long.
     */
    public final String $labelStyle;
    public final Function0<Unit> $selectedItem;
    public final Painter $subtitle;
    public final String $modifier;
    public final long $label;
    public final int $$changed;

    public TitleLambda(String str, String str2, Painter painter, long j, Function0<Unit> function0, int i) {
        this.$modifier = str;
        this.$labelStyle = str2;
        this.$subtitle = painter;
        this.$label = j;
        this.$selectedItem = function0;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments go in constructor order, so the field names above do not affect what
        // LabeledButton receives.
        RideScreenKt.LabeledButton(this.$modifier, this.$labelStyle, this.$subtitle, this.$label, this.$selectedItem, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
