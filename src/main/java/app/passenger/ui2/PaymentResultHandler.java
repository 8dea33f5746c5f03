/*
 * Turns a reported payment status and message into a call to ComposeUtilsKt.verifyPaymentResult,
 * using the same bound fields as PaymentActionHandler. The status is trimmed, lower-cased with
 * Locale.ROOT and mapped onto one of three canonical words before being passed as the last
 * argument. The first of the three trailing strings is always null, and the message is passed
 * through as is.
 */
package app.passenger.ui2;

import java.util.Locale;

import app.valvovik.payment.ZainCashPayment;
import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentResultHandler implements Function2 {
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

    public PaymentResultHandler(ZainCashPayment zainCashPayment, String str, String str2, CoroutineScope screenScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function1 function, MutableState mutableState6, String str3) {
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

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ZainCashPayment paymentRequest = this.paymentRequest;
        final String status = (String)o;
        final String message = (String)o2;
        String trimmed;
        String lowerCase;
        // A null status skips trimming and yields null; trimming first means " Paid " becomes
        // "paid" and then "success".
        if (status != null && (trimmed = StringUtils.trim(status).toString()) != null) {
            // Locale.ROOT keeps lower-casing independent of the device language, so the ASCII
            // keywords below compare as written.
            lowerCase = trimmed.toLowerCase(Locale.ROOT);
        }
        else {
            lowerCase = null;
        }
        // Normalizes the reported status to "success", "failure" or "cancelled"; anything else becomes null.
        String s;
        if (lowerCase == null) {
            s = null;
        }
        else {
            // Matching is exact after normalization: "paid" maps to success, "declined" to failure
            // and "voided" to cancelled, while a word such as "pending" reaches default and gives
            // null.
            switch (lowerCase) {
                case "ok":
                case "done":
                case "paid":
                case "success":
                case "completed":
                case "succeeded": {
                    s = "success";
                    break;
                }
                case "failure":
                case "failed":
                case "declined":
                case "error":
                case "rejected": {
                    s = "failure";
                    break;
                }
                case "cancel":
                case "canceled":
                case "cancelled":
                case "aborted":
                case "voided": {
                    s = "cancelled";
                    break;
                }
                default: {
                    s = null;
                    break;
                }
            }
        }
        // The null and the normalized status s fill the positions where PaymentActionHandler
        // passes its first and third invoke arguments.
        ComposeUtilsKt.verifyPaymentResult(paymentRequest, this.rideId, this.phone, this.viewModel, this.amountState, this.cardState, this.methodState, this.errorState, this.loadingState, this.onResult, this.selectedState, this.currency, null, message, s);
        return Unit.INSTANCE;
    }
}
