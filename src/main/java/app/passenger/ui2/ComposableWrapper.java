/*
 * Compose content lambda that holds a SnackbarHostState. When called with a composer and change
 * flags, it either passes that state to W.u3.k or skips its group. The kind field picks a switch
 * branch, but all six branches (0 to 4 and default) run the same steps, so every kind draws the
 * same way.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarHostState;

/**
 * Raw Function2 that takes the composer and the change flags; invoke returns Unit from every
 * branch.
 */
public final class ComposableWrapper implements Function2 {
    /**
     * Only picks the switch branch. Any int is accepted, since unknown values fall to default,
     * which behaves like the others.
     */
    public final int kind;
    public final SnackbarHostState content;

    public ComposableWrapper(SnackbarHostState content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or these casts throw before anything is drawn.
        Composer $composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping. For example, flags 6 (6 & 3 = 2) with skipping on is skipped, while
                // flags 1 or 5 always draw.
                boolean $dirty = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    // When skipping, this call is needed so the composer moves past the content
                    // already recorded for this group and keeps its place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                boolean $dirty_2 = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty_2) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                boolean $dirty2 = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty2) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                boolean $dirty3 = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty3) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                boolean $dirty4 = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty4) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                boolean $dirty5 = (((Number) p2).intValue() & 3) != 2 || !$composer.getSkipping();
                if ($dirty5) {
                    W.u3.k(this.content, null, null, $composer, 6);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
