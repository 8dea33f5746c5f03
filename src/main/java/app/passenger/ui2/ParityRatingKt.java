package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/**
 * The rating's option under the facade name its restart lambda calls (TextStyleWrapper), with its
 * colours as raw longs: hands on to RatingOptionChip.
 */
public final class ParityRatingKt {
    private ParityRatingKt() {
    }

    /** The rating's label, as ScreenContentDispatch 6 restarts it. */
    public static void ratingLabel(String text, Composer composer, int changed) {
        RestartTargetsKt.MutedText(text, composer, changed);
    }

    public static void RatingOption(String text, ImageVector icon, boolean selected, long color, long background, long border, Function0 onClick, Composer composer, int changed) {
        ActiveRidePiecesKt.RatingOptionChip(text, icon, selected, color, background, border, onClick, composer, changed);
    }
}
