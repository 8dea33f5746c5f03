/*
 * Starts a wallet top-up for a fixed amount and payment method when invoked, guarded by a shared
 * submitting flag kept in Compose state.
 */
package app.passenger.ui2;

import app.valvovik.payment.PaymentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ShowOnceAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState submitting;
    public final PaymentManager paymentManager;
    public final double amount;
    public final String paymentMethod;

    public ShowOnceAction(CoroutineScope scope, MutableState submitting, PaymentManager paymentManager, double amount, String paymentMethod) {
        this.scope = scope;
        this.submitting = submitting;
        this.paymentManager = paymentManager;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState submitting = this.submitting;
        // Starts the top-up only once while a request is in flight
        if (!(Boolean)submitting.getValue()) {
            submitting.setValue(Boolean.TRUE);
            PaymentManager paymentManager = this.paymentManager;
            String paymentMethod = this.paymentMethod;
            double amount = this.amount;
            WalletTopUpAction action = new WalletTopUpAction(paymentManager, amount, paymentMethod, submitting, null);
            // The WalletTopUpAction receives the same submitting state and is passed, together
            // with this coroutine scope, to G7.O_2.n.
            G7.O_2.n(this.scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }
}
