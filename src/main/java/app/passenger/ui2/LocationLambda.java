/*
 * Two-argument callback shared by two composables. The constructor used sets kind, and invoke then
 * calls either RouletteScreens.RotatedLabel or ModalSheet.ModalSheetContent with the captured
 * values and the Composer it receives.
 */
package app.passenger.ui2;

import RideLayout.ModalSheet;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LocationLambda implements Function2 {

    public final int kind;
    /**
     * Holds a Modifier for kind 1 and a String for kind 0; invoke casts it back according to kind.
     */
    public final Object value;
    /**
     * Holds the duration for kind 1, but for kind 0 the text constructor stores its color here.
     */
    public final long durationMillis;
    public final float size;
    public final int flags;

    public LocationLambda(float size, int flags, long durationMillis, Modifier modifier) {
        this.kind = 1;
        this.value = modifier;
        this.durationMillis = durationMillis;
        this.size = size;
        this.flags = flags;
    }

    public LocationLambda(String text, float size, long color, int flags) {
        this.kind = 0;
        this.value = text;
        this.size = size;
        this.durationMillis = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).intValue();
                RouletteScreens.RotatedLabel((String) value, this.size, durationMillis, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch. As in kind 0, bit 0 is set on the captured
            // flags before updateChangedFlags.
            default: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                ModalSheet.ModalSheetContent(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), durationMillis, composer1, (Modifier) value);
                return Unit.INSTANCE;
            }
        }
    }
}
