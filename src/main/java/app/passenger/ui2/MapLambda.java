/*
 * Captures a list, a max height, a click callback and a composable content slot. On invoke it
 * re-enters HistoryScreens.rideList with them, plus the stored change mask with its lowest bit
 * set.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Passed through as slot content; this class never invokes it itself.
     */
    public final ComposableLambda $content;
    public final List $items;
    public final float $maxHeight;
    public final Function1 $onClick;
    public final int $$changed;

    /**
     * Change mask comes last, and the argument order matches the rideList call.
     */
    public MapLambda(List list, float f, Function1 function1, ComposableLambda composableLambda, int i) {
        this.$items = list;
        this.$maxHeight = f;
        this.$onClick = function1;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$content;
        HistoryScreens.rideList(this.$items, this.$maxHeight, this.$onClick, composableLambda, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
