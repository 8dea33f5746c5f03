/*
 * Renders one of two airport booking steps, and which constructor ran fixes the kind. The
 * title-first overload sets kind 0 and renders AirportRideTypeStep. The list-first overload sets
 * kind 1 and renders AirportSelectionStep. Both pass the title, subtitle, list and selection
 * callback.
 */
package app.passenger.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemContent2 implements Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final String subtitle;
    public final Function1 onSelect;
    public final int flags;

    /**
     * The two overloads differ only in whether the String or the List comes first. Java picks the
     * overload, and so the rendered step, by argument types.
     */
    public ListItemContent2(String str, List list, String str2, Function1 function1, int i) {
        this.kind = 0;
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.onSelect = function1;
        this.flags = i;
    }

    public ListItemContent2(List list, String str, String str2, Function1 function1, int i) {
        this.kind = 1;
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed;
        // Only the two constructors set kind, so the default branch is reached only with kind 1.
        switch (this.kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = this.title;
                List list = this.items;
                String str2 = this.subtitle;
                // The callee takes the changed mask and the composer first, then title, subtitle,
                // list and callback. This order differs from the constructor's.
                AirportBookingScreensKt.AirportRideTypeStep(changed, (Composer) obj, str, str2, list, this.onSelect);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                List list2 = this.items;
                String str3 = this.subtitle;
                AirportBookingScreensKt.AirportSelectionStep(changed, (Composer) obj, this.title, str3, list2, this.onSelect);
                return Unit.INSTANCE;
        }
    }
}
