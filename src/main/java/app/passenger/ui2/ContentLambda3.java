/*
 * Stores an enabled flag and the caller's change bits, and when invoked with a Composer draws
 * StringUtils.primaryContent for classId 0 or StringUtils.secondaryContent for any other classId.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda3 implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final int changed;

    /**
     * Constructor order is changed, classId, enabled, which differs from the field order.
     */
    public ContentLambda3(int changed, int classId, boolean enabled) {
        this.classId = classId;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // Setting bit 0 of the stored change bits before updateChangedFlags asks Compose
                // to recompose the callee rather than skip it; the incoming changedArg is only
                // unboxed, never used.
                StringUtils.primaryContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.enabled);
                return Unit.INSTANCE;
            default:
                StringUtils.secondaryContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
