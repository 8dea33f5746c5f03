/*
 * Formats an amount and an optional suffix into an addMoney route string and hands it to a
 * one-argument callback, returning Unit; kind is stored, but both switch branches run the same
 * code.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddMoneyCallback implements Function2 {

    public final int kind;
    public final Function1 onSubmit;

    public AddMoneyCallback(int kind, Function1 onSubmit) {
        this.kind = kind;
        this.onSubmit = onSubmit;
    }

    // Builds the "addMoney/<amount>/<suffix>" route and hands it to onSubmit.
    @Override
    public final Object invoke(Object amount, Object suffix) {
        switch (kind) {
            case 0: {
                Double amountValue = (Double) amount;
                String suffixValue = (String) suffix;
                // The cast to long drops the fraction toward zero: 25.9 gives "25", -2.5 gives
                // "-2", and a null amount gives "0".
                String amountText = amountValue != null ? Long.valueOf((long) amountValue.doubleValue()).toString() : "0";
                // A null suffix becomes "none", so 25.9 with no suffix yields "addMoney/25/none".
                onSubmit.invoke("addMoney/" + amountText + "/" + ((suffixValue == null ? "none" : suffixValue)));
                return Unit.INSTANCE;
            }
            default: {
                Double amountValue = (Double) amount;
                String suffixValue = (String) suffix;
                String amountText = amountValue != null ? Long.valueOf((long) amountValue.doubleValue()).toString() : "0";
                onSubmit.invoke("addMoney/" + amountText + "/" + ((suffixValue == null ? "none" : suffixValue)));
                return Unit.INSTANCE;
            }
        }
    }
}
