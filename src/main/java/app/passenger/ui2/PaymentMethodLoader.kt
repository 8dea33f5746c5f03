/*
 * Loads payment methods through the user repository into the caller's list and stores one chosen
 * method in the ride repository. It then publishes a sorted copy of the list to Compose state. Any
 * exception becomes an error message, and the loading flag is reset on every path.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod

class PaymentMethodLoader(private val remoteSource: UserRepository, private val token: String, private val methods: ArrayList<PaymentMethod>, private val selectionStore: RideRepository, private val methodsState: MutableState<List<PaymentMethod>>, private val errorState: MutableState<String?>, private val loadingState: MutableState<Boolean>) {

    suspend fun load() {
        try {
            try {
                remoteSource.updatePaymentMethods(token, methods)
                // Prefer the method marked as default
                val method = methods.firstOrNull { it.isDefault } ?: (methods.firstOrNull() as PaymentMethod?)
                // If the list is empty, method is null and no selection is stored.
                if (method != null) {
                    selectionStore.updatePaymentMethod(token, method)
                }
                // sortedWith returns a new list, so methods itself keeps the order the repository
                // filled in.
                methodsState.value = methods.sortedWith(app.sort.ComparatorWrapper(ItemComparator(12), 19))
            } catch (exception: Exception) {
                errorState.value = exception.localizedMessage
            }

        } finally {
            // This call sits in finally, so it runs after success and also after a caught error.
            assignValue(loadingState, false)
        }
    }
}
