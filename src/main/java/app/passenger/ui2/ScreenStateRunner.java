/*
 * Replays StringUtils.SearchResultRow with a stored search result, three long values and an
 * action, using the Composer passed to invoke.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenStateRunner implements Function2 {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final AioSearchResult result;
    public final Function0 action;
    public final int changed;

    /**
     * The result comes first here, ahead of the three longs, though the fields declare the longs
     * first; the call passes them as result, primary, secondary, tertiary.
     */
    public ScreenStateRunner(AioSearchResult result, long primary, long secondary, long tertiary, Function0 action, int changed) {
        this.result = result;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The force bit is ORed into the stored flags; the changed value given to invoke is
        // ignored.
        StringUtils.SearchResultRow(this.result, this.primary, this.secondary, this.tertiary, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
