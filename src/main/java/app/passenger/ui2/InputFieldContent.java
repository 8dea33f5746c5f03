/*
 * Renders FareCalculator.InputField with a captured label, hint, optional amount, enabled and
 * readOnly flags, and two callbacks. kind 0, kind 1 and every other kind make an identical call,
 * so kind has no effect on the output.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFieldContent implements Function2 {
    public final int kind;
    public final String label;
    public final String hint;
    /**
     * This is a boxed Double, so the amount may be null; it is passed to InputField unchanged.
     */
    public final Double amount;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final Function0 onFocus;
    public final int flags;

    /**
     * Arguments come in the order label, hint, amount, enabled, readOnly, onClick, onFocus, flags,
     * with kind last. onClick and onFocus are both Function0, so swapping them still compiles.
     */
    public InputFieldContent(String str, String str2, Double d, boolean z, boolean z2, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.hint = str2;
        this.amount = d;
        this.enabled = z;
        this.readOnly = z2;
        this.onClick = function0;
        this.onFocus = function02;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                // The stored flags with 1 ORed in go through updateChangedFlags to form
                // InputField's last argument. The composer comes from the first invoke argument,
                // and the second argument is unused.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FareCalculator.InputField(this.label, this.hint, this.amount, this.enabled, this.readOnly, this.onClick, this.onFocus, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FareCalculator.InputField(this.label, this.hint, this.amount, this.enabled, this.readOnly, this.onClick, this.onFocus, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FareCalculator.InputField(this.label, this.hint, this.amount, this.enabled, this.readOnly, this.onClick, this.onFocus, (Composer) obj, changed);
                return Unit.INSTANCE;
        }
    }
}
