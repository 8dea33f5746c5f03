/*
 * Holds the inputs of a search field and, on each restart, redraws ActionRouter.drawSearchField
 * with them and the caller's Composer. The inputs are a Modifier, three strings, a click callback,
 * a boolean, a long, an ImageVector and change flags. The arguments go in constructor order with
 * the Composer and adjusted flags appended. The Integer argument is only unboxed, so a null there
 * throws.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes {@link ActionRouter#drawSearchField} with the captured arguments.
 */
public final class SearchContentLambda implements Function2 {

    /**
     * A Modifier, forwarded as drawSearchField's first argument.
     */
    public final Modifier state;

    /**
     * Visible field label.
     */
    public final String label;

    /**
     * Placeholder text.
     */
    public final String hint;

    /**
     * Current field value.
     */
    public final String value;

    /**
     * Click callback.
     */
    public final Function0 onClick;

    /**
     * Forwarded as the sixth argument.
     */
    public final boolean enabled;

    /**
     * A long, forwarded as the seventh argument.
     */
    public final long timeMillis;

    /**
     * An ImageVector, forwarded as the eighth argument.
     */
    public final ImageVector modifier;

    /**
     * Compose change flags of the original call.
     */
    public final int changedFlags;

    public SearchContentLambda(
            Modifier state,
            String label,
            String hint,
            String value,
            Function0 onClick,
            boolean enabled,
            long timeMillis,
            ImageVector modifier,
            int changedFlags
    ) {
        this.state = state;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.onClick = onClick;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Example: changedFlags 8 becomes 9 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long time = this.timeMillis;
        ImageVector currentModifier = this.modifier;
        ActionRouter.drawSearchField(this.state, this.label, this.hint, this.value, this.onClick, this.enabled, time, currentModifier, composer, flags);
        return Unit.INSTANCE;
    }
}
