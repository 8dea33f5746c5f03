/*
 * Turns pricing configuration into the ride options a passenger can pick, and supplies the
 * labelling, place-merging and caching helpers that support it. resolveRideTypes builds a cache
 * key from the request and from fingerprints of the taxi, logistics and tuk-tuk pricing. It
 * returns a cached list younger than 60 seconds, or builds the taxi, airport, truck, cargo, crane
 * and tuk-tuk lists and picks one by the requested service. Logistics vehicles pass through
 * per-city overrides, then normalizeVehicleKey, isLogisticsVehicle and getVehicleTitle while
 * toRideType labels them. Cache timestamps come from SystemClock.elapsedRealtime in both the
 * writer and isWithinTtl. publishRideTypesIfChanged keeps its last hash in a MutableState and
 * fires its callback only when that hash changes.
 */
package app.ride2

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.RideKind
import app.passenger.ui2.RideStep
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import app.ride.UserRepository
import app.services.rideKindForKey
import app.services.rideKindOf
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingData
import com.seltetix.core.models.LogisticsVehiclePricingItem
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TaxiPricingData
import com.seltetix.core.models.TaxiRideTypeConfig
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.TukTukPricingData
import com.toptaxi.passenger.R
import java.util.Locale
import kotlin.math.ceil

/**
 * Joins the id, name, icon and both descriptions into one lowercase string and tests substrings in
 * a fixed order, where the first match wins. The order is topbox, xl, economy, plus, business, so
 * "Economy XL" classifies as "xl". Matching is by substring anywhere in the joined text, including
 * the id and icon. With no match the whole joined string comes back, which never equals one of the
 * five labels that callers compare against.
 */
fun RideType.classifyRideType(): String {
    val raw = listOf(id, name, icon, rideDescription, rideDescriptionAr)
        .joinToString(" ")
        .trim()
        .lowercase(Locale.ROOT)
    return when {
        raw.contains("top box") || raw.contains("topbox") || raw.contains("توب بوكس") -> "topbox"
        raw.contains("xl") ||
            raw.contains("family") ||
            raw.contains("عائلي") ||
            raw.contains("اكس ال") ||
            raw.contains("إكس إل") ||
            raw.contains("اكس لارج") -> "xl"
        raw.contains("economy") ||
            raw.contains("اقتصاد") ||
            raw.contains("تاكسي") ||
            raw.contains("تكسي") -> "economy"
        raw.contains("plus") || raw.contains("بلس") -> "plus"
        raw.contains("business") ||
            raw.contains("comfort") ||
            raw.contains("premium") ||
            raw.contains("بزنس") ||
            raw.contains("بيزنس") ||
            raw.contains("فاخر") -> "business"
        else -> raw
    }
}

/**
 * Builds a display RideType from a resolved logistics vehicle. The title is the remote name unless
 * that name is blank or looks like a key, and then it comes from the built-in catalogue. For
 * example, the name "Kia 4000" normalises to "kia" and counts as a key, so getVehicleTitle("kia")
 * falls through to its "kia" substring rule.
 */
fun ResolvedLogisticsVehicle.toRideType(context: Context): RideType {
    val vehiclePricing = pricing
    var title = vehiclePricing.name?.trim() ?: ""
    if (title.isBlank()) {
        title = getVehicleTitle(context, id)
    } else {
        val titleKey = normalizeVehicleKey(title)
        if (isLogisticsVehicle(title, titleKey)) {
            title = getVehicleTitle(context, titleKey)
        }
    }

    // There is no remote description, so the built-in catalogue text is always used.
    val rawDescription = ""
    val description = if (!rawDescription.isBlank() && !isLogisticsVehicle(rawDescription, normalizeVehicleKey(rawDescription))) {
        rawDescription
    } else {
        // The description is chosen by normalised id, and several ids share one text (for example
        // "refrigerated_truck" gets the kia_4000 text). Ids not listed get an empty description.
        when (normalizeVehicleKey(id)) {
            "box_3_5t", "kia_2700" -> context.getString(R.string.passenger_logistics_vehicle_desc_kia_2700)
            "box_7_5t", "kia_4000", "refrigerated_truck", "semi_trailer" ->
                context.getString(R.string.passenger_logistics_vehicle_desc_kia_4000)
            "medium_tow", "offroad_4x4", "light_tow", "crane_tow" ->
                context.getString(R.string.passenger_logistics_vehicle_desc_crane_tow)
            "heavy_recovery", "lowboy", "flatbed", "crane_flatbed" ->
                context.getString(R.string.passenger_logistics_vehicle_desc_crane_flatbed)
            "pickup", "pickup_economy" -> context.getString(R.string.passenger_logistics_vehicle_desc_pickup_economy)
            "pickup_plus" -> context.getString(R.string.passenger_logistics_vehicle_desc_pickup_plus)
            else -> ""
        }
    }

    val idLower = id.lowercase(Locale.ROOT)
    val service = vehiclePricing.serviceType?.lowercase(Locale.ROOT) ?: ""
    val group = vehiclePricing.displayGroup?.lowercase(Locale.ROOT) ?: ""
    // The first rule that matches wins, so crane is checked before pickup. The kia/cargo branch
    // and the fallback give the same icon, so every vehicle that is neither crane nor pickup shows
    // the box-truck icon.
    val icon = when {
        idLower.contains("crane") || service == "crane" || group == "crane" -> "crane-flatbed"
        idLower.contains("pickup") || group == "pickup" -> "truck.pickup.side.fill"
        idLower.contains("kia") || group == "kia" || service == "shipping" || service == "cargo" -> "box.truck.fill"
        else -> "box.truck.fill"
    }
    // Tons are rounded up with a floor of 1: 3.5 gives 4, 0.2 gives 1, and any value at or below
    // zero also gives 1. A missing capacity gives 0.
    val capacity = vehiclePricing.capacityTons?.let { ceil(it).toInt().coerceAtLeast(1) } ?: 0
    val perKmRate = vehiclePricing.perKmRate ?: 0.0
    // Logistics vehicles have no per-minute rate or wait estimate here, so both are 0. The same
    // catalogue text goes into both description fields.
    return RideType(
        id = id,
        name = title,
        icon = icon,
        baseFare = vehiclePricing.baseFee,
        perKmRate = perKmRate,
        perMinuteRate = 0.0,
        capacity = capacity,
        estimatedWaitTime = 0,
        rideDescription = description,
        rideDescriptionAr = description
    )
}

