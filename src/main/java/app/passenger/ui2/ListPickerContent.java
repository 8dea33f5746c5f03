/*
 * Forwards a name, three long values, two lists and four callbacks to StringUtils.ListPicker,
 * adding the composer from the first invoke argument and a changed mask.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListPickerContent implements Function2 {
    public final String name;
    /**
     * minDelay, maxDelay and interval fill ListPicker's second, third and fourth slots in that
     * order.
     */
    public final long minDelay;
    public final long maxDelay;
    public final long interval;
    public final List items;
    public final List keys;
    public final Function0 onStart;
    public final Function1 onChange;
    public final Function0 onEnd;
    public final Function1 onSelect;
    public final int flags;

    /**
     * Parameter order matches the ListPicker call exactly. Swapping any pair of same-typed
     * arguments would still compile but misroute values: the three longs, the two lists, the two
     * Function0 callbacks or the two Function1 callbacks.
     */
    public ListPickerContent(String str, long j, long j2, long j3, List list, List list2, Function0 function0, Function1 function1, Function0 function02, Function1 function12, int i) {
        this.name = str;
        this.minDelay = j;
        this.maxDelay = j2;
        this.interval = j3;
        this.items = list;
        this.keys = list2;
        this.onStart = function0;
        this.onChange = function1;
        this.onEnd = function02;
        this.onSelect = function12;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The changed mask is the stored flags with 1 ORed in, passed through updateChangedFlags.
        // The second invoke argument is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StringUtils.ListPicker(this.name, this.minDelay, this.maxDelay, this.interval, this.items, this.keys, this.onStart, this.onChange, this.onEnd, this.onSelect, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
