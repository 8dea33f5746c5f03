/*
 * Holds two strings and composition flags and, when invoked, passes them with the composer to one
 * of eleven composables chosen by mode. These are spread over RideScreenKt, ModalSheet,
 * ComposeUtilsKt, LogisticsComposables, FareCalculator and StringUtils. Every branch has the same
 * shape: cast the composer, unbox the flags argument without using its value, OR the stored flags
 * with 1 and pass them through updateChangedFlags, then call with primary before secondary.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;
import app.payment.FareCalculator;
import app.payment.StringUtils;
import RideLayout.ModalSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringsLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    public final String primary;
    public final String secondary;
    public final int changed;

    /**
     * Constructor order is primary, changed, mode, secondary, which differs from the field order;
     * new StringsLambda("a", 0, 2, "b") stores mode 2 and later calls ModalSheet.sheetTitle("a",
     * "b", ...).
     */
    public StringsLambda(String primary, int changed, int mode, String secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Modes 0 to 9 each map to a single composable; any other value, negative or above 9,
        // falls to ComposeUtilsKt.LabeledText.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // With changed 4 this passes updateChangedFlags(5); each branch repeats the same
                // computation.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // RideScreenKt serves modes 0 and 1, with TitleSubtitle here and InfoRow next.
                RideScreenKt.TitleSubtitle(this.primary, this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RideScreenKt.InfoRow(this.primary, this.secondary, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Modes 2, 8 and 9 all route to ModalSheet, calling sheetTitle, sheetSubtitle and
                // sheetBody respectively.
                ModalSheet.sheetTitle(this.primary, this.secondary, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Mode 3 and the default branch both use ComposeUtilsKt, TitledText here and
                // LabeledText at the end.
                ComposeUtilsKt.TitledText(this.primary, this.secondary, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Mode 4 is the only branch that reaches LogisticsComposables.
                LogisticsComposables.LabelValueRow(this.primary, this.secondary, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Modes 5 and 7 both go to FareCalculator, calling fareRow and fareSummary.
                FareCalculator.fareRow(this.primary, this.secondary, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // StringUtils.labelText receives the pair like the other calls; neither string is
                // checked for null or emptiness before the call.
                StringUtils.labelText(this.primary, this.secondary, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FareCalculator.fareSummary(this.primary, this.secondary, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.sheetSubtitle(this.primary, this.secondary, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModalSheet.sheetBody(this.primary, this.secondary, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.LabeledText(this.primary, this.secondary, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
        }
    }
}
