/*
 * Re-runs FareCalculator.IconLabel with the icon vector, optional number, colour, title, subtitle
 * and t0.s_2 value stored here, in the (Composer, Int) restart-block shape.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentSheetComposeBlock implements Function2 {
    public final ImageVector painter;
    public final String subtitle;
    public final String title;
    public final long color;
    public final Integer number;
    public final t0.s_2 tint;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument; unlike changed, it does not go through
     * updateChangedFlags.
     */
    public final int defaults;

    public PaymentSheetComposeBlock(ImageVector painter, Integer number, long color, String title, String subtitle, t0.s_2 tint, int changed, int defaults) {
        this.painter = painter;
        this.number = number;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the captured mask before updateChangedFlags. The int passed to
        // invoke is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FareCalculator.IconLabel(this.painter, this.number, this.color, this.title, this.subtitle, this.tint, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
