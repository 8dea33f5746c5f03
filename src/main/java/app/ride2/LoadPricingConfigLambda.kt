/*
 * Loads taxi pricing for a city and publishes the resolved ride types, taken either from a shared
 * snapshot on ModalSheet or from the repository. On a fetch, it saves a new snapshot and then
 * launches three coroutines into the given scope. These receive the fetched config, the repository
 * and the shared logistics and tuk-tuk states, and one of them also feeds promos to onListLoaded.
 */
package app.ride2

import android.content.Context
import android.os.SystemClock
import app.passenger.ui2.RideKind
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import androidx.compose.runtime.MutableState
import RideLayout.ModalSheet
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class LoadPricingConfigLambda(
    private val onListLoaded: (List<Promo>) -> Unit,
    private val onConfigLoaded: (TaxiPricingConfig) -> Unit,
    private val onPriceUpdate: (List<RideType>) -> Unit,
    private val repository: PricingConfigRepository,
    private val promoRepository: PromoRepository,
    private val context: Context,
    private val city: String,
    private val rideKey: String?,
    private val priceRequest: RideKind?,
    private val rideType: RideType?,
    private val forceRefresh: Boolean,
    private val cacheMap: LinkedHashMap<String, TimedCacheEntry<List<RideType>>>,
    private val taxiConfigState: MutableState<Int?>,
    private val logisticsState: MutableState<LogisticsVehiclePricingConfig?>,
    private val tukTukState: MutableState<TukTukPricingConfig?>
) {
    /**
     * The scope receives the background loaders, which keep running after load returns unless that
     * scope is cancelled.
     */
    suspend fun load(scope: CoroutineScope) {
        try {
            val now = SystemClock.elapsedRealtime()
            // Reuse the stored pricing snapshot while it is at most a minute old.
            val cached = ModalSheet.cachedPricing
                ?.takeIf { now - it.savedAtMs <= 60000L }
                ?.payload
            if (cached != null) {
                // Without a taxi config in the snapshot no ride types are published, but the other
                // cached fields are still applied.
                cached.taxiConfig?.let { taxi ->
                    onConfigLoaded(taxi)
                    // A blank city such as "  " is passed to resolveForCity as null.
                    val cachedResolved = taxi.resolveForCity(city.takeIf { !it.isBlank() })
                    publishRideTypesIfChanged(
                        onPriceUpdate,
                        taxiConfigState,
                        resolveRideTypes(
                            rideKey, priceRequest, rideType, city, forceRefresh,
                            cacheMap, logisticsState, tukTukState,
                            context,
                            cachedResolved
                        )
                    )
                }
                // These overwrite the shared states even when the snapshot holds null.
                logisticsState.value = cached.logisticsConfig
                tukTukState.value = cached.tukTukConfig
                cached.promos?.let { onListLoaded(it) }
                return
            }
            // A repository failure or a run past 6000 ms gives null. Cancellation thrown inside
            // runCatching is rethrown, and a timeout then surfaces as null from withTimeoutOrNull.
            val config = withContext(Dispatchers.IO) {
                withTimeoutOrNull(6000L) {
                    runCatching { repository.fetchTaxiConfig() }
                        .onFailure { if (it is CancellationException) throw it }
                        .getOrNull()
                }
            }

            // With a null config no callbacks run, yet the steps below still save a snapshot and
            // launch the loaders with null.
            if (config != null) {
                onConfigLoaded(config)
                val resolvedConfig = config.resolveForCity(
                    city.takeIf { !it.isBlank() }
                )
                publishRideTypesIfChanged(
                    onPriceUpdate,
                    taxiConfigState,
                    resolveRideTypes(
                        rideKey, priceRequest, rideType, city, forceRefresh,
                        cacheMap, logisticsState, tukTukState,
                        context,
                        resolvedConfig
                    )
                )
            }
            // The snapshot is stamped at this moment with the current logistics and tuk-tuk states
            // and null promos, so a call within the next minute takes the cached path and reports
            // no promos from it.
            ModalSheet.cachedPricing = TimedStartupPayload(
                PricingSnapshot(config, logisticsState.value, tukTukState.value, null),
                SystemClock.elapsedRealtime()
            )
            // The three loaders are launched independently, so they may finish in any order.
            scope.launch {
                PricingConfigUpdater(
                    config,
                    repository,
                    logisticsState,
                    tukTukState
                ).update()
            }
            scope.launch {
                PricingRefreshAction(
                    config,
                    repository,
                    tukTukState,
                    logisticsState
                ).run()
            }
            scope.launch {
                PricingConfigLoader(
                    onListLoaded,
                    config,
                    promoRepository,
                    logisticsState,
                    tukTukState
                )()
            }
        } catch (error: CancellationException) {
            // Cancellation is passed on; any other exception ends load silently and leaves
            // whatever was already published.
            throw error
        } catch (ignored: Exception) {
            // Other failures are ignored.
        }
    }
}
