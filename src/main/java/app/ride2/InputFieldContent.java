/*
 * Builds a fare input field inside composition. The label and hint keys go through
 * normalizeCityName, and the results, the amount, both flags and the click handler are passed to
 * FareCalculator.fareInputField. The value handler is wrapped in a NavigationAction kept in the
 * composer's remembered slot, and that wrapper is given to the field as its no-argument callback.
 */
package app.ride2;

import app.passenger.ui2.NavigationAction;
import app.payment.ComposeUtilsKt;
import app.payment.FareCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class InputFieldContent implements Function2 {
    public final String labelKey;
    public final String hintKey;
    /**
     * Boxed, so it may be null; it is forwarded unchanged.
     */
    public final Double amount;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final Function1 onValueChange;

    public InputFieldContent(String str, String str2, Double d, boolean z, boolean z2, Function0 function0, Function1 function1) {
        this.labelKey = str;
        this.hintKey = str2;
        this.amount = d;
        this.enabled = z;
        this.readOnly = z2;
        this.onClick = function0;
        this.onValueChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strNormalizeCityName = ComposeUtilsKt.normalizeCityName(this.labelKey);
            String strNormalizeCityName2 = ComposeUtilsKt.normalizeCityName(this.hintKey);
            // The replace group scopes the remembered slot, so the read and update below touch
            // only this call site's slot.
            composer.startReplaceGroup(-644427115);
            Function1 function1 = this.onValueChange;
            boolean changed = composer.changed(function1);
            Object remembered = composer.rememberedValue();
            // Create the click callback once and reuse it until the value handler changes
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new NavigationAction(16, function1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The remembered object is cast to Function0, so the one-argument value handler
            // reaches fareInputField only through the wrapper.
            FareCalculator.fareInputField(strNormalizeCityName, strNormalizeCityName2, this.amount, this.enabled, this.readOnly, this.onClick, (Function0) remembered, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
