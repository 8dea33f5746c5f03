/*
 * Claims one passenger offer through a callable cloud function and applies the result to the
 * shared offer list. The list is updated first, then written to the local cache, and the error
 * state is cleared last whatever the outcome.
 */
package app.passenger.ui2

import android.content.Context
import app.firebase.FirestoreProvider
import androidx.compose.runtime.MutableState
import app.payment.AddressNormalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal class ClaimOfferLambda(
    private val offer: PassengerOffer,
    private val context: Context,
    private val offersState: MutableState<List<PassengerOffer>>,
    private val errorState: MutableState<OfferUiException?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val campaignId = offer.id
        try {
            val response = FirestoreProvider.functions.value
                .getHttpsCallable("claimPassengerOffer")
                .call(mapOf("campaignId" to campaignId))
                .await()

            // A missing or non-map payload, or a non-numeric expiresAt, leaves expiresAt null, and
            // the claim is still applied.
            val payload = response.data as? Map<*, *>
            val expiresAt = (payload?.get("expiresAt") as? Number)?.toDouble()
            // Only entries whose id equals the campaign id are claimed. A new list is assigned, so
            // observers of the state see the change.
            offersState.value = offersState.value.map { entry ->
                if (entry.id == campaignId) entry.claim(expiresAt) else entry
            }
            AddressNormalizer.cacheOffers(context, offersState.value)
        } catch (e: Exception) {
            // A failed claim leaves the offer list unchanged.
        } finally {
            // Runs after success and after a caught failure alike.
            errorState.value = null
        }
    }
}
