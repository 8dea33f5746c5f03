/*
 * Draws one of two selectable-item composables for an IconPainter, with the same selection flag
 * and callback. Mode 0 draws AddressNormalizer.ServiceRow; any other mode draws
 * StringUtils.SelectableIconItem.
 */
package app.passenger.ui2;

import app.graphics.IconPainter;
import app.payment.AddressNormalizer;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceRowInvoker implements Function2 {
    public final int mode;
    public final IconPainter $service;
    public final boolean $isSelected;
    public final Function0<Unit> $onSelect;
    public final int $$changed;

    /**
     * mode is the last constructor argument and never changes, so one instance always draws the
     * same composable.
     */
    public ServiceRowInvoker(IconPainter $service, boolean $isSelected, Function0<Unit> $onSelect, int $$changed, int mode) {
        this.mode = mode;
        this.$service = $service;
        this.$isSelected = $isSelected;
        this.$onSelect = $onSelect;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flag word is built once before the switch, with bit 0 marking a forced call, and
        // both branches receive the same value.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.mode) {
            case 0:
                AddressNormalizer.ServiceRow(this.$service, this.$isSelected, this.$onSelect, $composer, $changed);
                return Unit.INSTANCE;
            default:
                StringUtils.SelectableIconItem(this.$service, this.$isSelected, this.$onSelect, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
