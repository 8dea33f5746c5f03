/*
 * Redraws the ride banner. When invoked with a Composer, it calls StringUtils.rideBanner with the
 * stored banner and dismiss callback. It also passes the stored changed flags, with the low bit
 * set, after they go through updateChangedFlags.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BottomSheetLambda implements Function2 {
    public final int variant;
    public final RideBannerState banner;
    public final Function0 onDismiss;
    public final int changed;

    public BottomSheetLambda(RideBannerState banner, Function0 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.banner = banner;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int selected = this.variant;
        int changedValue = this.changed;
        ((Integer) changedArg).intValue();
        // Variant 0 and every other variant reach the same call. For example, with changed 6 the
        // flags handed in are updateChangedFlags(7).
        return switch (selected) {
            case 0 -> {
                StringUtils.rideBanner(
                        this.banner,
                        this.onDismiss,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                yield Unit.INSTANCE;
            }
            default -> {
                StringUtils.rideBanner(
                        this.banner,
                        this.onDismiss,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
