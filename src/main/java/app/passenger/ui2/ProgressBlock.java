/*
 * Re-runs RideLayout.MapUtils.iconButton with a vector image, an enabled flag, a tint colour and a
 * click callback. The Composer comes from the first invoke argument, and the second argument is
 * ignored.
 */
package app.passenger.ui2;

import app.ride.RideLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressBlock implements Function2 {
    public final ImageVector painter;
    public final boolean enabled;
    public final long tint;
    public final Function0 onClick;
    public final int changed;

    public ProgressBlock(ImageVector painter, boolean enabled, long tint, Function0 onClick, int changed) {
        this.painter = painter;
        this.enabled = enabled;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before normalisation, so a stored changed of 6 reaches iconButton as
        // updateChangedFlags(7).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RideLayout.MapUtils.iconButton(this.painter, this.enabled, this.tint, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
