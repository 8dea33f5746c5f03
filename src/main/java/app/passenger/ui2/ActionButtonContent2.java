/*
 * Holds the arguments of one of two input-field composables and, when invoked with a Composer,
 * calls that composable again with them. The kind field is fixed by whichever constructor ran and
 * decides whether invoke calls SharedComposables.inputField or AppUiHelpers.rideInputField. Both
 * paths pass the stored flags through updateChangedFlags and ignore the value of the integer
 * second argument, which is only cast to Integer.
 */
package app.passenger.ui2;

import app.payment.AppUiHelpers;
import app.payment.SharedComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonContent2 implements Function2 {
    /**
     * 0 when built by the String-icon constructor and 1 when built by the RideScreenModel
     * constructor; any value other than 0 takes the rideInputField branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onSecondary;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Typed Object because it carries a String for kind 0 and a RideScreenModel for kind 1; invoke
     * casts it according to kind, so the constructor that ran fixes which cast succeeds.
     */
    public final Object icon;

    /**
     * Parameters come in inputField's own order (title, value callback, icon text, enabled, click,
     * modifier, secondary callback), not in the order the fields are declared.
     */
    public ActionButtonContent2(String str, Function1 function, String str2, boolean z, Function0 function2, Modifier modifier, Function0 function3, int n, int n2) {
        this.kind = 0;
        this.title = str;
        this.onValueChange = function;
        this.icon = str2;
        this.enabled = z;
        this.onClick = function2;
        this.modifier = modifier;
        this.onSecondary = function3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    public ActionButtonContent2(final Modifier modifier, final String title, final Function1 onValueChange, final Function0 onClick, final RideScreenModel icon, final Function0 onSecondary, final boolean enabled, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.icon = icon;
        this.onSecondary = onSecondary;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Bit 0 (value 1) is ORed into the stored changed mask before updateChangedFlags,
                // while the default mask is forwarded unchanged.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final Function0 onSecondary = this.onSecondary;
                final int defaultFlags = this.defaultFlags;
                SharedComposables.inputField(this.title, this.onValueChange, (String)this.icon, this.enabled, this.onClick, this.modifier, onSecondary, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 1, where the stored icon is cast to RideScreenModel, so this branch
            // depends on the second constructor's values.
            default: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                final int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final String title2 = this.title;
                final boolean enabled2 = this.enabled;
                final int defaultFlags2 = this.defaultFlags;
                AppUiHelpers.rideInputField(this.modifier, title2, this.onValueChange, this.onClick, (RideScreenModel)this.icon, this.onSecondary, enabled2, composer2, flags2, defaultFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
