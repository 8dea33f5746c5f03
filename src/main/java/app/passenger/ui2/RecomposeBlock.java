/*
 * One restart-block class serves two composables. The passId chosen by the caller picks either
 * StringUtils.wrapComposable or HistoryScreens.dateHeader, and the shared long and Object fields
 * go to whichever one runs.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RecomposeBlock implements Function2 {
    public final int changed;
    public final long content;
    /**
     * Cast according to the mode: a ComposableLambdaImpl when passId is 0, otherwise a Modifier.
     * Building an instance with the wrong pairing fails with ClassCastException on invoke.
     */
    public final Object func;
    public final int passId;

    public RecomposeBlock(long content, Object func, int changed, int passId) {
        this.passId = passId;
        this.content = content;
        this.func = func;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int passId = this.passId;
        Composer composer = (Composer) obj;
        // passId selects which composable is invoked again on recomposition
        switch (passId) {
            case 0:
                {
                    // In both branches the captured mask gets its lowest bit set before
                    // updateChangedFlags; the second invoke argument is unused.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    StringUtils.wrapComposable(this.content, (ComposableLambdaImpl) this.func, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Any passId other than 0 reaches this branch, for example 1 or -1.
                    HistoryScreens.dateHeader(this.content, (Modifier) this.func, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
