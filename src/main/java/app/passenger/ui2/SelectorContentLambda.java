/*
 * Redraws a selector. When invoked with a Composer, it calls ActionRouter.selector with the stored
 * modifier, label, three resource ids, option array, enabled flag and selection callback.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectorContentLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    /**
     * The constructor stores the caller's array reference, so later changes to that array appear
     * on the next invocation.
     */
    public final String[] options;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int changed;
    public final int defaultFlags;

    public SelectorContentLambda(Modifier modifier, String label, int titleRes, int subtitleRes, int iconRes, String[] options, boolean enabled, Function1 onSelect, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.options = options;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed gets its low bit set before updateChangedFlags, while defaultFlags is passed as
        // stored. For example, with changed 0 the input is updateChangedFlags(1). The second
        // argument of invoke is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionRouter.selector(this.modifier, this.label, this.titleRes, this.subtitleRes, this.iconRes, this.options, this.enabled, this.onSelect, (Composer) composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
