/*
 * Re-issues a single TimeRangePicker call: the nine values captured at construction, two doubles,
 * two longs, a boolean, three callbacks and the flags, are passed unchanged along with the
 * Composer supplied to invoke.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda2 implements Function2 {

    /**
     * Passed to TimeRangePicker in the same order as declared here; nothing checks that start is
     * at most end or startMillis at most endMillis.
     */
    public final double start;
    public final double end;
    public final long startMillis;
    public final long endMillis;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public ContentLambda2(double start, double end, long startMillis, long endMillis, boolean enabled, Function1 onValueChange, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.start = start;
        this.end = end;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The flags argument to invoke is ignored; the stored changed value with bit 0 set is
        // rebuilt instead, forcing the picker to run again.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StringUtils.TimeRangePicker(this.start, this.end, this.startMillis, this.endMillis, this.enabled, this.onValueChange, this.onConfirm, this.onDismiss, composer, dirty);
        return Unit.INSTANCE;
    }
}
