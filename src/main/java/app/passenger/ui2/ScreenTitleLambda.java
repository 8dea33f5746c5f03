/*
 * Emits one of five items chosen by kind, each coloured from the captured DisplayState. Case 0
 * hands a string resource to E4_2.b; cases 1 to 3 and the default hand a value from
 * CardAlignmentHelper, AppStrings or CardAlignment to e2_2.b. Every case first checks the incoming
 * flags and lets the Composer skip the group when nothing needs redoing.
 */
package app.passenger.ui2;

import app.icons.CardAlignment;
import android.support.v4.media.session.b_2;
import app.passenger.theme.DisplayState;
import androidx.compose.runtime.Composer;
import app.storage.CardAlignmentHelper;
import com.toptaxi.passenger.R;
import T.d_2;
import icons.AppStrings;
import W.e2_2;
import W.E4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenTitleLambda implements Function2 {
    // Selects which text or icon this lambda renders
    public final int kind;
    public final DisplayState uiState;

    public ScreenTitleLambda(DisplayState displayState, int kind) {
        this.kind = kind;
        this.uiState = displayState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        switch (this.kind) {
            case 0:
                // Skip rule shared by all cases: skipToGroupEnd is called only when the low two
                // bits of flags equal 2 and composer.getSkipping() is true. Flags 6 gives 6 & 3 =
                // 2 and may skip, while flags 1 gives 1 and always runs.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The string is read from R.string.passenger_country_code_search through b_2.v
                    // each time this case runs, and d_2.I0(13) is passed as the fourth argument.
                    String label = b_2.v(R.string.passenger_country_code_search, composer);
                    long tint = this.uiState.tint;
                    long fontSize = d_2.I0(13);
                    E4_2.b(label, null, tint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    e2_2.b(CardAlignmentHelper.getIconResource(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Cases 2 and 3 take the same path, both using AppStrings.getTitle().
                    e2_2.b(AppStrings.getTitle(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    e2_2.b(AppStrings.getTitle(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only this default case uses uiState.iconTint; every other case uses
                    // uiState.tint.
                    e2_2.b(CardAlignment.getAlignment(), null, null, this.uiState.iconTint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
