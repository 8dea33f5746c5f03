/*
 * Re-invokes one of five composables that each take a label and a click callback, picked by kind:
 * 0 AirportLocationOption, 1 MapUtils.MapOption, 2 AddressNormalizer.AddressOption, 3
 * MapUtils.MapChip, and anything else ActionRouter.ActionLabel. Each call gets the Composer passed
 * to invoke and the stored change mask normalised the same way.
 */
package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import app.payment.ActionRouter;
import app.payment.AddressNormalizer;
import maps.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideDialogLambda implements Function2 {
    // Selects which composable this lambda re-invokes
    public final int kind;
    public final String label;
    public final Function0 onClick;
    /**
     * Change mask recorded when the lambda was built; it is reused as stored on every invoke.
     */
    public final int changed;

    public RideDialogLambda(String label, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).intValue();
        switch (this.kind) {
            case 0: {
                // ORing with 1 sets bit 0 before RecomposeScopeImplKt.updateChangedFlags, so a
                // stored 6 becomes 7; every branch repeats this step.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AirportBookingScreensKt.AirportLocationOption(this.label, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapUtils.MapOption(this.label, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddressNormalizer.AddressOption(this.label, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapUtils.MapChip(this.label, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Kinds outside 0 to 3, negative ones included, land here and call ActionLabel.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRouter.ActionLabel(this.label, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
