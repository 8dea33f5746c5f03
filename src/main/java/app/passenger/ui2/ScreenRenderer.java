/*
 * Re-issues one RideLayout.ModalSheetContent call with the stored text and flag, the Composer
 * given to invoke, rebuilt change flags and the unchanged defaults value.
 */
package app.passenger.ui2;

import app.map.RideLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRenderer implements Function2 {

    public final String text;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Takes the two ints before text and flag, the reverse of ModalSheetContent's argument order.
     */
    public ScreenRenderer(int changed, int defaults, String text, boolean flag) {
        this.text = text;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer it = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Only changed is rebuilt, with bit 0 forcing the sheet to run again; defaults passes
        // through as stored.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean flag = this.flag;
        int dirty1 = this.defaults;
        RideLayout.ModalSheetContent(this.text, flag, it, dirty, dirty1);
        return Unit.INSTANCE;
    }
}
