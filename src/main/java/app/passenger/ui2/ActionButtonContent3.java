/*
 * Re-runs AppUiHelpers.ResendCodeRow as a restartable composable body, replaying the eight values
 * captured at construction each time invoke receives a Composer. The second invoke argument must
 * be an Integer, but its value is ignored. The changed mask passed on is the captured one with bit
 * 0 set, run through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.passenger.ui2;

import app.payment.AppUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonContent3 implements Function2 {
    /**
     * Changed mask captured from the original call. invoke ORs in bit 0 before reuse, so a
     * captured 4 is sent on as updateChangedFlags(5).
     */
    public final int $$changed;
    public final long $cooldownMs;
    public final boolean $enabled;
    public final String $hint;
    public final String $subtitle;
    public final String $title;
    public final Function0 $triggerOtp;
    public final long $triggeredAt;

    public ActionButtonContent3(String title, String subtitle, String hint, boolean enabled, Function0 triggerOtp, long cooldownMs, long triggeredAt, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$triggerOtp = triggerOtp;
        this.$cooldownMs = cooldownMs;
        this.$triggeredAt = triggeredAt;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AppUiHelpers.ResendCodeRow(this.$title, this.$subtitle, this.$hint, this.$enabled, this.$triggerOtp, this.$cooldownMs, this.$triggeredAt, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
