/*
 * Holds the eight inputs of an option row: two strings, two booleans, two click callbacks and
 * change flags. On each restart it redraws AddressNormalizer.drawOptionRow with those inputs and
 * the caller's Composer. The Integer argument is unboxed and otherwise ignored.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes {@link AddressNormalizer#drawOptionRow} with the captured arguments.
 */
public final class ScreenContentLambda8 implements Function2 {

    /**
     * Visible row title.
     */
    public final String title;

    /**
     * Optional row subtitle.
     */
    public final String subtitle;

    /**
     * Passed as drawOptionRow's first argument.
     */
    public final boolean enabled;

    /**
     * Row click callback.
     */
    public final Function0 onClick;

    /**
     * Dismissal callback.
     */
    public final Function0 onDismiss;

    /**
     * Passed as drawOptionRow's third argument, between title and subtitle.
     */
    public final boolean visible;

    /**
     * Compose change flags of the original call.
     */
    public final int changedFlags;

    /**
     * Parameters arrive in the same order drawOptionRow takes them, so the call in invoke mirrors
     * this list.
     */
    public ScreenContentLambda8(
            boolean enabled,
            String title,
            boolean visible,
            String subtitle,
            Function0 onClick,
            Function0 onDismiss,
            int changedFlags
    ) {
        this.title = title;
        this.visible = visible;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Example: changedFlags 2 becomes 3 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AddressNormalizer.drawOptionRow(this.enabled, this.title, this.visible, this.subtitle, this.onClick, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
