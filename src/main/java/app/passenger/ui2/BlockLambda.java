/*
 * Passes a stored ComposableLambdaImpl and its composition flags to one of four composables picked
 * by mode: 0 is ProfileScreens.ProfileCard, 1 is ProfileComposablesKt.SettingsSection, 2 is
 * ActionRouter.actionLambda, and any other value falls to MapUtils.mapSurface. Every branch casts
 * the first argument to Composer and unboxes the second as Integer. A wrong type in either place
 * throws ClassCastException before any composable runs, and the unboxed value itself is never
 * used.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import maps.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BlockLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    /**
     * Passed unchanged as the content argument in all four branches.
     */
    public final ComposableLambdaImpl content;
    public final int changed;

    public BlockLambda(ComposableLambdaImpl content, int changed, int mode) {
        this.mode = mode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Every branch repeats this flag step: the stored value is ORed with 1 before
                // updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileScreens.ProfileCard(this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComposablesKt.SettingsSection(this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRouter.actionLambda(this.content, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapUtils.mapSurface(this.content, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
