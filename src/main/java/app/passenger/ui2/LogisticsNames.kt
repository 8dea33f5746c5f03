package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingData
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation

/** The service family of the logistics pricing last loaded (its document's serviceFamilyId). */
object LogisticsRideSelection {
    @Volatile
    var currentLogisticsFamilyId: String? = null
}

/** The logistics pricing last loaded by the pricing refresh. */
object LogisticsPricingRepository {
    @Volatile
    private var config: LogisticsVehiclePricingConfig? = null

    fun setConfig(config: LogisticsVehiclePricingConfig) {
        this.config = config
    }
}

/** The point the logistics location picker is setting (handleBack's and resetPicker's step). */
enum class LocationType { Pickup, Dropoff }

/** The look of the compact logistics sheet: pickup, Kia or crane. */
enum class CompactSheetMode { PICKUP, KIA, CRANE }

/** The cargo kind, pickup or Kia, as the logistics form names it. */
typealias CargoMode = RideServiceKind

/** A vehicle's load limit in tonnes, as the form reads it. */
val LogisticsVehiclePreset.maxCargoWeight: Double? get() = maxWeightTons

/** The price parts under the names ShipmentCreator reads. */
val PriceBreakdown.baseFare: Double get() = base
val PriceBreakdown.distanceFare: Double get() = distance
val PriceBreakdown.loadingFee: Double get() = surcharges
val PriceBreakdown.totalPrice: Double get() = total

/** The route distance FareEstimator prices by (BookingScreen.kt's distanceKm). */
object RideConstants {
    fun distanceKm(from: LatLng, to: LatLng): Double = app.passenger.ui2.distanceKm(from, to)
}

/** The vehicle type a shipment records for a preset and the chosen category. */
fun toVehicleType(preset: LogisticsVehiclePreset, category: LogisticsCategory?): LogisticsVehicleType {
    val pricing = preset.pricingData
    return LogisticsVehicleType(
        id = preset.id,
        name = preset.name,
        description = preset.description.ifBlank { null },
        icon = preset.icon,
        maxWeightTons = preset.maxWeightTons,
        capacityCubicMeters = pricing?.capacityCubicMeters,
        allowedCategories = listOfNotNull(category),
        baseFeeUSD = pricing?.baseFee ?: 0.0,
        pricePerKmUSD = pricing?.perKmRate,
        pricePerHourUSD = pricing?.perHourRate,
        minChargeUSD = pricing?.minCharge,
        sortOrder = preset.sortOrder,
    )
}

/**
 * The active vehicles of the logistics pricing, each with its pricing for [city] (a city's override
 * where the vehicle has one), in their sort order.
 */
fun logisticsPresets(context: android.content.Context, config: LogisticsVehiclePricingConfig, city: String?): List<LogisticsVehiclePreset> =
    config.vehicles.mapNotNull { item ->
        val override = city?.let { key -> item.cityOverrides?.entries?.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value }
        val pricing = override ?: LogisticsVehiclePricingData(
            item.isActive, item.name, item.serviceType, item.displayGroup, item.sortOrder, item.capacityTons,
            item.capacityCubicMeters, item.baseFee, item.perKmRate, item.perHourRate, item.minCharge,
        )
        if (!pricing.isActive) return@mapNotNull null
        val service = parseServiceType(pricing.serviceType ?: item.serviceType.orEmpty()) ?: serviceTypeOf(item.id) ?: return@mapNotNull null
        val group = normalizeGroup(pricing.displayGroup ?: item.displayGroup).orEmpty()
        LogisticsVehiclePreset(
            id = item.id,
            serviceType = service,
            cargoFamily = when {
                group == "pickup" || isPickupType(item.id) -> RideServiceKind.pickup
                group == "kia" || item.id.startsWith("kia") || item.id.startsWith("box_") -> RideServiceKind.kia
                else -> null
            },
            defaultDisplayGroup = group,
            name = resolveVehicleName(item.id, pricing.name ?: item.name, app.ride2.getVehicleTitle(context, item.id)),
            description = "",
            icon = "",
            maxWeightTons = pricing.capacityTons ?: item.capacityTons,
            sortOrder = pricing.sortOrder ?: item.sortOrder ?: Int.MAX_VALUE,
            pricingData = pricing,
        )
    }.sortedBy { it.sortOrder }

/** Stability bits for the change masks the form computes (0: RideType and SavedLocation are stable). */
val RideType.Companion.`$stable`: Int get() = 0
val SavedLocation.Companion.`$stable`: Int get() = 0

/** The chosen cargo type of the shipment form (StateUpdateLambda kind 2 sets it), as the form's state holds it. */
typealias CargoSelection = com.seltetix.core.models.LogisticsCargoDetails.CargoType

/** The shipment booking's step, as RouteSelectionReopener keeps it: the ride search's steps. */
typealias BookingStep2 = RideStep

/** A route drawn for a shipment on the map, with its distance and time (RouteSelectionReopener). */
typealias MapRouteEstimate = app.places.RouteResult

/**
 * Reopens the shipment's route selection (RouteSelectionReopener and its two Ref forms): the drawn
 * route and its fare go, the step goes back to the drop-off choice with the sheet open, and no error
 * or loading stays. Guess: the picked pickup and drop-off stay, to be changed from there.
 */
@Suppress("UNCHECKED_CAST")
fun reopenLogisticsRouteSelection(
    pickup: MutableState<*>, drop: MutableState<*>,
    route: MutableState<*>, fare: MutableState<*>,
    step: MutableState<*>, sheet: MutableState<*>,
    error: MutableState<*>, loading: MutableState<*>,
) {
    (route as MutableState<Any?>).value = null
    (fare as MutableState<Any?>).value = null
    (step as MutableState<Any?>).value = RideStep.SELECT_DROP
    (sheet as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    (loading as MutableState<Any?>).value = false
}
