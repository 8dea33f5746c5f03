package app.passenger.ui2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The airport trip's pricing fetch, run by PassengerLocationLoader beside the user fetch. */
class FetchPricingConfigCoroutine(private val repository: PricingConfigRepository) : suspend (CoroutineScope) -> AirportTaxiPricingConfig? {
    override suspend fun invoke(scope: CoroutineScope): AirportTaxiPricingConfig? = repository.fetchAirportTaxiConfig()
}

/** Starts a [UserFetcher] as a deferred, the form PassengerLocationLoader calls async in. */
fun CoroutineScope.async(context: CoroutineContext, block: UserFetcher): Deferred<User?> = async(context) { block.fetch() }
