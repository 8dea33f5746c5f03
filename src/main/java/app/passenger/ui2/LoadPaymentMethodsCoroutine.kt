/*
 * Loads one user's payment methods from the repository into Compose state, putting default methods
 * first. Any thrown exception's message becomes the error, and the loading flag is cleared in
 * every case.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import kotlinx.coroutines.CoroutineScope

class LoadPaymentMethodsCoroutine(
    val userRepository: UserRepository,
    val paymentMethodsState: MutableState<List<PaymentMethod>>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val userId: String
) : suspend (CoroutineScope) -> Unit {
    // The form the launch in PlaceSearchStarter builds it in, with the continuation argument of a
    // compiled suspend lambda.
    constructor(
        userRepository: UserRepository,
        paymentMethodsState: MutableState<List<PaymentMethod>>,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
        userId: String,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(userRepository, paymentMethodsState, errorState, loadingState, userId)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val user = userRepository.getUser(userId)
            // A missing user gives an empty list. The sort is stable, so [A, B(default), C]
            // becomes [B, A, C].
            paymentMethodsState.value = (user?.paymentMethods ?: emptyList()).sortedByDescending { it.isDefault }
        } catch (e: Exception) {
            errorState.value = e.localizedMessage
        } finally {
            // This runs after both success and failure, so the loading flag is false once this
            // returns. On failure the previous list is kept.
            loadingState.value = false
        }
    }
}
