package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import app.ride.UserRepository
import app.valvovik.payment.PaymentStatus4
import com.seltetix.core.models.SavedLocation

// The forms that the first commit's click tasks (LogisticsActionTask.kt) call their loaders and
// checks in, states untyped, each running the built one.

/** A payment's status check (PaymentStatusCheckTask): the wallet gateway's check of [orderId]; [manager] names that gateway. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun PaymentStatusCheck(onPaid: (Any?) -> Unit, orderId: String, manager: payment2.ComposableContent, paidState: MutableState<Any?>, isPaid: MutableState<Boolean>) =
    PaymentStatusCheck({ onPaid(it) }, orderId, app.valvovik.payment.PaymentManager, paidState as MutableState<PaymentStatus4?>, isPaid).check()

/** A ride list load (RideListLoadTask): the rides of [query], newest first, into [list]; [failed] on an error, [loading] cleared after. */
suspend fun LoadListWithErrorLambda(repository: RideRepository, failed: MutableState<Boolean>, list: MutableState<List<Any?>?>, loading: MutableState<Boolean>, query: String) {
    try {
        list.value = repository.getRideHistory(query).sortedByDescending { it.id }
    } catch (e: Exception) {
        failed.value = true
    } finally {
        loading.value = false
    }
}

/** The saved places load (SavedLocationsLoadTask) with its states untyped: SavedLocationsLoader's. */
@Suppress("UNCHECKED_CAST")
suspend fun SavedLocationsLoader(repository: UserRepository, locations: MutableState<Any?>, error: MutableState<Any?>, loading: MutableState<Boolean>, query: String?) =
    SavedLocationsLoader(repository, locations as MutableState<List<SavedLocation>>, error as MutableState<String?>, loading, query).load()
