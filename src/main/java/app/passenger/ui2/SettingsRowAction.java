/*
 * Replays StringUtils.SettingsRow with a stored AioRedesignTile and Modifier, using the Composer
 * passed to invoke.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsRowAction implements Function2 {
    public final int kind;
    public final AioRedesignTile state;
    public final Modifier handler;
    public final int flags;

    /**
     * Arguments arrive as tile, modifier, flags, kind; two adjacent ints can be swapped by mistake
     * without a compile error.
     */
    public SettingsRowAction(AioRedesignTile tile, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.state = tile;
        this.handler = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) i).getClass();
        AioRedesignTile state = this.state;
        Modifier handler = this.handler;
        // Both branches make the same call, so the kind value has no effect on the output.
        switch (kind) {
            case 0: {
                // The flags have their lowest bit set and then pass through updateChangedFlags;
                // the Integer argument is only checked by the cast above.
                StringUtils.SettingsRow(state, handler, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                StringUtils.SettingsRow(state, handler, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
