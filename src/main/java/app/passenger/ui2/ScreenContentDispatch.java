/*
 * Renders a single text through one of nine text composables, chosen by kind; the integer second
 * argument of invoke is only unboxed. Kinds 0 to 7 each map to one fixed composable, from
 * airportTitle for 0 to tukTukTitle for 7, and every other kind falls back to
 * ComposeUtilsKt.infoText. Every branch passes the text, the composer and the stored changed mask
 * with bit 0 ORed in and run through updateChangedFlags.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.AppUiHelpers;
import app.payment.ComposeUtilsKt;
import app.payment.SharedComposables;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentDispatch implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    /**
     * kind is not range-checked, so values such as -1 or 8 are accepted and render through
     * infoText.
     */
    public ScreenContentDispatch(final String text, final int changedFlags, final int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            // Cases run from 7 down to 0 in the source, but the switch jumps by value, so their
            // order has no effect.
            case 7: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                TukTukScreens.tukTukTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ParityRatingKt.ratingLabel(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                SharedComposables.sectionTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ProfileComposablesKt.profileHeader(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AppUiHelpers.helperText(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ActionRouter.actionHeader(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ActionRouter.actionTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AirportBookingScreensKt.airportTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            }
        }
        // Default for any kind outside 0 to 7.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        ComposeUtilsKt.infoText(this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
