/*
 * Re-runs StringUtils.RideSheet with the two colours, item list, ride kind, position, and the
 * select and dismiss callbacks captured at construction, in the (Composer, Int) shape Compose uses
 * to restart a composable.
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

public final class RideSheetComposeBlock implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * A raw List stored by reference and not copied here, so changes made to it after construction
     * are what the next invoke passes on.
     */
    public final List items;
    public final int position;
    public final int changed;
    public final RideKind rideType;

    public RideSheetComposeBlock(long primaryColor, long secondaryColor, List items, RideKind rideType, int position, Function1 onSelect, Function0 onDismiss, int changed) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.items = items;
        this.rideType = rideType;
        this.position = position;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured mask gets its lowest bit set before updateChangedFlags. The int argument to
        // invoke is ignored, and flags is passed after the composer, as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StringUtils.RideSheet(this.primaryColor, this.secondaryColor, this.items, this.rideType, this.position, this.onSelect, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
