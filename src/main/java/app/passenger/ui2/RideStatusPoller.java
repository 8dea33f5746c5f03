/*
 * Renders StringUtils.RideStatusContent with a tag, an ImageVector, two long values and a timeout
 * callback. It holds no timer of its own and only forwards these values with the composer.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideStatusPoller implements Function2 {
    public final String tag;
    /**
     * Holds an ImageVector, which is passed second to RideStatusContent.
     */
    public final ImageVector store;
    public final long timeout;
    public final long interval;
    public final Function0 onTimeout;
    public final int flags;

    public RideStatusPoller(String str, ImageVector painter, long j, long j2, Function0 function0, int i) {
        this.tag = str;
        this.store = painter;
        this.timeout = j;
        this.interval = j2;
        this.onTimeout = function0;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The changed mask is the stored flags with 1 ORed in, passed through updateChangedFlags.
        // The second invoke argument is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StringUtils.RideStatusContent(this.tag, this.store, this.timeout, this.interval, this.onTimeout, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
