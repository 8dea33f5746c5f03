/*
 * Composable content that draws one of the model's two icons, chosen by variant: 0 uses
 * primaryIcon and any other value uses secondaryIcon, each passed to W.e2_2.b with the same fixed
 * arguments.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RideBottomSheetContent implements Function2 {
    public final int variant;
    public final RideScreenModel model;

    public RideBottomSheetContent(RideScreenModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // With changed = 2 and a skipping composer, the content is skipped through
                // skipToGroupEnd; with changed = 0, 0 & 3 is 0, so the icon is emitted.
                if ((changed & 3) != 2 || !it.getSkipping()) {
                    W.e2_2.b(this.model.primaryIcon(), null, null, 0L, it, 48, 12);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !it.getSkipping()) {
                    W.e2_2.b(this.model.secondaryIcon(), null, null, 0L, it, 48, 12);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
