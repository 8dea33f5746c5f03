/*
 * Holds a code, a click callback and composition flags, and when invoked with a composer calls one
 * of two composables with them: mode 0 goes to ProfileScreens.RewardCard and any other mode goes
 * to PrizeScreens.showPrizeDialog. The fields are fixed at construction, so each call passes the
 * same arguments again.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionBlockLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    public final int code;
    public final Function0 onClick;
    public final int changed;

    public ActionBlockLambda(int code, Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.code = code;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags, so a stored
                // 6 goes in as 7. The incoming flags Integer is unboxed only for its cast, and its
                // value is then dropped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileScreens.RewardCard(this.code, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrizeScreens.showPrizeDialog(this.code, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
