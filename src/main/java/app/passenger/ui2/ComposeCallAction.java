/*
 * Recomposition callback that re-runs the clickableIcon composable with an image vector, a long
 * value, a click function and a changed mask, all captured at construction.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallAction implements Function2 {
    public final ImageVector $transient;
    public final long $roleId;
    public final Function0 $token;
    public final int $versionOffset;

    public ComposeCallAction(ImageVector painter, long roleId, Function0 token, int versionOffset) {
        this.$transient = painter;
        this.$roleId = roleId;
        this.$token = token;
        this.$versionOffset = versionOffset;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is unboxed as an Integer and then discarded; the flags come from the
        // captured mask with its lowest bit set, passed through updateChangedFlags.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$versionOffset | 1);
        HistoryScreens.clickableIcon(this.$transient, this.$roleId, this.$token, composer, flags);
        return Unit.INSTANCE;
    }
}
