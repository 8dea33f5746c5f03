package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The prize screens under the name ActionBlockLambda calls them by: showPrizeDialog hands on to
 * PrizeScreens.kt's composable (its facade PrizeScreensKt), with the caller's composer and flags.
 */
public final class PrizeScreens {
    private PrizeScreens() {
    }

    public static void showPrizeDialog(int amount, Function0 onDone, Composer composer, int changed) {
        PrizeScreensKt.showPrizeDialog(amount, onDone, composer, changed);
    }
}
