/*
 * Draws the bottom navigation bar for the "aio" destination. It passes the QR-scan callback
 * straight through and pairs it with a cached navigation action built from the same callback. The
 * three variants differ only in the replace-group key and in which action object and integer they
 * build. Skipping, remembering and group bracketing follow the same steps in each.
 */
package app.passenger.ui2;

import app.payment.AppUiHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AioSearchLambda implements Function2<Composer, Integer, Unit> {
    public final int $tmp;
    /**
     * Raw Function1 that is both handed to the bar directly and wrapped in the remembered action,
     * so both see the same callback instance.
     */
    public final Function1 $onScanQr;

    public AioSearchLambda(int i, Function1 function1) {
        this.$tmp = i;
        this.$onScanQr = function1;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        int intValue = num.intValue();
        switch (i) {
            case 0:
                // Skips the whole body when the low two bits of the mask equal 2 and the composer
                // allows skipping; e.g. a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of
                // 3 always runs.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Each branch uses its own group key so their remembered slots never mix, and
                // startReplaceGroup must be closed by endReplaceGroup before the bar is emitted.
                composer2.startReplaceGroup(897881315);
                Function1 function1 = this.$onScanQr;
                boolean changed = composer2.changed(function1);
                Object rememberedValue = composer2.rememberedValue();
                // Rebuilds the action only when the callback instance changed or nothing has been
                // remembered yet, so recompositions with the same callback keep one action object.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RouteNavigationAction(2, function1);
                    composer2.updateRememberedValue(rememberedValue);
                }
                composer2.endReplaceGroup();
                AppUiHelpers.BottomNavBar(null, "aio", this.$onScanQr, (Function0) rememberedValue, null, null, false, composer2, 48, 113);
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer2.startReplaceGroup(-717952711);
                Function1 function12 = this.$onScanQr;
                boolean changed2 = composer2.changed(function12);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigationAction(9, function12);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                composer2.endReplaceGroup();
                AppUiHelpers.BottomNavBar(null, "aio", this.$onScanQr, (Function0) rememberedValue2, null, null, false, composer2, 48, 113);
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer2.startReplaceGroup(-138126742);
                Function1 function13 = this.$onScanQr;
                boolean changed3 = composer2.changed(function13);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigationAction(11, function13);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                composer2.endReplaceGroup();
                AppUiHelpers.BottomNavBar(null, "aio", this.$onScanQr, (Function0) rememberedValue3, null, null, false, composer2, 48, 113);
                return Unit.INSTANCE;
        }
    }
}
