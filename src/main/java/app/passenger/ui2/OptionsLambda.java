/*
 * Captures the arguments of HistoryScreens.statusChip and passes them again when invoked with a
 * composer. The flags field goes through unchanged as the final argument, while changed is
 * updated.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionsLambda implements Function2 {
    public final String title;
    public final long duration;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final int changed;
    public final int flags;

    public OptionsLambda(String title, long duration, boolean enabled, boolean visible, boolean selected, int changed, int flags) {
        this.title = title;
        this.duration = duration;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only changed is ORed with 1 and passed through updateChangedFlags; flags goes through as
        // stored. So changed 8 and flags 2 arrive as updateChangedFlags(9) and 2.
        HistoryScreens.statusChip(this.title, this.duration, this.enabled, this.visible, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
