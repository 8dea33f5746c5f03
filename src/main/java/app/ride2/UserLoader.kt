/*
 * Loads the profile for a user id and hands its user, payment methods and saved locations to the
 * callbacks. With no id, every callback gets null or an empty list. The fetch runs on IO with a
 * 6-second limit. A null result, a timeout or any other error leaves every callback uncalled, so
 * the current data stays.
 */
package app.ride2

import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.User
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun loadUser(
    userId: String?,
    onUserLoaded: (User?) -> Unit,
    onPaymentMethodsLoaded: (List<PaymentMethod>) -> Unit,
    onSavedLocationsLoaded: (List<SavedLocation>) -> Unit,
    onUserIdChanged: (List<PaymentMethod>) -> Unit,
    service: UserRepository,
) {
    val uid = userId
    if (uid == null) {
        onUserLoaded(null)
        onPaymentMethodsLoaded(emptyList())
        onSavedLocationsLoaded(emptyList())
        // onUserIdChanged receives the payment method list, the same as onPaymentMethodsLoaded.
        onUserIdChanged(emptyList())
        return
    }
    try {
        val loadedUser = withTimeout(6_000L) {
            dispatchedRemoteCall(service, uid)
        } ?: return
        val fetchedPaymentMethods = loadedUser.paymentMethods
        onUserLoaded(loadedUser)
        onPaymentMethodsLoaded(fetchedPaymentMethods)
        onSavedLocationsLoaded(loadedUser.savedLocations)
        onUserIdChanged(fetchedPaymentMethods)
    } catch (_: TimeoutCancellationException) {
        // Keep current local session data when the profile fetch times out.
    } catch (e: CancellationException) {
        // TimeoutCancellationException is a CancellationException, so it must be caught first.
        // Other cancellations are rethrown so the coroutine stops.
        throw e
    } catch (_: Exception) {
        // Keep current local session data when profile/payment refresh fails.
    }
}
