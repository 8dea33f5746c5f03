/*
 * Submits a payment by passing the form's states to ActionRouter.submitPayment, then clears the
 * loading flag through ActionRouter.setFlag.
 */
package app.passenger.ui2

import android.content.Context
import app.payment.ActionRouter
import app.ride.UserRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.PaymentType

suspend fun PaymentSubmitLambda(
    rideId: String,
    rideRepo: UserRepository,
    context: Context,
    onSuccess: () -> Unit,
    paymentType: MutableState<PaymentType>,
    cardNumber: MutableState<String>,
    cardExpiry: MutableState<String>,
    cardCvv: MutableState<String>,
    cardHolderName: MutableState<String>,
    saveCard: MutableState<Boolean>,
    amount: MutableState<String>,
    currency: MutableState<String>,
    errorMessage: MutableState<String?>,
    isProcessing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    try {
        ActionRouter.submitPayment(rideId, rideRepo, context, onSuccess, paymentType, cardNumber, cardExpiry, cardCvv, cardHolderName, saveCard, amount, currency, errorMessage, isProcessing)
    } finally {
        // Because this is in finally, loading is cleared even when submitPayment throws, and the
        // exception still reaches the caller. isProcessing is passed on and is not reset here.
        ActionRouter.setFlag(isLoading, false)
    }
}
