/*
 * Two-argument callback that calls StringUtils.SplitRoute with two captured long values and the
 * Composer it receives.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SplitRouteLambda implements Function2 {

    public final long left;
    public final long right;
    public final int flags;

    /**
     * Flags come first in the constructor but are passed last to SplitRoute, after left and right.
     */
    public SplitRouteLambda(int flags, long left, long right) {
        this.left = left;
        this.right = right;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so flags 2 become 3.
        StringUtils.SplitRoute(this.left, this.right, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
