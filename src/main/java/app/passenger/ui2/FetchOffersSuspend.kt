/*
 * Fetches passenger offers from the "getPassengerOffers" callable, parses them with OfferParser,
 * publishes them to userFlow and then stores them via AddressNormalizer. Any exception ends the
 * run silently.
 */
package app.passenger.ui2

import android.content.Context
import app.firebase.FirestoreProvider
import app.payment.AddressNormalizer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal class FetchOffersSuspend(
    private val offersState: Context,
    private val userFlow: MutableState<List<PassengerOffer>>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val functions = FirestoreProvider.value
            val callable = functions.getHttpsCallable("getPassengerOffers")
            val task = callable.call(emptyMap<String, Any>())
            val result = task.await()
            val data = result.data as? Map<*, *>
            // A missing or non-list "offers" field becomes an empty list, so userFlow is then set
            // to empty.
            val offersList = data?.get("offers") as? List<*> ?: emptyList<Any>()
            // Null results from parseOffer are dropped; a non-map entry throws on the cast, so
            // userFlow is left unchanged.
            val parsedOffers = offersList.mapNotNull { item ->
                val offerMap = item as Map<String, Any?>
                OfferParser.parseOffer(offerMap)
            }
            userFlow.value = parsedOffers
            AddressNormalizer.storeOffers(offersState, userFlow.value)
        } catch (_: Exception) {
        }
    }
}
