/*
 * Replays one of two status-text composables with a stored name and numeric id, using the Composer
 * passed to invoke. The constructor takes flags first and the string last, so the argument order
 * differs from the field order.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallAdapter implements Function2 {
    public final int kind;
    public final String name;
    public final long id;
    public final int flags;

    public ComposableCallAdapter(int flags, int kind, long id, String str) {
        this.kind = kind;
        this.name = str;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) i).intValue();
        String name = this.name;
        long id = this.id;
        // Only kind 0 calls StringUtils.statusText. Every other value, negatives included, falls
        // through to HistoryScreens.statusText, so an out-of-range kind still renders something
        // instead of failing.
        switch (kind) {
            case 0: {
                // Both branches pass the stored flags with the lowest bit set through
                // updateChangedFlags. The Integer argument plays no part in the result.
                StringUtils.statusText(name, id, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                HistoryScreens.statusText(name, id, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
