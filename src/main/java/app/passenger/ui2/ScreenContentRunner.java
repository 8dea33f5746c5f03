/*
 * Replays one of ten argument-free composables chosen by mode, passing only the Composer and the
 * stored changed flags with the force bit set. One class can thus serve as the restart block for
 * many small composables.
 */
package app.passenger.ui2;

import app.passenger.ui2.HistoryScreens;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentRunner implements Function2 {
    /**
     * Selects the composable: 0 to 8 map to fixed cases, and any other value, negatives included,
     * falls through to SettingsFooter.
     */
    public final int mode;
    public final int changed;

    /**
     * Argument order is changed first and mode second, the reverse of the field declarations.
     */
    public ScreenContentRunner(int changed, int mode) {
        this.mode = mode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (mode) {
            case 0:
                // Each case ORs in bit 0 to force recomposition before normalizing with
                // updateChangedFlags; the value passed to invoke is unboxed but not used.
                LogisticsComposables.EmptyCityState(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                LogisticsComposables.InfoCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 2:
                SectionComposables.SectionHeader(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 3:
                SectionComposables.SectionFooter(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 4:
                HistoryScreens.divider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 5:
                HistoryScreens.separator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 6:
                HistoryScreens.spacer(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 7:
                ProfileComposablesKt.SettingsDivider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 8:
                ProfileComposablesKt.AppVersionLabel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            // For example, mode 9 and mode -1 both render SettingsFooter.
            default:
                ProfileComposablesKt.SettingsFooter(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
