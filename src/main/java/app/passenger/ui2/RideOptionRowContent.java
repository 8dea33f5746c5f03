/*
 * Deferred call that redraws one option row: it holds every argument of RideLayout.renderOptionRow
 * and, when invoked with a composer, forwards them unchanged.
 */
package app.passenger.ui2;

import java.util.List;

import layout.RideLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideOptionRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final List items;
    public final Function1 onSelect;
    public final long horizontalPadding;
    public final long verticalPadding;
    /**
     * Changed flags recorded by the caller of the row; the stored value, with bit 0 added, is what
     * reaches renderOptionRow on every invocation.
     */
    public final int changedFlags;

    public RideOptionRowContent(String title, String subtitle, boolean enabled, Function0 onClick, List items, Function1 onSelect, long horizontalPadding, long verticalPadding, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.items = items;
        this.onSelect = onSelect;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example stored flags 4 become 5 after the OR, and 5 stays 5, before
        // updateChangedFlags adjusts them.
        RideLayout.renderOptionRow(this.title, this.subtitle, this.enabled, this.onClick, this.items, this.onSelect, this.horizontalPadding, this.verticalPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