/**
 * Merges two place lists and keeps the first occurrence of each key. Because primary comes first,
 * a primary result wins over a secondary duplicate, and the LinkedHashMap keeps first-seen order
 * for the sort below.
 */
fun dedupeAndSortPlaces(primary: List<PlaceResult>, secondary: List<PlaceResult>, reference: LatLng?): List<PlaceResult> {
    val unique = linkedMapOf<String, PlaceResult>()
    for (item in primary + secondary) {
        val placeId = item.placeId.trim()
        // Dedup key priority: place id (case-insensitive), then coordinates rounded to 5 decimals
        // together with the name and address, then name and address only. A place at exactly 0,0
        // counts as having no coordinates.
        val key = when {
            placeId.isNotBlank() -> "placeId:${placeId.lowercase(Locale.ROOT)}"
            item.latitude != 0.0 || item.longitude != 0.0 ->
                "${String.format(Locale.US, "%.5f,%.5f", item.latitude, item.longitude)}|${item.name.trim().lowercase(Locale.ROOT)}|${item.address.trim().lowercase(Locale.ROOT)}"
            else ->
                "na|${item.name.trim().lowercase(Locale.ROOT)}|${item.address.trim().lowercase(Locale.ROOT)}"
        }
        unique.putIfAbsent(key, item)
    }
    val referenceLat = reference?.latitude
    val referenceLng = reference?.longitude
    // Sorts by squared difference in degrees, not by metres. For example, a place 0.01 from the
    // reference in latitude and 0.02 in longitude scores 0.0001 + 0.0004 = 0.0005. sortedBy is
    // stable, so with no reference, or on ties, merge order is kept.
    return unique.values.sortedBy { place ->
        if (referenceLat == null || referenceLng == null) {
            0.0
        } else {
            val dLat = place.latitude - referenceLat
            val dLng = place.longitude - referenceLng
            dLat * dLat + dLng * dLng
        }
    }
}

/**
 * A null ride type gives "". Text fields are trimmed and lowercased, and numbers use toString (2.5
 * gives "2.5"). Descriptions, wait time and minimum fare are not part of the key, so types that
 * differ only in those fields share a key.
 */
fun RideType?.rideTypeCacheKey(): String {
    if (this == null) return ""
    return listOf(
        id.trim().lowercase(Locale.ROOT),
        name.trim().lowercase(Locale.ROOT),
        icon.trim().lowercase(Locale.ROOT),
        baseFare.toString(),
        perKmRate.toString(),
        perMinuteRate.toString(),
        capacity.toString()
    ).joinToString("|")
}

/**
 * Rounds each axis to 4 decimal places before building the text key, so nearby positions share a
 * key: latitude 31.951234 becomes 31.9512. kotlin.math.round rounds exact halves to the even
 * neighbour.
 */
fun LatLng.roundedLatLngKey(): String {
    val lat = kotlin.math.round(latitude * 10_000.0) / 10_000.0
    val lng = kotlin.math.round(longitude * 10_000.0) / 10_000.0
    return "$lat,$lng"
}

/** The same key for callers that pass the position as an argument. */
@JvmName("roundedLatLngKeyOf")
fun roundedLatLngKey(position: LatLng): String = position.roundedLatLngKey()

