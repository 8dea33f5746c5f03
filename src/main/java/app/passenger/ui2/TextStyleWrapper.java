/*
 * Restart block that calls ParityRatingKt.RatingOption again with its captured text, ImageVector,
 * enabled flag, three long values and click callback. The incoming flags are unboxed and dropped.
 * The captured flags, with bit 0 set, go through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextStyleWrapper implements Function2 {
    public final String text;
    /**
     * Holds an ImageVector despite its name; passed as RatingOption's second argument.
     */
    public final ImageVector style;
    public final boolean enabled;
    /**
     * color, background and padding are passed through as raw longs in this order, so swapping
     * them changes which RatingOption parameter each one fills.
     */
    public final long color;
    public final long background;
    public final long padding;
    public final Function0 onClick;
    public final int flags;

    public TextStyleWrapper(String text, ImageVector style, boolean enabled, long color, long background, long padding, Function0 onClick, int flags) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.color = color;
        this.background = background;
        this.padding = padding;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int i = this.flags;
        int forcedFlags = i | 1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
        String text = this.text;
        ImageVector style = this.style;
        boolean enabled = this.enabled;
        long color = this.color;
        long background = this.background;
        Function0 onClick = this.onClick;
        long padding = this.padding;
        ParityRatingKt.RatingOption(text, style, enabled, color, background, padding, onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
