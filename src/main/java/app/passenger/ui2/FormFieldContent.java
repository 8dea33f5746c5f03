/*
 * Calls FareCalculator.FormField again with the arguments stored at construction, taking the
 * Composer as invoke's first argument and returning Unit. The changed mask gets bit 0 set and goes
 * through updateChangedFlags. The defaults mask is passed as stored.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldContent implements Function2 {
    public final String $title;
    public final String $vehicleId;
    public final boolean $expand;
    public final ImageVector $painter;
    /**
     * This is a boxed Integer, so it may be null, and FormField receives it unchanged.
     */
    public final Integer $res;
    public final boolean $isMenuExpanded;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public FormFieldContent(String title, String vehicleId, boolean expand, ImageVector painter, Integer res, boolean isMenuExpanded, Function0 onClick, int changed, int defaults) {
        this.$title = title;
        this.$vehicleId = vehicleId;
        this.$expand = expand;
        this.$painter = painter;
        this.$res = res;
        this.$isMenuExpanded = isMenuExpanded;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The argument order must match FormField's parameters: title, vehicleId, expand, painter,
        // res, isMenuExpanded, onClick, then the composer and both masks.
        FareCalculator.FormField(this.$title, this.$vehicleId, this.$expand, this.$painter, this.$res, this.$isMenuExpanded, this.$onClick, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