/**
 * Decides whether a text is a machine key rather than a readable label. The id counts as a key if
 * it has the "logistics.vehicle." prefix, or if it contains a dot and no space. Otherwise the name
 * is checked for an underscore or one of the listed prefixes. Unlike the id, the name is neither
 * trimmed nor lowercased here, so callers pass an already normalised key.
 */
fun isLogisticsVehicle(id: String, name: String): Boolean {
    val normalizedId = id.trim().lowercase(Locale.ROOT)
    if (normalizedId.startsWith("logistics.vehicle.")) return true
    if (normalizedId.contains('.') && !normalizedId.contains(' ')) return true
    return name.contains('_') ||
        name.startsWith("kia") ||
        name.startsWith("pickup") ||
        name.startsWith("crane") ||
        name.startsWith("box_") ||
        name.startsWith("flatbed") ||
        name.startsWith("tow")
}

/**
 * Reduces a name or resource-like key to a bare vehicle key. For example, "
 * Logistics.Vehicle.Kia-2700 (Large)" becomes "logistics.vehicle.kia_2700 (large)", then "kia_2700
 * (large)", then "kia_2700". Dashes become underscores before any matching, so callers compare
 * only underscore forms.
 */
fun normalizeVehicleKey(name: String): String {
    val sanitized = name.trim()
        .lowercase(Locale.ROOT)
        .replace('-', '_')
        .trim('.', ',', ';', ':', '|', '/', '\\')
    // Known prefixes are removed whole; any other dotted text keeps only what follows its last
    // dot, so "vehicles.crane_tow" gives "crane_tow".
    val tail = when {
        sanitized.startsWith("logistics.vehicle.desc.") -> sanitized.removePrefix("logistics.vehicle.desc.")
        sanitized.startsWith("logistics.vehicle.") -> sanitized.removePrefix("logistics.vehicle.")
        else -> sanitized.substringAfterLast('.', sanitized)
    }
    // Only the first space-separated word survives, so "kia 4000" becomes "kia".
    val secondToken = tail.substringBefore(' ', tail)
    val withoutParen = secondToken.substringBefore('(', secondToken)
    val withoutBracket = withoutParen.substringBefore('[', withoutParen)
    val unfenced = withoutBracket.substringBefore('{', withoutBracket)
    // Leading and trailing underscores, including ones that came from dashes, are removed, so
    // "-pickup-" ends as "pickup".
    return unfenced.trim('_')
}

/**
 * Looks up the localised title for a vehicle key. Exact keys are tried first, then substring rules
 * (pickup, then kia/box, then crane/tow/flatbed). Any other key is turned into title case, so
 * "mini_van" gives "Mini Van". A key that is blank after cleanup gets the generic fallback string.
 */
fun getVehicleTitle(context: Context, name: String): String {
    val key = normalizeVehicleKey(name)
    return when (key) {
        "pickup", "pickup_economy" -> context.getString(R.string.passenger_logistics_vehicle_pickup_economy)
        "pickup_plus" -> context.getString(R.string.passenger_logistics_vehicle_pickup_plus)
        "box_3_5t", "kia_2700" -> context.getString(R.string.passenger_logistics_vehicle_kia_2700)
        "box_7_5t", "kia_4000" -> context.getString(R.string.passenger_logistics_vehicle_kia_4000)
        "crane_tow", "light_tow", "medium_tow" -> context.getString(R.string.passenger_logistics_vehicle_crane_tow)
        "crane_flatbed", "flatbed", "heavy_recovery" -> context.getString(R.string.passenger_logistics_vehicle_crane_flatbed)
        "offroad_4x4", "lowboy" -> context.getString(R.string.passenger_service_lifting)
        "semi_trailer", "refrigerated_truck" -> context.getString(R.string.passenger_ride_tab_kia)
        "crane" -> context.getString(R.string.passenger_logistics_vehicle_crane_tow)
        else -> when {
            key.contains("pickup") -> context.getString(R.string.passenger_service_pickup)
            key.contains("kia") || key.contains("box") -> context.getString(R.string.passenger_ride_tab_kia)
            key.contains("crane") || key.contains("tow") || key.contains("flatbed") ->
                context.getString(R.string.passenger_service_lifting)
            else -> key
                .replace('_', ' ')
                .replace(Regex("\\s+"), " ")
                .trim()
                .split(' ')
                .joinToString(" ") { word ->
                    word.replaceFirstChar { ch ->
                        if (ch.isLowerCase()) ch.titlecase(Locale.ROOT) else ch.toString()
                    }
                }
                .ifBlank { context.getString(R.string.passenger_active_vehicle_fallback) }
        }
    }
}

