/*
 * Check run on an amount. Below 250 it posts minText as the error, and above 10,000,000 it posts
 * maxText. Otherwise it clears the error and passes the amount, together with the current text of
 * valueState, to onValid. Kind 0 and every other kind run the same checks.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class PriceValidator implements Function0 {
    public final int kind;
    /**
     * Fixed when the object is built, so checking a different amount needs a new validator.
     */
    public final double amount;
    public final String minText;
    public final String maxText;
    public final Function2 onValid;
    public final MutableState errorState;
    public final MutableState valueState;

    public PriceValidator(double amount, String minText, String maxText, Function2 onValid, MutableState errorState, MutableState valueState, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.minText = minText;
        this.maxText = maxText;
        this.onValid = onValid;
        this.errorState = errorState;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object result2;
                double d = this.amount;
                // Both bounds are inclusive: 250.0 and exactly 1.0E7 pass, while 249.99 sets
                // minText and 10000000.01 sets maxText.
                if (d < 250.0) {
                    this.errorState.setValue((String) this.minText);
                    result2 = Unit.INSTANCE;
                }
                else {
                    double d2 = this.amount;
                    if (d2 > 1.0E7) {
                        this.errorState.setValue((String) this.maxText);
                        result2 = Unit.INSTANCE;
                    }
                    else {
                        // Cleared before onValid runs, so an error left by an earlier failed check
                        // is removed once a valid amount is submitted.
                        this.errorState.setValue(null);
                        Double d3 = Double.valueOf(this.amount);
                        // valueState must hold a String or null; any other type makes this cast
                        // throw before onValid is called.
                        String cardName = (String) this.valueState.getValue();
                        this.onValid.invoke(d3, cardName);
                        result2 = Unit.INSTANCE;
                    }
                }
                return result2;
            default:
                Object result;
                double d4 = this.amount;
                if (d4 < 250.0) {
                    this.errorState.setValue((String) this.minText);
                    result = Unit.INSTANCE;
                }
                else {
                    double d5 = this.amount;
                    if (d5 > 1.0E7) {
                        this.errorState.setValue((String) this.maxText);
                        result = Unit.INSTANCE;
                    }
                    else {
                        this.errorState.setValue(null);
                        Double d6 = Double.valueOf(this.amount);
                        String phone = (String) this.valueState.getValue();
                        this.onValid.invoke(d6, phone);
                        result = Unit.INSTANCE;
                    }
                }
                return result;
        }
    }
}
