/*
 * Runs one of two section composables again with the arguments it captured. Variant 0 calls
 * ComposeUtilsKt.MainScreen, and any other variant calls ModalSheet.Content. Each call receives
 * the same text, action, two slot functions and the stored changed mask.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import RideLayout.ModalSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContent implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 action;
    public final Function1 firstSlot;
    public final Function1 secondSlot;
    /**
     * Holds the changed mask of the captured call; invoke sets its lowest bit and converts it with
     * RecomposeScopeImplKt.updateChangedFlags before passing it on.
     */
    public final int changed;

    public SectionContent(String text, Function0 action, Function1 firstSlot, Function1 secondSlot, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.action = action;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeUtilsKt.MainScreen(this.text, this.action, this.firstSlot, this.secondSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ModalSheet.Content(this.text, this.action, this.firstSlot, this.secondSlot, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
