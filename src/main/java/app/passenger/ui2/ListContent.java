/*
 * Captures the arguments of a ride-group list and, when invoked, re-enters
 * HistoryScreens.rideGroups with them. The stored change mask is passed with its lowest bit set.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Function0<Unit> $onDismiss;
    public final boolean $expanded;
    public final List $items;
    public final Function1 $onOpen;
    public final Function1 $onPick;
    public final Function1 $onChange;
    public final float $maxHeight;
    public final Function1<? super String, Unit> $onRemove;

    /**
     * Parameter order matches the rideGroups call order, with the change mask last; keep the two
     * in step when adding a parameter.
     */
    public ListContent(List list, boolean z, float f, Function0<Unit> function0, Function1 function1, Function1 function12, Function1 function13, Function1<? super String, Unit> function14, int i) {
        this.$items = list;
        this.$expanded = z;
        this.$maxHeight = f;
        this.$onDismiss = function0;
        this.$onOpen = function1;
        this.$onPick = function12;
        this.$onChange = function13;
        this.$onRemove = function14;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // num must not be null: it is unboxed even though its value is unused.
        num.intValue();
        // Forcing the lowest bit means the re-entered call does not skip on unchanged inputs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HistoryScreens.rideGroups(this.$items, this.$expanded, this.$maxHeight, this.$onDismiss, this.$onOpen, this.$onPick, this.$onChange, this.$onRemove, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