/**
 * The timestamp must come from SystemClock.elapsedRealtime, which is monotonic and ignores
 * wall-clock changes. The bound is inclusive, so an entry exactly ttlMs old still counts as fresh.
 */
fun isWithinTtl(timestampMs: Long, ttlMs: Long): Boolean {
    return SystemClock.elapsedRealtime() - timestampMs <= ttlMs
}

/**
 * Removes entries strictly older than ttlMs, which matches isWithinTtl's inclusive bound. Every
 * value must be a TimedCacheEntry, or the cast throws. One "now" is taken for the whole pass.
 */
fun evictExpiredEntries(cache: LinkedHashMap<String, *>, ttlMs: Long) {
    if (cache.isEmpty()) return
    val now = SystemClock.elapsedRealtime()
    // Removing through the iterator avoids a ConcurrentModificationException while walking the
    // map.
    val iterator = cache.entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        if (now - (entry.value as TimedCacheEntry<*>).savedAtMs > ttlMs) {
            iterator.remove()
        }
    }
}

/**
 * Calls onRideTypesChange only when the list's fingerprint differs from the one stored in
 * lastHashState. The first call, with a null state, always publishes, even for an empty list.
 */
fun publishRideTypesIfChanged(
    onRideTypesChange: (List<RideType>) -> Unit,
    lastHashState: MutableState<Int?>,
    updatedRideTypes: List<RideType>
) {
    val previousHash = lastHashState.value
    var hash: Int
    // An empty list hashes to 0, and any other list uses the 17/31 fold over the fields below. The
    // hash depends on order, and Int overflow wraps. Descriptions and minimum fare are not hashed,
    // so changing only those fields does not republish.
    if (updatedRideTypes.isEmpty()) {
        hash = 0
    } else {
        hash = 17
        for (type in updatedRideTypes) {
            hash = hash * 31 + type.id.hashCode()
            hash = hash * 31 + type.name.hashCode()
            hash = hash * 31 + type.icon.hashCode()
            hash = hash * 31 + type.baseFare.hashCode()
            hash = hash * 31 + type.perKmRate.hashCode()
            hash = hash * 31 + type.perMinuteRate.hashCode()
            hash = hash * 31 + type.capacity
            hash = hash * 31 + type.estimatedWaitTime
        }
    }
    // The state is updated before the callback, so a callback that re-enters with the same list
    // sees the new hash and does nothing.
    if (previousHash == null || hash != previousHash) {
        lastHashState.value = hash
        onRideTypesChange(updatedRideTypes)
    }
}

/**
 * Returns the ride types to show for the selected service and pickup city. The cache must be a
 * LinkedHashMap holding at most 20 lists, each reused for 60 seconds. Pricing sources are read
 * from the two MutableState holders and from data.
 */
