/*
 * Two-argument callback that calls StringUtils.PaymentCard with the values captured at
 * construction and the Composer it receives, returning Unit.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentCardLambda implements Function2 {

    public final String title;
    public final Modifier modifier;
    /**
     * A nullable Integer that is passed to PaymentCard unchanged; this class never unboxes it.
     */
    public final Integer count;
    /**
     * Holds the constructor's painter argument, which is passed to PaymentCard as its fourth
     * argument.
     */
    public final Painter colors;
    public final long elapsedMillis;
    public final long budgetMillis;
    public final Function0 onClick;
    public final int flags;

    public PaymentCardLambda(String title, Modifier modifier, Integer num, Painter painter, long elapsedMillis, long budgetMillis, Function0 onClick, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.count = num;
        this.colors = painter;
        this.elapsedMillis = elapsedMillis;
        this.budgetMillis = budgetMillis;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is ignored. The captured flags go in with bit 0 set, so flags 0
        // become 1 before updateChangedFlags.
        StringUtils.PaymentCard(title, modifier, count, colors, elapsedMillis, budgetMillis, onClick, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
