/*
 * Re-invokes RideLayout.MapUtils.renderButton with the text, the Function1 action, the secondary
 * text, the enabled and highlighted flags and two colours held as longs. The Composer comes from
 * the first invoke argument, and the second argument is not read.
 */
package app.passenger.ui2;

import app.ride.RideLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRenderer implements Function2 {
    public final String text;
    public final Function1 onAction;
    public final String secondaryText;
    public final boolean enabled;
    public final boolean highlighted;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes its arguments in the order renderButton receives them, with the
     * composer inserted after the second colour.
     */
    public ButtonRenderer(String text, Function1 onAction, String secondaryText, boolean enabled, boolean highlighted, long firstColor, long secondColor, int changed, int defaults) {
        this.text = text;
        this.onAction = onAction;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the changed word gets bit 0 forced on: a stored changed of 2 is passed as
        // updateChangedFlags(3), while defaults reaches renderButton as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        RideLayout.MapUtils.renderButton(this.text, this.onAction, this.secondaryText, this.enabled, this.highlighted, this.firstColor, this.secondColor, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
