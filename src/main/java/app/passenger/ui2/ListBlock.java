package app.passenger.ui2;

import java.util.List;

import app.ride.RideLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes RideLayout.MapUtils.listSection with a title, an item list, loading and expanded
 * flags, two colours and five callbacks (retry, select, toggle, more and close). The Composer
 * comes from the first invoke argument. Two flag words travel with the call, changed and changed1,
 * and both are normalised before use.
 */
public final class ListBlock implements Function2 {
    public final String title;
    public final List items;
    public final boolean loading;
    public final long startColor;
    public final long endColor;
    public final boolean expanded;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function0 onMore;
    public final Function0 onClose;
    public final int changed;
    public final int changed1;

    public ListBlock(String title, List items, boolean loading, long startColor, long endColor, boolean expanded, Function0 onRetry, Function1 onSelect, Function1 onToggle, Function0 onMore, Function0 onClose, int changed, int changed1) {
        this.title = title;
        this.items = items;
        this.loading = loading;
        this.startColor = startColor;
        this.endColor = endColor;
        this.expanded = expanded;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onMore = onMore;
        this.onClose = onClose;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets bit 0 set. With changed 0 and changed1 8, the call passes
        // updateChangedFlags(1) and updateChangedFlags(8).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 onMore = this.onMore;
        Function0 onClose = this.onClose;
        // The second invoke argument is never read. onMore and onClose are copied into locals but
        // hold the same values as the fields, so every call repeats the same listing.
        RideLayout.MapUtils.listSection(this.title, this.items, this.loading, this.startColor, this.endColor, this.expanded, this.onRetry, this.onSelect, this.onToggle, onMore, onClose, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