fun resolveRideTypes(
    selectedServiceKey: String?,
    selectedService: RideKind?,
    selectedRideType: RideType?,
    pickupCity: String,
    isTopBoxEnabled: Boolean,
    cache: LinkedHashMap<String, TimedCacheEntry<List<RideType>>>,
    logisticsConfigState: MutableState<LogisticsVehiclePricingConfig?>,
    tukTukConfigState: MutableState<TukTukPricingConfig?>,
    context: Context,
    data: TaxiPricingData
): List<RideType> {
    // This resolves the service with the same priority as requestedService below, and OTHER
    // counts as missing at every step. It feeds only the cache key.
    val keyService: RideKind? = run {
        val fromKey = selectedServiceKey?.trim()?.lowercase(Locale.ROOT)
            ?.let { rideKindForKey(it) }?.takeIf { it != RideKind.OTHER }
        val explicit = selectedService?.takeIf { it != RideKind.OTHER }
            ?: selectedRideType?.let { rideKindOf(it) }?.takeIf { it != RideKind.OTHER }
        // The explicit choice wins unless it is TAXI and the text key names another kind. For
        // example, explicit TAXI with the key "crane" resolves to CRANE.
        if (explicit != null && (explicit != RideKind.TAXI || fromKey == null || fromKey == RideKind.TAXI)) explicit else fromKey
    }
    val keyServiceName = keyService?.name

    // The taxi fingerprint includes isActive, so switching a type on or off gives a new cache key.
    // It also depends on the order of data.rideTypes.
    var taxiHash = 17
    for (config in data.rideTypes) {
        taxiHash = taxiHash * 31 + config.id.hashCode()
        taxiHash = taxiHash * 31 + config.name.hashCode()
        taxiHash = taxiHash * 31 + config.icon.hashCode()
        taxiHash = taxiHash * 31 + config.baseFare.hashCode()
        taxiHash = taxiHash * 31 + config.perKmRate.hashCode()
        taxiHash = taxiHash * 31 + config.perMinuteRate.hashCode()
        taxiHash = taxiHash * 31 + config.capacity
        taxiHash = taxiHash * 31 + config.estimatedWaitTime
        taxiHash = taxiHash * 31 + config.isActive.hashCode()
    }
    val typesHash = taxiHash * 31 + if (isTopBoxEnabled) 1 else 0

    val logisticsConfig = logisticsConfigState.value
    var logisticsHash: Int
    // A config that is not loaded fingerprints as 0, while a loaded one starts from 17.
    if (logisticsConfig == null) {
        logisticsHash = 0
    } else {
        logisticsHash = 17
        for (item in logisticsConfig.vehicles) {
            logisticsHash = logisticsHash * 31 + item.id.hashCode()
            logisticsHash = logisticsHash * 31 + item.isActive.hashCode()
            logisticsHash = logisticsHash * 31 + (item.name ?: "").hashCode()
            logisticsHash = logisticsHash * 31 + (item.serviceType ?: "").hashCode()
            logisticsHash = logisticsHash * 31 + (item.displayGroup ?: "").hashCode()
            // A missing sort order is folded in as Int.MIN_VALUE, so it hashes differently from an
            // explicit 0.
            logisticsHash = logisticsHash * 31 + (item.sortOrder ?: Int.MIN_VALUE)
            logisticsHash = logisticsHash * 31 + (item.capacityTons?.hashCode() ?: 0)
            logisticsHash = logisticsHash * 31 + (item.capacityCubicMeters?.hashCode() ?: 0)
            logisticsHash = logisticsHash * 31 + item.baseFee.hashCode()
            logisticsHash = logisticsHash * 31 + (item.perKmRate?.hashCode() ?: 0)
            logisticsHash = logisticsHash * 31 + (item.perHourRate?.hashCode() ?: 0)
            logisticsHash = logisticsHash * 31 + (item.minCharge?.hashCode() ?: 0)
            // Overrides are walked in city order, so the map's own iteration order cannot change
            // the fingerprint.
            for ((overrideCity, override) in (item.cityOverrides ?: emptyMap()).entries.sortedBy { it.key }) {
                logisticsHash = logisticsHash * 31 + overrideCity.hashCode()
                logisticsHash = logisticsHash * 31 + override.isActive.hashCode()
                logisticsHash = logisticsHash * 31 + (override.name ?: "").hashCode()
                logisticsHash = logisticsHash * 31 + (override.serviceType ?: "").hashCode()
                logisticsHash = logisticsHash * 31 + (override.displayGroup ?: "").hashCode()
                logisticsHash = logisticsHash * 31 + (override.sortOrder ?: Int.MIN_VALUE)
                logisticsHash = logisticsHash * 31 + (override.capacityTons?.hashCode() ?: 0)
                logisticsHash = logisticsHash * 31 + (override.capacityCubicMeters?.hashCode() ?: 0)
                logisticsHash = logisticsHash * 31 + override.baseFee.hashCode()
                logisticsHash = logisticsHash * 31 + (override.perKmRate?.hashCode() ?: 0)
                logisticsHash = logisticsHash * 31 + (override.perHourRate?.hashCode() ?: 0)
                logisticsHash = logisticsHash * 31 + (override.minCharge?.hashCode() ?: 0)
            }
        }
    }

    val tukTukConfig = tukTukConfigState.value
    val tukTukHash: Int
    if (tukTukConfig == null) {
        tukTukHash = 0
    } else {
        var hash = 17
        // As with logistics, tuk-tuk city overrides are sorted by city, and the base tuk-tuk
        // fields are folded in after them.
        for ((overrideCity, override) in (tukTukConfig.cityOverrides ?: emptyMap()).entries.sortedBy { it.key }) {
            hash = hash * 31 + overrideCity.hashCode()
            hash = hash * 31 + override.isServiceActive.hashCode()
            hash = hash * 31 + override.baseFare.hashCode()
            hash = hash * 31 + override.perKmRate.hashCode()
            hash = hash * 31 + override.perMinuteRate.hashCode()
            hash = hash * 31 + override.capacity
            hash = hash * 31 + override.estimatedWaitTime
        }
        hash = hash * 31 + tukTukConfig.isServiceActive.hashCode()
        hash = hash * 31 + tukTukConfig.baseFare.hashCode()
        hash = hash * 31 + tukTukConfig.perKmRate.hashCode()
        hash = hash * 31 + tukTukConfig.perMinuteRate.hashCode()
        hash = hash * 31 + tukTukConfig.capacity
        hash = hash * 31 + tukTukConfig.estimatedWaitTime
        tukTukHash = hash
    }

    // The cache key covers the request and a fingerprint of every pricing source.
    val city = pickupCity.trim().lowercase(Locale.ROOT)
    // The raw key and the resolved service name both go into the key, so the same text key with a
    // different explicit service or ride type gets its own entry.
    val serviceKey = selectedServiceKey?.trim()?.lowercase(Locale.ROOT) ?: ""
    val serviceName = keyServiceName?.trim()?.lowercase(Locale.ROOT) ?: ""
    val combinedHash = logisticsHash * 31 +
        (typesHash * 31 + (serviceName.hashCode() * 31 + (serviceKey.hashCode() * 31 + city.hashCode() * 31))) +
        tukTukHash
    // City, key and service name appear in clear text, so only the pricing fingerprints depend on
    // the combined hash.
    val cacheKey = "$city|$serviceKey|$serviceName|$combinedHash"
    // A hit within 60 seconds returns at once without refreshing its timestamp. A stale entry is
    // left here and is overwritten by the store at the end.
    cache[cacheKey]?.takeIf { isWithinTtl(it.savedAtMs, 60_000L) }?.let { return it.value }

    // Inactive taxi configs are dropped before anything is classified, so they never reach any
    // list.
    val activeConfigs: List<TaxiRideTypeConfig> = data.rideTypes.filter { it.isActive }
    var requestedService: RideKind? = selectedServiceKey?.trim()?.lowercase(Locale.ROOT)
        ?.let { rideKindForKey(it) }?.takeIf { it != RideKind.OTHER }
    val explicitService: RideKind? = selectedService?.takeIf { it != RideKind.OTHER }
        ?: selectedRideType?.let { rideKindOf(it) }?.takeIf { it != RideKind.OTHER }
    if ((explicitService != RideKind.TAXI || requestedService == null || requestedService == RideKind.TAXI) &&
        explicitService != null
    ) {
        requestedService = explicitService
    }
    // The city keeps its original case and spacing for the override lookup, and a blank city means
    // no override applies.
    val cityKey: String? = if (pickupCity.isBlank()) null else pickupCity

    val rideTypes = activeConfigs.map { it.toRideType() }
    // Keeps one type per class in the fixed order economy, plus, business, taking the first match
    // in config order and skipping non-taxi kinds. For example, configs [Business, Economy A,
    // Economy B] give [Economy A, Business]. A class with no match is left out.
    val taxiClasses = listOf("economy", "plus", "business").mapNotNull { rideClass ->
        rideTypes.firstOrNull {
            it.classifyRideType() == rideClass &&
                rideKindOf(it) !in setOf(RideKind.TUKTUK, RideKind.CRANE, RideKind.KIA, RideKind.PICKUP, RideKind.AIRPORT)
        }
    }
    // Top Box appears only when enabled. An active topBox config is used as it is. If that config
    // is missing or inactive, Top Box is derived from the first economy type with base fare +250,
    // wait 5 and a fixed icon. With no economy type there is no Top Box.
    val topBox: RideType? = if (isTopBoxEnabled) {
        val topBoxConfig = data.topBox
        if (topBoxConfig != null && topBoxConfig.isActive) {
            RideType(
                "top_box",
                "Top Box",
                topBoxConfig.icon,
                topBoxConfig.baseFare,
                topBoxConfig.perKmRate,
                topBoxConfig.perMinuteRate,
                topBoxConfig.minFare,
                1,
                topBoxConfig.estimatedWaitTime,
                "Deliver transportable items only",
                "\u062a\u0648\u0635\u064a\u0644 \u0623\u063a\u0631\u0627\u0636 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0646\u0642\u0644 \u0641\u0642\u0637"
            )
        } else {
            rideTypes.firstOrNull { it.classifyRideType() == "economy" }?.let { economy ->
                RideType(
                    "top_box",
                    "Top Box",
                    "shippingbox.fill",
                    economy.baseFare + 250,
                    economy.perKmRate,
                    economy.perMinuteRate,
                    economy.minFare,
                    1,
                    5,
                    "Deliver transportable items only",
                    "\u062a\u0648\u0635\u064a\u0644 \u0623\u063a\u0631\u0627\u0636 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0646\u0642\u0644 \u0641\u0642\u0637"
                )
            }
        }
    } else {
        null
    }
    // XL uses the same non-taxi exclusion as the class list and takes the first match.
    val xlRideType = rideTypes.firstOrNull {
        it.classifyRideType() == "xl" &&
            rideKindOf(it) !in setOf(RideKind.TUKTUK, RideKind.CRANE, RideKind.KIA, RideKind.PICKUP, RideKind.AIRPORT)
    }
    // The taxi list order is economy, plus, business, then Top Box, then XL, with missing ones
    // skipped.
    val taxiRideTypes = taxiClasses + listOfNotNull(topBox, xlRideType)
    // Airport keeps every active type of kind AIRPORT in config order.
    val airportRideTypes = rideTypes.filter { rideKindOf(it) == RideKind.AIRPORT }

    // With no logistics config loaded, the built-in default vehicles are used, although the
    // fingerprint above records that case as 0.
    val vehicles: List<LogisticsVehiclePricingItem> = logisticsConfigState.value?.vehicles
        ?: LogisticsVehiclePricingConfig.defaultConfig.vehicles
    val resolvedVehicles = vehicles.map { item ->
        var vehicleData = LogisticsVehiclePricingData(
            item.isActive,
            item.name,
            item.serviceType,
            item.displayGroup,
            item.sortOrder,
            item.capacityTons,
            item.capacityCubicMeters,
            item.baseFee,
            item.perKmRate,
            item.perHourRate,
            item.minCharge
        )
        // The city override is looked up first by exact key, then by the first key that matches
        // ignoring case.
        if (cityKey != null) {
            val override = item.cityOverrides?.get(cityKey)
                ?: item.cityOverrides?.entries?.firstOrNull { it.key.equals(cityKey, ignoreCase = true) }?.value
            if (override != null) {
                // The override always replaces isActive and baseFee. Its other fields take the
                // base value wherever the override's is null.
                vehicleData = LogisticsVehiclePricingData(
                    override.isActive,
                    override.name ?: vehicleData.name,
                    override.serviceType ?: vehicleData.serviceType,
                    override.displayGroup ?: vehicleData.displayGroup,
                    override.sortOrder ?: vehicleData.sortOrder,
                    override.capacityTons ?: vehicleData.capacityTons,
                    override.capacityCubicMeters ?: vehicleData.capacityCubicMeters,
                    override.baseFee,
                    override.perKmRate ?: vehicleData.perKmRate,
                    override.perHourRate ?: vehicleData.perHourRate,
                    override.minCharge ?: vehicleData.minCharge
                )
            }
        }
        ResolvedLogisticsVehicle(item.id, vehicleData)
    }
    // Active state is checked after the override, so a city can switch a vehicle off or on.
    val activeVehicles = resolvedVehicles.filter { it.pricing.isActive }

    // Truck takes pickups (by group or key), kia group or kia/box_ keys, and shipping vehicles
    // outside the pickup group. The truck, cargo and crane filters overlap, so one vehicle can
    // appear in several lists.
    val truckVehicles = activeVehicles.filter { vehicle ->
        val vehicleKey = normalizeVehicleKey(vehicle.id)
        val group = vehicle.pricing.displayGroup?.trim()?.lowercase(Locale.ROOT) ?: ""
        if (group == "pickup" || vehicleKey.startsWith("pickup")) {
            true
        } else {
            val otherKey = normalizeVehicleKey(vehicle.id)
            val service = vehicle.pricing.serviceType?.trim()?.lowercase(Locale.ROOT) ?: ""
            val otherGroup = vehicle.pricing.displayGroup?.trim()?.lowercase(Locale.ROOT) ?: ""
            otherGroup == "kia" || otherKey.startsWith("kia") || otherKey.startsWith("box_") ||
                (service == "shipping" && otherGroup != "pickup")
        }
    }
    // Sorted by sort order with missing values last (MAX_VALUE), then by capacity with missing as
    // 0, then by id. The cargo and crane lists use the same ordering.
    val truckRideTypes = truckVehicles
        .sortedWith(
            compareBy<ResolvedLogisticsVehicle> { it.pricing.sortOrder ?: Int.MAX_VALUE }
                .thenBy { it.pricing.capacityTons ?: 0.0 }
                .thenBy { it.id }
        )
        .map { it.toRideType(context) }

    // A vehicle with neither service nor group set counts as cargo, because blank passes both
    // checks. The pickup, kia and box_ key prefixes count as cargo whatever their service or
    // group.
    val cargoVehicles = activeVehicles.filter { vehicle ->
        val vehicleKey = normalizeVehicleKey(vehicle.id)
        val service = vehicle.pricing.serviceType?.trim()?.lowercase(Locale.ROOT) ?: ""
        val group = vehicle.pricing.displayGroup?.trim()?.lowercase(Locale.ROOT) ?: ""
        val isCargoService = service.isBlank() || service == "cargo" || service == "shipping" || service == "delivery"
        val isCargoGroup = group.isBlank() || group == "kia" || group == "pickup" || group == "cargo" || group == "shipping"
        (isCargoService && isCargoGroup) || vehicleKey.startsWith("pickup") || vehicleKey.startsWith("kia") ||
            vehicleKey.startsWith("box_")
    }
    var cargoRideTypes = cargoVehicles
        .sortedWith(
            compareBy<ResolvedLogisticsVehicle> { it.pricing.sortOrder ?: Int.MAX_VALUE }
                .thenBy { it.pricing.capacityTons ?: 0.0 }
                .thenBy { it.id }
        )
        .map { it.toRideType(context) }

    // Crane matches on service or group "crane"/"towing", or on key text, where any key containing
    // "tow" or "flatbed" qualifies.
    val craneVehicles = activeVehicles.filter { vehicle ->
        val vehicleKey = normalizeVehicleKey(vehicle.id)
        val service = vehicle.pricing.serviceType?.trim()?.lowercase(Locale.ROOT) ?: ""
        val group = vehicle.pricing.displayGroup?.trim()?.lowercase(Locale.ROOT) ?: ""
        service == "crane" || service == "towing" || group == "crane" || group == "towing" ||
            vehicleKey.startsWith("crane") || vehicleKey.contains("tow") || vehicleKey.contains("flatbed") ||
            vehicleKey == "light_tow" || vehicleKey == "medium_tow" || vehicleKey == "heavy_recovery" ||
            vehicleKey == "offroad_4x4"
    }
    val craneRideTypes = craneVehicles
        .sortedWith(
            compareBy<ResolvedLogisticsVehicle> { it.pricing.sortOrder ?: Int.MAX_VALUE }
                .thenBy { it.pricing.capacityTons ?: 0.0 }
                .thenBy { it.id }
        )
        .map { it.toRideType(context) }

    // Tuk-tuk is offered only when the city-resolved pricing marks the service active; otherwise
    // there is no tuk-tuk type.
    val tukTukPricing: TukTukPricingData? = tukTukConfigState.value?.resolveForCity(cityKey)?.takeIf { it.isServiceActive }
    val tukTukRideType = tukTukPricing?.let { pricing ->
        RideType(
            "tuktuk_standard",
            context.getString(R.string.passenger_service_tuktuk),
            "tuktuk",
            pricing.baseFare,
            pricing.perKmRate,
            pricing.perMinuteRate,
            pricing.minCharge,
            pricing.capacity,
            pricing.estimatedWaitTime
        )
    }

    // When no vehicle passes the cargo filter, the truck list is used. For example, a shipping
    // vehicle in group "heavy" fails the cargo group check but is still a truck.
    if (cargoRideTypes.isEmpty()) {
        cargoRideTypes = truckRideTypes
    }

    val normalizedKey = selectedServiceKey?.trim()?.lowercase(Locale.ROOT)
    val keyKind = rideKindForKey(normalizedKey)?.takeIf { it != RideKind.OTHER }
    if (requestedService == RideKind.OTHER) {
        requestedService = null
    }
    if (requestedService == RideKind.TAXI && keyKind != null && keyKind != RideKind.TAXI) {
        requestedService = keyKind
    }

    // An explicit or recognised kind maps straight to its list, and a tuk-tuk request gives zero
    // or one entry.
    val result: List<RideType> = when (requestedService) {
        RideKind.TUKTUK -> tukTukRideType?.let { listOf(it) } ?: emptyList()
        RideKind.CRANE -> craneRideTypes
        RideKind.KIA, RideKind.PICKUP -> cargoRideTypes
        RideKind.AIRPORT -> airportRideTypes
        RideKind.TAXI -> taxiRideTypes
        RideKind.OTHER -> emptyList()
        // Reached when neither the selection nor the key resolves to a known kind. The raw key
        // names a list, so "shipping" gives the cargo list, while any other unrecognised non-blank
        // key gives an empty list. A null or blank key with nothing selected gives the taxi list.
        null -> {
            val requestedName = when (keyKind) {
                null, RideKind.OTHER -> normalizedKey
                RideKind.TUKTUK -> "tuktuk"
                RideKind.CRANE -> "crane"
                RideKind.KIA -> "kia"
                RideKind.PICKUP -> "pickup"
                RideKind.AIRPORT -> "airport"
                RideKind.TAXI -> "taxi"
            }
            if (requestedName != null && !requestedName.isBlank()) {
                when (requestedName) {
                    "airport" -> airportRideTypes
                    "pickup", "shipping", "kia" -> cargoRideTypes
                    "tuktuk" -> tukTukRideType?.let { listOf(it) } ?: emptyList()
                    "taxi" -> taxiRideTypes
                    "crane" -> craneRideTypes
                    else -> emptyList()
                }
            } else {
                when (keyKind) {
                    RideKind.TUKTUK -> tukTukRideType?.let { listOf(it) } ?: emptyList()
                    RideKind.CRANE -> craneRideTypes
                    RideKind.KIA, RideKind.PICKUP -> cargoRideTypes
                    RideKind.AIRPORT -> airportRideTypes
                    else -> taxiRideTypes
                }
            }
        }
    }

    // Access-ordered map: the first entry is the least recently used one.
    if (cache.size >= 20) {
        val eldestKey = cache.entries.firstOrNull()?.key
        if (eldestKey != null) {
            cache.remove(eldestKey)
        }
    }
    // The timestamp uses the same clock that isWithinTtl reads, so the 60-second check stays
    // consistent.
    cache[cacheKey] = TimedCacheEntry(result, SystemClock.elapsedRealtime())
    return result
}
