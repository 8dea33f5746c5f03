/*
 * Depending on kind, either delivers an identifier to a callback at most once until a shared
 * boolean state is cleared, or clears that state. Kinds 0 and 1 read a payment response from
 * valueState and pull an identifier out of it. Only when handledState is still false and the
 * identifier is present do they set handledState to true and invoke the callback with it, so later
 * calls do nothing until handledState is cleared. Any other kind sets handledState to false,
 * passes valueState and false to SharedComposables.setFlag, then calls the callback with false.
 */
package app.passenger.ui2;

import app.valvovik.payment.PaymentResponse;
import app.valvovik.payment.QiCardPaymentResponse;
import app.payment.SharedComposables;
import androidx.compose.runtime.MutableState;
import text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuardedInvoke implements Function0 {
    public final int kind;
    /**
     * Boolean state in which true means an identifier has already been handed to the callback.
     */
    public final MutableState handledState;
    public final MutableState valueState;
    public final Function1 callback;

    /**
     * The two constructors differ only in parameter order and both store the same four values.
     */
    public GuardedInvoke(MutableState handledState, MutableState valueState, Function1 callback, int kind) {
        this.kind = kind;
        this.handledState = handledState;
        this.valueState = valueState;
        this.callback = callback;
    }

    public GuardedInvoke(Function1 callback, MutableState handledState, MutableState valueState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.handledState = handledState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (!((Boolean)handledState.getValue()).booleanValue()) {
                    final PaymentResponse paymentResponse = (PaymentResponse)valueState.getValue();
                    if (paymentResponse != null) {
                        final String paymentId = paymentResponse.paymentId;
                        if (paymentId != null) {
                            // Raised before the callback runs, so a repeated or nested invoke
                            // during the callback already sees the guard set and skips delivery.
                            handledState.setValue(true);
                            this.callback.invoke(paymentId);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (!((Boolean)handledState.getValue()).booleanValue()) {
                    final QiCardPaymentResponse qiCardPaymentResponse = (QiCardPaymentResponse)valueState.getValue();
                    if (qiCardPaymentResponse != null) {
                        String s = qiCardPaymentResponse.orderId;
                        if (s != null) {
                            // A blank order id is treated as missing.
                            if (StringUtils.isBlank(s)) {
                                s = null;
                            }
                            if (s != null) {
                                handledState.setValue(true);
                                this.callback.invoke(s);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Kind 2 and the default path below behave identically: both states are reset, then
            // the callback receives false.
            case 2:
                handledState.setValue(Boolean.FALSE);
                SharedComposables.setFlag(valueState, false);
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
        handledState.setValue(Boolean.FALSE);
        SharedComposables.setFlag(valueState, false);
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
