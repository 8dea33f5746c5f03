/*
 * Replays one toggleOption call with a captured enabled flag, text, selected flag, change bits and
 * defaults; classId 0 goes to ActionRouter.toggleOption and any other classId to
 * AppUiHelpers.toggleOption, with the same arguments.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.AppUiHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContent implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final String text;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    /**
     * classId is the last constructor argument but is stored first; changed and defaults come from
     * the caller's own call.
     */
    public ToggleContent(boolean enabled, String text, boolean selected, int changed, int defaults, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.text = text;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.classId) {
            case 0:
                Composer routerComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ActionRouter.toggleOption(this.enabled, this.text, this.selected, routerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            // Every classId other than 0 reaches this branch, negative values included.
            default:
                Composer helperComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppUiHelpers.toggleOption(this.enabled, this.text, this.selected, helperComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
