package app.passenger.ui2;

import app.icons.CardAlignment;
import android.support.v4.media.session.ComposeResources;
import app.passenger.theme.DisplayState;
import androidx.compose.runtime.Composer;
import app.storage.CardAlignmentHelper;
import com.toptaxi.passenger.R;
import common.TextUnits;
import icons.AppStrings;
import payment2.IconComposables;
import payment2.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the text or an icon for kind 0 to 4, all tinted from uiState.
 */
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
                // Flags with low bits equal to 2 and a skipping composer mean nothing changed, so
                // the group is skipped instead of redrawn.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String label = ComposeResources.stringResource(R.string.passenger_country_code_search, composer);
                    long tint = this.uiState.tint;
                    long fontSize = TextUnits.toSp(13);
                    // The trailing 131058 is the default-argument mask matching the many nulls and
                    // zeros passed for unused parameters.
                    TextComposable.Text(label, null, tint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The 48 and 4 after the composer are passed identically for every icon here.
                    IconComposables.Icon(CardAlignmentHelper.getIconResource(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Kinds 2 and 3 render the same icon.
                    IconComposables.Icon(AppStrings.getTitle(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComposables.Icon(AppStrings.getTitle(), null, null, this.uiState.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The default kind uses iconTint, not tint, unlike every other branch.
                    IconComposables.Icon(CardAlignment.getAlignment(), null, null, this.uiState.iconTint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
