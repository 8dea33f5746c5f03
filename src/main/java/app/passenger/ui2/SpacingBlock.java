/*
 * Re-runs RideLayout.ModalSheet.dragHandle with a size and a colour, using the Composer from the
 * first invoke argument and forcing bit 0 of the changed flags.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacingBlock implements Function2 {
    public final float size;
    public final long color;
    public final int changed;

    /**
     * The constructor order is size, changed, color, which differs from the field order.
     */
    public SpacingBlock(float size, int changed, long color) {
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RideLayout.ModalSheet.dragHandle(this.size, this.color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
