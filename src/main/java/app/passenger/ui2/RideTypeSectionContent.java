/*
 * Deferred call that redraws one section from a stored index and flags; the variant picks the
 * composable: 0 to 3 call RideLayout.render, and any other value calls
 * SupportComposables.renderTopLabel.
 */
package app.passenger.ui2;

import layout.RideLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideTypeSectionContent implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever composable the variant selects.
     */
    public final int selectedIndex;
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument, after the adjusted changedFlags.
     */
    public final int contentFlags;

    public RideTypeSectionContent(int selectedIndex, int changedFlags, int contentFlags, int variant) {
        this.variant = variant;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.contentFlags = contentFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Variants 0 to 3 make the same call with the same arguments, so they differ only in the
        // variant number stored at construction.
        switch (variant) {
            case 0:
                changed.intValue();
                RideLayout.render(this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.contentFlags);
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                RideLayout.render(this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.contentFlags);
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                RideLayout.render(this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.contentFlags);
                return Unit.INSTANCE;
            case 3:
                changed.intValue();
                RideLayout.render(this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.contentFlags);
                return Unit.INSTANCE;
            default:
                changed.intValue();
                // For example changedFlags 8 becomes 9 after setting bit 0, then goes through
                // updateChangedFlags, the same as in the render branches.
                SupportComposables.renderTopLabel(this.selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.contentFlags);
                return Unit.INSTANCE;
        }
    }
}
