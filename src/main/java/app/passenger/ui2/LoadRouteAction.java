/*
 * Click handler that starts a wallet top-up, at most one at a time. It checks two Boolean states,
 * marks busy, and passes the scope and a WalletTopUpAction3 to G7.O_2.n. That WalletTopUpAction3
 * is built from every captured card, amount, contact, busy and error state.
 */
package app.passenger.ui2;

import app.valvovik.payment.PaymentProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class LoadRouteAction implements Function0 {
    public final MutableState $amountText$delegate;
    public final double $baseAmount;
    public final MutableState $busy$delegate;
    public final MutableState $cardNumber;
    public final MutableState $cardNumberHigh$delegate;
    public final MutableState $cvv;
    public final String $email;
    public final MutableState $error$delegate;
    public final MutableState $expiry;
    public final String $phone;
    /**
     * Holds the PaymentProcessor given to WalletTopUpAction3, whatever its name suggests.
     */
    public final PaymentProcessor $routeLabel;
    public final String $routePathAbs;
    public final MutableState $routing$delegate;
    public final CoroutineScope $scope;

    /**
     * Parameter order differs from field order. The eighth argument becomes $cardNumber, and the
     * ninth and tenth become $expiry and $cvv.
     */
    public LoadRouteAction(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, String str, MutableState mutableState3, MutableState mutableState4, PaymentProcessor paymentProcessor, MutableState mutableState8, MutableState mutableState5, MutableState mutableState6, double d, String str2, String str3, MutableState mutableState7) {
        this.$busy$delegate = mutableState;
        this.$routing$delegate = mutableState2;
        this.$scope = coroutineScope;
        this.$routePathAbs = str;
        this.$cardNumberHigh$delegate = mutableState3;
        this.$error$delegate = mutableState4;
        this.$routeLabel = paymentProcessor;
        this.$cardNumber = mutableState8;
        this.$expiry = mutableState5;
        this.$cvv = mutableState6;
        this.$baseAmount = d;
        this.$email = str2;
        this.$phone = str3;
        this.$amountText$delegate = mutableState7;
    }

    @Override
    public final Object invoke() {
        // Both states must hold non-null Booleans, because unboxing a null value in the check
        // below throws NullPointerException.
        MutableState busy = this.$busy$delegate;
        // only one request at a time: skip while busy or routing
        if (!(Boolean) busy.getValue() && !(Boolean) this.$routing$delegate.getValue()) {
            // Set before scheduling, so a second invoke arriving before the job runs still sees
            // busy and returns without a duplicate.
            busy.setValue(Boolean.TRUE);
            G7.O_2.n(this.$scope, null, null, new WalletTopUpAction3(this.$routePathAbs, this.$cardNumberHigh$delegate, this.$error$delegate, busy, this.$routeLabel, this.$cardNumber, this.$expiry, this.$cvv, this.$baseAmount, this.$email, this.$phone, this.$amountText$delegate, null), 3);
        }
        return Unit.INSTANCE;
    }
}
