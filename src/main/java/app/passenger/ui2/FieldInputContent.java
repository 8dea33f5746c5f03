/*
 * Captures the arguments of one LogisticsComposables.OptionCard call and repeats that call
 * whenever it is invoked with a Composer.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldInputContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Painter painter;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public FieldInputContent(String title, String subtitle, Painter painter, boolean selected, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.painter = painter;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored change bits get bit 0 set before updateChangedFlags so the card recomposes
        // rather than being skipped, and defaults is passed through unchanged.
        LogisticsComposables.OptionCard(this.title, this.subtitle, this.painter, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
