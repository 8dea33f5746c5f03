/*
 * Two-argument callback that calls BookingScreenKt.ServiceOptionButton with the title, enabled
 * flag, duration, painter, modifier and click handler captured at construction, using the Composer
 * it receives.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideStatusLambda implements Function2 {

    public final String title;
    public final boolean enabled;
    public final long durationMillis;
    /**
     * Holds the constructor's painter argument, passed through as ServiceOptionButton's fourth
     * argument.
     */
    public final Painter colors;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int flags;

    public RideStatusLambda(String title, boolean enabled, long durationMillis, Painter painter, Modifier modifier, Function0 onClick, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.colors = painter;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is ignored. Bit 0 is set on the captured flags before
        // updateChangedFlags, so for example 4 becomes 5.
        BookingScreenKt.ServiceOptionButton(title, enabled, durationMillis, colors, modifier, onClick, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
