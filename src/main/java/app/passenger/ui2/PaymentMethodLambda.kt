package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.PaymentMethod

suspend fun PaymentMethodLambda(
    loadMethods: () -> Unit,
    paymentService: RideRepository,
    userId: String,
    method: PaymentMethod,
    isLoading: MutableState<Boolean>
) {
    // A failed update is ignored; the list is reloaded either way
    runCatching {
        paymentService.updatePaymentMethod(userId, method)
    }
    // Value read and discarded; it has no effect here.
    AppConstants2.defaultLocation
    isLoading.value = false
    // Loading is cleared before reloading, so the reload starts with the flag off.
    loadMethods()
}
