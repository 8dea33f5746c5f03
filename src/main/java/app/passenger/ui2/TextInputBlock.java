/*
 * Re-runs StringUtils.textInputSection for a text field with padding, label, current value, hint,
 * enabled flag and supporting text, plus two Function1 callbacks: one for value changes and one
 * for done. The Composer comes from the first invoke argument, and the second argument is ignored.
 * Every other value comes from final fields, so each call repeats the same arguments.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextInputBlock implements Function2 {
    public final PaddingValues padding;
    public final String label;
    public final String value;
    public final String hint;
    public final boolean enabled;
    public final String supportingText;
    public final Function1 onValueChange;
    public final Function1 onDone;
    public final int changed;

    public TextInputBlock(PaddingValues padding, String label, String value, String hint, boolean enabled, String supportingText, Function1 onValueChange, Function1 onDone, int changed) {
        this.padding = padding;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on and the value is normalised by a0.b_2.u. With changed 0 this passes
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The fields are passed in constructor order, followed by the composer and the flag word.
        // The callbacks are handed over exactly as stored.
        StringUtils.textInputSection(this.padding, this.label, this.value, this.hint, this.enabled, this.supportingText, this.onValueChange, this.onDone, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
