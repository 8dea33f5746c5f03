/*
 * Calls AppConstants.ButtonRow again with stored arguments each time it is invoked with a
 * Composer, so the row can be drawn without its caller. The changed mask gets bit 0 set and then
 * goes through updateChangedFlags. The defaults mask is passed through as stored.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowContent implements Function2 {
    public final ImageVector $painter;
    public final String $title;
    public final String $vehicleId;
    public final boolean $enabled;
    /**
     * ButtonRow receives $enabled, $enabled1 and $enabled2 in this order, so reordering them
     * changes which parameter gets each value.
     */
    public final boolean $enabled1;
    public final boolean $enabled2;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    /**
     * Passed as ButtonRow's last argument exactly as stored. Unlike $$changed, it is not adjusted
     * before the call.
     */
    public final int $$default;

    public ButtonRowContent(ImageVector painter, String title, String vehicleId, boolean enabled, boolean enabled1, boolean enabled2, Function0 onClick, int changed, int defaults) {
        this.$painter = painter;
        this.$title = title;
        this.$vehicleId = vehicleId;
        this.$enabled = enabled;
        this.$enabled1 = enabled1;
        this.$enabled2 = enabled2;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        AppConstants.ButtonRow(this.$painter, this.$title, this.$vehicleId, this.$enabled, this.$enabled1, this.$enabled2, this.$onClick, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
