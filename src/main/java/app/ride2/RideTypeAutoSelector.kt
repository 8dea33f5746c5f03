/*
 * Keeps the passenger's selected ride type consistent with the ride types available for a city.
 * select() evicts expired cache entries at most once every 5 s, using the shared lastFetchTime. It
 * resolves city pricing, builds the effective list with resolveRideTypes and passes it to
 * publishRideTypesIfChanged. It keeps the current ride type unless that type is null or absent
 * from the list, or its kind conflicts with the target kind taken from the city name or
 * preferredType. In those cases it picks a replacement and reports it through onRideTypeSelected,
 * then clears coupon state when a taxi was both targeted and selected.
 */
package app.ride2

import android.content.Context
import android.os.SystemClock
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideKind
import app.services.rideKindOf
import app.services.rideKindForKey
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TaxiPricingData
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Automatically selects ride types after resolving city pricing.
 */
class RideTypeAutoSelector(
    private val cache: LinkedHashMap<String, TimedCacheEntry<List<com.seltetix.core.models.RideType>>>,
    private val cityName: String?,
    private val pricingConfig: TaxiPricingConfig?,
    private val city: String,
    private val rideType: RideType?,
    private val preferredType: RideKind?,
    private val onRideTypeSelected: (com.seltetix.core.models.RideType?) -> Unit,
    private val lastFetchTime: MutableState<Long>,
    private val forceReload: Boolean,
    private val selectionState: MutableState<LogisticsVehiclePricingConfig?>,
    private val resultState: MutableState<TukTukPricingConfig?>,
    private val context: Context,
    private val onListLoaded: (List<com.seltetix.core.models.RideType>) -> Unit,
    private val rideTypesState: MutableState<Int?>,
) {

    fun select() {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so clock changes don't affect the throttle. With
        // lastFetchTime at 10000, a call at 14999 skips eviction, while a call at 15000 evicts and
        // stores 15000.
        val shouldRefresh = now - lastFetchTime.value >= 5000L

        if (shouldRefresh) {
            evictExpiredEntries(cache, ttlMs = 60000L)
            lastFetchTime.value = now
        }

        val normalizedCity = cityName?.trim()?.lowercase(Locale.ROOT)
        // A blank city is passed as null. If pricingConfig is null or no pricing resolves, an
        // inactive config with no ride types is used instead.
        val pricingData = pricingConfig?.resolveForCity(city.takeIf { it.isNotBlank() })
            ?: TaxiPricingData(isServiceActive = false, rideTypes = emptyList())

        val effectiveList = resolveRideTypes(
            cityName,
            preferredType,
            rideType,
            city,
            forceReload,
            cache,
            selectionState,
            resultState,
            context,
            pricingData,
        )

        publishRideTypesIfChanged(onListLoaded, rideTypesState, effectiveList)

        val currentKey = rideType.rideTypeCacheKey()
        // The city name, trimmed and lowercased, is looked up as a ride kind key. A city-derived
        // kind outranks preferredType, and OTHER is treated as no target.
        val cityRideType = rideKindForKey(normalizedCity)?.takeIf { it != RideKind.OTHER }
        val preferred = preferredType?.takeIf { it != RideKind.OTHER }
        val targetKind = (cityRideType ?: preferred)?.takeIf { it != RideKind.OTHER }
        val currentKind = kindOf(rideType)?.takeIf { it != RideKind.OTHER }
        // A conflict needs both kinds to be known. For example, target KIA with current TAXI
        // forces reselection, but an unknown current kind never does.
        val hasConflict = targetKind != null && currentKind != null && currentKind != targetKind

        // Reselection happens when nothing is selected, the list is empty, the current cache key
        // is not in the list, or the kinds conflict.
        val needsRefresh = rideType == null ||
            effectiveList.isEmpty() ||
            effectiveList.none { it.rideTypeCacheKey() == currentKey } ||
            hasConflict

        var selectedRideType = rideType
        if (needsRefresh) {
            val handler = { rt: com.seltetix.core.models.RideType? -> onRideTypeSelected(rt) }

            if (effectiveList.isNotEmpty()) {
                val preferredChoice = targetKind?.let { kind ->
                    effectiveList.firstOrNull { kindOf(it) == kind }
                }

                // Fallback order is as follows. An exact kind match comes first, and KIA and
                // PICKUP stand in for each other. With no target or a TAXI target, the first entry
                // is used. Any other target without a match yields null.
                val selection = when {
                    preferredChoice != null -> preferredChoice
                    targetKind == RideKind.KIA -> effectiveList
                        .firstOrNull { kindOf(it) == RideKind.PICKUP }
                    targetKind == RideKind.PICKUP -> effectiveList
                        .firstOrNull { kindOf(it) == RideKind.KIA }
                    targetKind == null || targetKind == RideKind.OTHER || targetKind == RideKind.TAXI -> effectiveList.firstOrNull()
                    else -> null
                }

                selectedRideType = selection
                // onRideTypeSelected fires only on this reselection path, and it may receive null
                // when no entry fits.
                handler(selection)
            } else {
                selectedRideType = null
                handler(null)
            }
        }

        if (normalizedCity != null) {
            // selectedRideType already holds any replacement made above, so this check sees the
            // final choice.
            val selectedKind = kindOf(selectedRideType)?.takeIf { it != RideKind.OTHER }

            if (effectiveList.isNotEmpty() && targetKind == RideKind.TAXI && selectedKind == targetKind) {
                // Taxi is requested and selected: reset the coupon state.
                RideFlowCoordinator.couponCodeState.value = null
                RideFlowCoordinator.couponTypeState.value = null
            }
        }
    }

    /**
     * Maps a ride type to its kind through rideKindOf and passes null through unchanged.
     */
    private fun kindOf(rideType: RideType?): RideKind? = rideType?.let { rideKindOf(it) }
}
