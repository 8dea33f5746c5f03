/*
 * Two-argument callback that calls RouletteScreens.WheelPointer with the size, modifier and flags
 * captured at construction, using the Composer it receives.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorBannerLambda implements Function2 {

    public final float size;
    public final Modifier modifier;
    public final int flags;

    public ErrorBannerLambda(float size, Modifier modifier, int flags) {
        this.size = size;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only cast and is not used. The captured flags go in with bit 0
        // set before updateChangedFlags, so captured flags 6 enter as 7.
        RouletteScreens.WheelPointer(this.size, this.modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

}
