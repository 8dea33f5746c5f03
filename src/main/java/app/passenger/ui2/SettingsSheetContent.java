/*
 * Calls AddressNormalizer.SettingsSheet again with thirteen stored values and two masks each time
 * it is invoked with a Composer, and returns Unit. Both masks go through updateChangedFlags: the
 * changed mask with bit 0 set, and the defaults mask as stored.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSheetContent implements Function2 {
    public final String $title;
    public final String $description;
    public final String $desc2;
    /**
     * $visible2, $url and $bgColor are Strings, while $visible1, $visible and $checked are
     * booleans. SettingsSheet receives all of them in constructor order.
     */
    public final String $visible2;
    public final String $actionLabel;
    public final String $backContentDescription;
    public final boolean $visible1;
    public final boolean $visible;
    public final String $url;
    public final boolean $checked;
    public final String $bgColor;
    /**
     * These two longs are SettingsSheet's twelfth and thirteenth arguments, just before the
     * composer.
     */
    public final long $subtitle;
    public final long $value;
    public final int $$changed;
    public final int $$default;

    /**
     * The two trailing ints are the changed mask and the defaults mask, stored in that order.
     */
    public SettingsSheetContent(String title, String description, String desc2, String visible2, String actionLabel, String backContentDescription, boolean visible1, boolean visible, String url, boolean checked, String bgColor, long subtitle, long value, int changed, int defaults) {
        this.$title = title;
        this.$description = description;
        this.$desc2 = desc2;
        this.$visible2 = visible2;
        this.$actionLabel = actionLabel;
        this.$backContentDescription = backContentDescription;
        this.$visible1 = visible1;
        this.$visible = visible;
        this.$url = url;
        this.$checked = checked;
        this.$bgColor = bgColor;
        this.$subtitle = subtitle;
        this.$value = value;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The defaults mask goes through updateChangedFlags as stored, without the bit 0 change
        // made to the changed mask.
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        AddressNormalizer.SettingsSheet(this.$title, this.$description, this.$desc2, this.$visible2, this.$actionLabel, this.$backContentDescription, this.$visible1, this.$visible, this.$url, this.$checked, this.$bgColor, this.$subtitle, this.$value, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
