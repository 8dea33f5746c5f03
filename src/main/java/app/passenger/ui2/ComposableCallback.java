/*
 * Replays an icon-plus-text composable from a stored ImageVector and string, using the Composer
 * given to invoke. The kind field picks the target: ModalSheet.iconHeader or
 * AppUiHelpers.IconLabelRow.
 */
package app.passenger.ui2;

import RideLayout.ModalSheet;
import app.payment.AppUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallback implements Function2 {
    public final int kind;
    public final ImageVector state;
    public final String value;
    public final int flags;

    /**
     * Arguments come in the order vector, text, flags, kind, which is not the field order.
     * Swapping flags and kind at a call site compiles but selects the wrong branch.
     */
    public ComposableCallback(ImageVector painter, String str, int flags, int kind) {
        this.kind = kind;
        this.state = painter;
        this.value = str;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) i).intValue();
        ImageVector state = this.state;
        String value = this.value;
        // Kind 0 goes to iconHeader. Any other value goes to IconLabelRow, so the branch has no
        // failure path.
        switch (kind) {
            case 0: {
                ModalSheet.iconHeader(state, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                AppUiHelpers.IconLabelRow(state, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
