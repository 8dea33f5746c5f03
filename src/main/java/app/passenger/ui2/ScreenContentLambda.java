/*
 * Redraws an icon button. When invoked with a Composer, it calls AddressNormalizer.iconButton with
 * the stored painter, two colors, flags and click handler.
 */
package app.passenger.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final Painter painter;
    /**
     * Colors are held as raw long values and passed on unchanged.
     */
    public final long color;
    public final long contentColor;
    public final int flags;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ScreenContentLambda(Painter painter, long color, long contentColor, int flags, Function0 onClick, int changed, int defaultFlags) {
        this.painter = painter;
        this.color = color;
        this.contentColor = contentColor;
        this.flags = flags;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only changed gets its low bit set and goes through updateChangedFlags; defaultFlags is
        // passed as stored. For example, with changed 4 the value handed in is
        // updateChangedFlags(5). The second argument of invoke is never read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressNormalizer.iconButton(
                this.painter,
                this.color,
                this.contentColor,
                this.flags,
                this.onClick,
                (Composer) composer,
                changedFlags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
