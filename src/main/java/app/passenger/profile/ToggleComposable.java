/*
 * Replays either ButtonUi.Container or ModalSheet.Sheet, choosing by kind, with a stored modifier
 * and ComposableLambda content. Both branches pass the stored mask with bit 0 set through
 * updateChangedFlags and return Unit.
 */
package app.passenger.profile;

import app.components.ButtonUi;
import androidx.compose.runtime.internal.ComposableLambda;
import RideLayout.ModalSheet;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleComposable implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final ComposableLambda caption;
    public final Modifier modifier;
    /**
     * Serves as the changed mask for whichever target runs, after bit 0 is ORed in.
     */
    public final int defaultFlags;

    public ToggleComposable(Modifier modifier, ComposableLambda caption, int defaultFlags, int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.caption = caption;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        int flags = this.defaultFlags;
        // Only kind 0 selects Container; every other value, such as 1 or 5, takes the Sheet
        // branch.
        switch (this.kind) {
            case 0: {
                ButtonUi.Container(this.modifier, this.caption, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ModalSheet.Sheet(this.modifier, this.caption, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
