/*
 * Binds a payment request, ride and phone strings, a coroutine scope, six screen states, a result
 * callback and a currency, and forwards them together with three string arguments to
 * ComposeUtilsKt.verifyPaymentResult. PaymentResultHandler forwards the same fields, but it fixes
 * the first of the three strings at null and normalizes the last.
 */
package app.passenger.ui2;

import app.valvovik.payment.ZainCashPayment;
import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaymentActionHandler implements Function3 {
    public final ZainCashPayment paymentRequest;
    public final String rideId;
    public final String phone;
    public final CoroutineScope viewModel;
    public final MutableState amountState;
    public final MutableState cardState;
    public final MutableState methodState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final Function1 onResult;
    public final MutableState selectedState;
    public final String currency;

    public PaymentActionHandler(ZainCashPayment zainCashPayment, String str, String str2, CoroutineScope screenScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function1 function, MutableState mutableState6, String str3) {
        this.paymentRequest = zainCashPayment;
        this.rideId = str;
        this.phone = str2;
        this.viewModel = screenScope;
        this.amountState = mutableState;
        this.cardState = mutableState2;
        this.methodState = mutableState3;
        this.errorState = mutableState4;
        this.loadingState = mutableState5;
        this.onResult = function;
        this.selectedState = mutableState6;
        this.currency = str3;
    }

    /**
     * Each invoke argument is cast to String, so a non-String argument throws ClassCastException
     * while null passes through. The three values fill the last three parameters of
     * verifyPaymentResult in the order received.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        ComposeUtilsKt.verifyPaymentResult(this.paymentRequest, this.rideId, this.phone, this.viewModel, this.amountState, this.cardState, this.methodState, this.errorState, this.loadingState, this.onResult, this.selectedState, this.currency, (String)o, (String)o2, (String)o3);
        return Unit.INSTANCE;
    }
}
