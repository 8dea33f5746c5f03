package app.passenger.ui2;

import app.valvovik.payment.PaymentProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the card payment for the entered amount; flags are state holders shared with the screen.
 */
public final class LoadRouteAction implements Function0 {
    public final a0.b0_2 $amountText$delegate;
    public final double $baseAmount;
    public final a0.b0_2 $busy$delegate;
    public final a0.b0_2 $cardNumber;
    public final a0.b0_2 $cardNumberHigh$delegate;
    public final a0.b0_2 $cvv;
    public final String $email;
    public final a0.b0_2 $error$delegate;
    public final a0.b0_2 $expiry;
    public final String $phone;
    public final PaymentProcessor $routeLabel;
    public final String $routePathAbs;
    public final a0.b0_2 $routing$delegate;
    public final G7.J_2 $scope;

    public LoadRouteAction(a0.b0_2 mutableState, a0.b0_2 mutableState2, G7.J_2 coroutineScope, String str, a0.b0_2 mutableState3, a0.b0_2 mutableState4, PaymentProcessor paymentProcessor, a0.b0_2 mutableState8, a0.b0_2 mutableState5, a0.b0_2 mutableState6, double d, String str2, String str3, a0.b0_2 mutableState7) {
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
        a0.b0_2 busy = this.$busy$delegate;
        // only one request at a time: skip while busy or routing
        if (!(Boolean) busy.getValue() && !(Boolean) this.$routing$delegate.getValue()) {
            // Busy is set before launching, so a second tap before the task runs is ignored.
            busy.setValue(Boolean.TRUE);
            // The task receives the busy state and is the only place it is cleared; if the task
            // never clears it, the button stays disabled.
            G7.O_2.n(this.$scope, null, null, new WalletTopUpAction3(this.$routePathAbs, this.$cardNumberHigh$delegate, this.$error$delegate, busy, this.$routeLabel, this.$cardNumber, this.$expiry, this.$cvv, this.$baseAmount, this.$email, this.$phone, this.$amountText$delegate, null), 3);
        }
        return Unit.a;
    }
}
