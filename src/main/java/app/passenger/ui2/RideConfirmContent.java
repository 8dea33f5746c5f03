/*
 * Composable text content that shows a message in a captured color, in one of two forms chosen by
 * variant.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

public final class RideConfirmContent implements Function2 {
    public final int variant;
    public final String message;
    public final long color;

    public RideConfirmContent(String message, long color, int variant) {
        this.variant = variant;
        this.message = message;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer it = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Runs unless the low two bits of changed equal 2 and the composer is skipping;
                // for example changed = 6 gives 6 & 3 = 2, so a skipping composer reuses the
                // earlier output.
                if ((changed & 3) != 2 || !it.getSkipping()) {
                    // The passenger_fd_rush_confirm_message resource id and a one-element argument
                    // array holding message are passed to b_2.w, and its result is drawn with
                    // color.
                    W.E4_2.b(android.support.v4.media.session.b_2.w(com.toptaxi.passenger.R.string.passenger_fd_rush_confirm_message, new Object[]{this.message}, it), null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131066);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !it2.getSkipping()) {
                    // This form passes message unformatted, with toSp(20), bold weight and toSp(6)
                    // as extra arguments.
                    W.E4_2.b(this.message, null, this.color, StringUtils.toSp(20), null, FontWeight.Companion.getBold(), null, StringUtils.toSp(6), null, null, 0L, 0, false, 1, 0, null, null, it2, 12782592, 3072, 122706);
                } else {
                    it2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
