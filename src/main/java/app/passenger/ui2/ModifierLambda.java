/*
 * Holds a Modifier, a count and composition flags. When invoked, it calls OfferUi.OffersSection
 * with the updated flags, the count, the composer and the modifier, in that argument order. Both
 * switch branches make the same call, so the mode field has no effect on the result.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    public final Modifier modifier;
    public final int changed;
    public final int count;

    /**
     * Parameter order differs from field order because changed comes before count, so new
     * ModifierLambda(m, 6, 3, 0) stores flags 6 and count 3.
     */
    public ModifierLambda(Modifier modifier, int changed, int count, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changed = changed;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Stored flags 6 go in as 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                OfferUi.OffersSection(updateChangedFlags, this.count, composer, modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                OfferUi.OffersSection(updateChangedFlags2, this.count, composer2, modifier2);
                return Unit.INSTANCE;
        }
    }
}
