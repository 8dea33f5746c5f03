/*
 * Stores every argument of one StringUtils.ButtonRow call so Compose can run that call again later
 * as a two-argument function. The constructor keeps the values exactly as given. Each invoke
 * passes them back to ButtonRow along with the Composer it receives, then returns Unit. The second
 * argument is only checked to be an Integer.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowComposable implements Function2 {
    public final String label;
    public final Function1 onChange;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onValue;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * Changed-flag mask from the original call. Every repeated call derives its flags from this
     * field, not from the Integer that invoke receives.
     */
    public final int flags;

    public ButtonRowComposable(String str, Function1 function1, boolean z, boolean z2, Function1 function12, Function0 function0, Function0 function02, Modifier modifier, int flags) {
        this.label = str;
        this.onChange = function1;
        this.enabled = z;
        this.checked = z2;
        this.onValue = function12;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        Composer composer = (Composer) o;
        ((Integer) i).getClass();
        // Sets the lowest bit of the stored mask, which Compose treats as the force flag, then
        // lets the runtime's updateChangedFlags adjust the rest. For example, a stored mask of 4
        // enters updateChangedFlags as 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 function0 = this.onLongClick;
        Modifier modifier = this.modifier;
        StringUtils.ButtonRow(this.label, this.onChange, this.enabled, this.checked, this.onValue, this.onClick, function0, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
