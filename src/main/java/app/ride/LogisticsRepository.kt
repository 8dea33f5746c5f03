/*
 * Reads shipments from the Firestore `shipments` collection and writes changes back to them, for
 * the passenger side of logistics orders. Every read goes through decodeShipment, which tries
 * Firestore's object mapper first and then a lenient hand parser built from the coercion helpers,
 * so malformed documents are skipped or filled with defaults instead of failing a whole query.
 * Writes are partial updates: cancellation runs in a transaction that skips shipments already in a
 * terminal status, and the driver-search, rating and price calls each touch only a few fields.
 */
package app.ride

import android.util.Log
import app.firebase.FirestoreProvider.firestore
import app.geo.GeohashEncoder
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.snapshots
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsContactInfo
import com.seltetix.core.models.LogisticsSchedule
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.LogisticsTowedVehicleDetails
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import java.util.Date

/** The shipments repository under the name LoadItemsLambda gives it. */
typealias ShipmentRepository = LogisticsRepository

/**
 * Android logistics repository backed directly by Firestore.
 *
 * Shipments are read from and written to `/shipments/{shipmentId}`, with a
 * 5-char geohash on the pickup point.
 */
class LogisticsRepository {

    /**
     * The collection reference that every read and write below works through.
     */
    private val shipmentsRef = firestore().collection("shipments")
    private val vehiclesRef = firestore().collection("logistics_vehicles")

    init {
        firestore().collection("shipment_offers")
    }

    // ---------- READ ----------

    /**
     * Finds the most-recent un-closed shipment for [userId] among its latest
     * ten shipments.
     */
    suspend fun findLatestActiveShipment(userId: String): Shipment? {
        // A blank user id returns null without running a query.
        if (userId.isBlank()) return null
        // Source.DEFAULT asks the server first and falls back to the local cache when the server
        // cannot be reached.
        val snap = shipmentsRef
            .whereEqualTo("userId", userId)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(10)
            .get(Source.DEFAULT)
            .await()
        // These statuses count as finished, so a shipment in any of them is never returned as
        // active; cancelShipment refuses to cancel the same three.
        val terminalStatuses = setOf(
            ShipmentStatus.closed,
            ShipmentStatus.cancelled,
            ShipmentStatus.paymentConfirmed
        )
        // Only the ten newest documents are checked, so an open shipment with ten newer finished
        // ones is not found. maxByOrNull uses the decoded createdAt, which the fallback parser
        // sets to now when the stored value is missing.
        return snap.documents
            .mapNotNull { decodeShipment(it) }
            .filter { s -> !terminalStatuses.contains(s.status) }
            .maxByOrNull { s -> s.createdAt.time }
    }

    /** The shipment of [shipmentId], or null when there is none. */
    suspend fun getShipment(shipmentId: String): Shipment? =
        decodeShipment(shipmentsRef.document(shipmentId).get().await())

    /** The shipment of [tripId] read again (DeferredAction's trip refresh). */
    suspend fun refreshTrip(tripId: String): Shipment? = getShipment(tripId)

    /** The user's shipments, newest first (the newest 100), for the history. */
    suspend fun getShipmentHistory(userId: String): List<Shipment> {
        // A blank user id gives an empty history without querying.
        if (userId.isBlank()) return emptyList()
        val snap = shipmentsRef
            .whereEqualTo("userId", userId)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(100)
            .get(Source.DEFAULT)
            .await()
        // Documents that fail both decoders are dropped, so the list can hold fewer than 100
        // entries even when 100 were read.
        return snap.documents.mapNotNull { decodeShipment(it) }
    }

    /** The shipments picked up in [city], as each change of them arrives (LoadItemsLambda). */
    fun shipmentsRef(city: String): Flow<List<Shipment>?> =
        shipmentsRef.whereEqualTo("pickupCityId", city).snapshots().map { snap -> snap.documents.mapNotNull { decodeShipment(it) } }

    /**
     * Emits the decoded shipment on every snapshot, and null while the document does not exist.
     * distinctUntilChanged drops a value equal to the one before it, using Shipment's equals.
     */
    fun observeShipment(shipmentId: String): Flow<Shipment?> = flow {
        shipmentsRef.document(shipmentId).snapshots().collect { snap ->
            emit(decodeShipment(snap))
        }
    }.distinctUntilChanged()

    /**
     * Decodes a shipment with `toObject()` first; if that throws, the raw map
     * is walked manually and a Shipment is built with defensive defaults.
     * Returns null when both paths fail.
     */
    private fun decodeShipment(doc: DocumentSnapshot): Shipment? {
        // toObject throws on a field whose type does not match the model. It returns null for a
        // missing document, and that counts as success, so a missing document returns null here
        // without trying the fallback.
        val strict = runCatching { doc.toObject(Shipment::class.java) }
        if (strict.isSuccess) return strict.getOrNull()
        // The fallback is wrapped as well, so any exception it throws becomes null plus a log line
        // and never reaches the caller.
        return runCatching {
            Log.w("LogisticsRepository",
                "Strict decode failed for shipment ${doc.id} — using fallback parser: ${strict.exceptionOrNull()?.message}")
            parseShipmentFallback(doc)
        }.onFailure {
            Log.w("LogisticsRepository",
                "Skipping malformed shipment ${doc.id}: ${it.message}")
        }.getOrNull()
    }

    /**
     * Builds the shipment one field at a time, and a bad field only loses that field.
     */
    private fun parseShipmentFallback(doc: DocumentSnapshot): Shipment? {
        // data is null for a missing document, so no shipment is built from it.
        val raw = doc.data ?: return null
        // Defaults when a value is absent or unknown: service type cargo, category same_day,
        // status pending, payment method "cash", an empty vehicle type and schedule, and createdAt
        // set to the current time.
        return Shipment(
            id = doc.id,
            userId = raw["userId"] as? String,
            driverId = raw["driverId"] as? String,
            serviceType = enumName(raw["serviceType"])
                ?.let { runCatching { LogisticsServiceType.valueOf(it) }.getOrNull() }
                ?: LogisticsServiceType.cargo,
            category = parseCategory(raw["category"]) ?: LogisticsCategory.same_day,
            pickupLocation = parseLocation(raw["pickupLocation"]),
            pickupContact = parseContactInfo(raw["pickupContact"]),
            dropLocation = parseLocation(raw["dropLocation"]),
            dropContact = parseContactInfo(raw["dropContact"]),
            vehicleDetails = (raw["vehicleDetails"] as? Map<*, *>)?.let { parseTowedVehicle(it) },
            cargoDetails = (raw["cargoDetails"] as? Map<*, *>)?.let { parseCargo(it) },
            vehicleType = (raw["vehicleType"] as? Map<*, *>)?.let { parseVehicleType(it) } ?: LogisticsVehicleType(),
            schedule = (raw["schedule"] as? Map<*, *>)?.let { parseSchedule(it) } ?: LogisticsSchedule(),
            status = enumName(raw["status"])
                ?.let { runCatching { ShipmentStatus.valueOf(it) }.getOrNull() }
                ?: ShipmentStatus.pending,
            price = (raw["price"] as? Map<*, *>)?.let { parsePrice(it) }
                ?: Shipment.LogisticsPrice(),
            paymentMethod = (raw["paymentMethod"] as? String) ?: "cash",
            notes = raw["notes"] as? String,
            pickupGeohash = raw["pickupGeohash"] as? String,
            rating = asIntOrNull(raw["rating"]),
            comment = raw["comment"] as? String,
            cancelledBy = parseCancellationSource(raw["cancelledBy"]),
            cancellationReason = raw["cancellationReason"] as? String,
            cancelledAt = parseDate(raw["cancelledAt"]),
            driverCancellationPenaltyAmount = asDoubleOrNull(raw["driverCancellationPenaltyAmount"]),
            driverCancellationPenaltyCurrency = raw["driverCancellationPenaltyCurrency"] as? String,
            driverCancellationPenaltyProcessed = raw["driverCancellationPenaltyProcessed"] as? Boolean,
            driverCancellationPenaltyAt = parseDate(raw["driverCancellationPenaltyAt"]),
            driverCancellationPenaltyError = raw["driverCancellationPenaltyError"] as? String,
            createdAt = parseDate(raw["createdAt"]) ?: Date(),
            completedAt = parseDate(raw["completedAt"]),
        )
    }

    // ---------- TYPE COERCION HELPERS ----------
    // Lenient parsers for raw Firestore values; unknown shapes fall back to
    // null or a default instead of throwing.

    private fun asDouble(v: Any?): Double = when (v) {
        is Double -> v
        is Long -> v.toDouble()
        is Int -> v.toDouble()
        is Float -> v.toDouble()
        else -> 0.0
    }

    /**
     * Unlike asDouble, gives null instead of 0.0, so optional numbers stay absent. A numeric
     * string such as "3.5" also gives null.
     */
    private fun asDoubleOrNull(v: Any?): Double? = when (v) {
        is Double -> v
        is Long -> v.toDouble()
        is Int -> v.toDouble()
        is Float -> v.toDouble()
        else -> null
    }

    /**
     * Fractions are truncated, so 4.7 gives 4. Double.toInt clamps out-of-range values to the Int
     * limits, while Long.toInt keeps only the low 32 bits.
     */
    private fun asIntOrNull(v: Any?): Int? = when (v) {
        is Int -> v
        is Long -> v.toInt()
        is Double -> v.toInt()
        is Float -> v.toInt()
        else -> null
    }

    /**
     * Any value is turned into text and trimmed, so " cargo " still matches. valueOf is
     * case-sensitive, so "Cargo" does not match, and a number such as 5 gives "5", which matches
     * no constant and falls to the caller's default.
     */
    private fun enumName(v: Any?): String? = v?.toString()?.trim()

    /**
     * An unknown name gives null rather than throwing, which lets parseVehicleType drop single bad
     * entries from a list.
     */
    private fun parseCategory(v: Any?): LogisticsCategory? {
        val n = enumName(v) ?: return null
        return runCatching { LogisticsCategory.valueOf(n) }.getOrNull()
    }

    /**
     * A contact that is present but missing a name or phone gets empty strings, while a missing
     * contact stays null.
     */
    private fun parseContactInfo(v: Any?): LogisticsContactInfo? {
        val m = v as? Map<*, *> ?: return null
        return LogisticsContactInfo(
            name = m["name"] as? String ?: "",
            phone = m["phone"] as? String ?: ""
        )
    }

    /**
     * A plain number is read as milliseconds since the epoch; strings and other values give null.
     */
    private fun parseDate(v: Any?): Date? = when (v) {
        is Date -> v
        is Timestamp -> v.toDate()
        is Number -> Date(v.toLong())
        else -> null
    }

    private fun parseLocation(v: Any?): Location {
        // A missing or non-map location becomes a default Location, so pickupLocation and
        // dropLocation are never null.
        val m = v as? Map<*, *> ?: return Location()  // empty location rather than null
        // A missing coordinate map reads as latitude 0.0 and longitude 0.0, which
        // saveShipmentWithGeohash treats as no coordinate.
        val coord = m["coordinate"] as? Map<*, *>
        // A missing timestamp is filled with the current time, so the same document can decode to
        // different values on different reads.
        return Location(
            id = m["id"] as? String ?: "",
            address = m["address"] as? String ?: "",
            coordinate = Coordinate(
                latitude = asDouble(coord?.get("latitude")),
                longitude = asDouble(coord?.get("longitude"))
            ),
            timestamp = parseDate(m["timestamp"]) ?: Date()
        )
    }

    private fun parseTowedVehicle(m: Map<*, *>): LogisticsTowedVehicleDetails {
        // An unknown or missing towed vehicle type defaults to sedan. weightTons stays nullable,
        // and both flags default to false.
        val type = enumName(m["vehicleType"])?.let {
            runCatching { LogisticsTowedVehicleDetails.TowedVehicleType.valueOf(it) }.getOrNull()
        } ?: LogisticsTowedVehicleDetails.TowedVehicleType.sedan
        return LogisticsTowedVehicleDetails(
            vehicleType = type,
            weightTons = asDoubleOrNull(m["weightTons"]),
            isAWD = m["isAWD"] as? Boolean ?: false,
            isDamaged = m["isDamaged"] as? Boolean ?: false
        )
    }

    private fun parseCargo(m: Map<*, *>): LogisticsCargoDetails {
        // An unknown cargo type defaults to general. Cargo weight uses asDouble, so a missing
        // weight becomes 0.0 instead of null.
        val type = enumName(m["cargoType"])?.let {
            runCatching { LogisticsCargoDetails.CargoType.valueOf(it) }.getOrNull()
        } ?: LogisticsCargoDetails.CargoType.general
        return LogisticsCargoDetails(
            weightTons = asDouble(m["weightTons"]),
            cargoType = type,
            requiresLoadingHelp = m["requiresLoadingHelp"] as? Boolean ?: false
        )
    }

    private fun parseVehicleType(m: Map<*, *>): LogisticsVehicleType {
        // A non-list value gives an empty list, and unrecognised entries are dropped one at a
        // time, so ["same_day", "bogus"] keeps only same_day.
        val cats = (m["allowedCategories"] as? List<*>).orEmpty().mapNotNull { parseCategory(it) }
        return LogisticsVehicleType(
            id = m["id"] as? String ?: "",
            name = m["name"] as? String ?: "",
            description = m["description"] as? String,
            icon = m["icon"] as? String ?: "",
            maxWeightTons = asDoubleOrNull(m["maxWeightTons"]),
            capacityCubicMeters = asDoubleOrNull(m["capacityCubicMeters"]),
            allowedCategories = cats,
            baseFeeUSD = asDouble(m["baseFeeUSD"]),
            pricePerKmUSD = asDoubleOrNull(m["pricePerKmUSD"]),
            pricePerHourUSD = asDoubleOrNull(m["pricePerHourUSD"]),
            minChargeUSD = asDoubleOrNull(m["minChargeUSD"]),
            sortOrder = asIntOrNull(m["sortOrder"]) ?: 0
        )
    }

    private fun parseSchedule(m: Map<*, *>): LogisticsSchedule {
        // An unknown or missing schedule type defaults to immediate, and scheduledTime stays null
        // when it is absent.
        val type = enumName(m["type"])?.let {
            runCatching { LogisticsSchedule.ScheduleType.valueOf(it) }.getOrNull()
        } ?: LogisticsSchedule.ScheduleType.immediate
        return LogisticsSchedule(type = type, scheduledTime = parseDate(m["scheduledTime"]))
    }

    /**
     * A missing price part reads as 0.0, and a missing currency gets a fixed default code.
     */
    private fun parsePrice(m: Map<*, *>): Shipment.LogisticsPrice = Shipment.LogisticsPrice(
        base = asDouble(m["base"]),
        distance = asDouble(m["distance"]),
        surcharges = asDouble(m["surcharges"]),
        total = asDouble(m["total"]),
        currency = m["currency"] as? String ?: "IQD"
    )

    /**
     * Matching ignores case, and "user" is treated as a passenger; any other text gives null.
     */
    private fun parseCancellationSource(v: Any?): CancellationSource? = when (enumName(v)?.lowercase()) {
        "driver" -> CancellationSource.driver
        "passenger", "user" -> CancellationSource.passenger
        "system" -> CancellationSource.system
        "admin" -> CancellationSource.admin
        else -> null
    }

    // ---------- WRITE ----------

    suspend fun cancelShipment(shipmentId: String, reason: String?, source: CancellationSource) {
        // A blank id makes the call a no-op.
        if (shipmentId.isBlank()) return
        // A null or whitespace-only reason gets a default text. Every source other than passenger,
        // including system and admin, gets "Driver cancelled".
        val cleanReason = reason?.trim()?.takeIf { it.isNotEmpty() }
            ?: if (source == CancellationSource.passenger) "Passenger cancelled" else "Driver cancelled"
        // Taken once, before the transaction, so cancelledAt and updatedAt are equal and stay the
        // same if Firestore reruns the transaction body.
        val cancelledAt = Date()

        val ref = shipmentsRef.document(shipmentId)
        val db = firestore()
        // The status is read and written inside one transaction, so a status change made after the
        // read makes Firestore retry the body against fresh data.
        db.runTransaction { tx ->
            val snap = tx.get(ref)
            // A missing status, or a name that is not a ShipmentStatus, becomes null. Null is not
            // in the terminal set, so the cancellation goes ahead.
            val status = runCatching { snap.getString("status")?.let { ShipmentStatus.valueOf(it) } }.getOrNull()
            val terminal = setOf(
                ShipmentStatus.cancelled,
                ShipmentStatus.paymentConfirmed, ShipmentStatus.closed
            )
            // A shipment that has already finished is left untouched, and the call still completes
            // normally, so the caller cannot tell that nothing was written.
            if (status in terminal) return@runTransaction

            val payload = mapOf<String, Any?>(
                "status" to ShipmentStatus.cancelled.name,
                "cancelledBy" to source.name,
                "cancellationReason" to cleanReason,
                "cancelledAt" to cancelledAt,
                "updatedAt" to cancelledAt,
            )
            tx.update(ref, payload)
            // The lambda returns Unit on both paths so both return points give one result type.
            Unit
        }.await()
    }

    /**
     * Saves a shipment with a 5-char pickup geohash attached when the pickup
     * coordinate is set, merging into the existing document.
     */
    suspend fun saveShipmentWithGeohash(shipment: Shipment) {
        val coord = shipment.pickupLocation.coordinate
        // A coordinate of exactly (0.0, 0.0) is treated as unset, which is what parseLocation
        // produces for a missing one, so no geohash is computed for it.
        val geohash = if (coord.latitude != 0.0 || coord.longitude != 0.0) {
            // Five characters of precision, matching the pickup geohash this class stores.
            GeohashEncoder.encode(coord.latitude, coord.longitude, 5)
        } else null

        val finalShipment = if (geohash != null) {
            shipment.copy(pickupGeohash = geohash)
        } else shipment

        // A merge write replaces only the fields that come from the serialized shipment and keeps
        // any other fields already on the document.
        shipmentsRef.document(finalShipment.id).set(finalShipment, SetOptions.merge()).await()
    }

    /** Stores a positive rating, and a non-blank comment if given, on the shipment. */
    suspend fun rateShipment(shipmentId: String, rating: Int, comment: String?) {
        // Ratings of zero or below, and blank ids, are ignored without any write.
        if (shipmentId.isBlank() || rating <= 0) return
        val payload = mutableMapOf<String, Any>(
            "rating" to rating,
            "updatedAt" to Date()
        )
        // A null or blank comment is not written, so a comment stored earlier is kept.
        comment?.takeIf { !it.isBlank() }?.let { payload["comment"] = it }
        shipmentsRef.document(shipmentId).update(payload).await()
    }

    /**
     * Writes `vehicleType` + `price` back onto the shipment doc and flips its
     * status to `searching`.
     */
    suspend fun requestDriverSearch(
        shipmentId: String,
        vehicleType: LogisticsVehicleType,
        estimatedPrice: Shipment.LogisticsPrice
    ) {
        if (shipmentId.isBlank()) return
        // The keys match what parsePrice reads, so the fallback decoder can read this map back.
        val priceMap = mapOf(
            "base" to estimatedPrice.base,
            "distance" to estimatedPrice.distance,
            "surcharges" to estimatedPrice.surcharges,
            "total" to estimatedPrice.total,
            "currency" to estimatedPrice.currency
        )
        // Categories are stored as enum names, which is the form parseCategory reads back with
        // valueOf.
        val vehicleMap = mapOf(
            "id" to vehicleType.id,
            "name" to vehicleType.name,
            "description" to vehicleType.description,
            "icon" to vehicleType.icon,
            "maxWeightTons" to vehicleType.maxWeightTons,
            "capacityCubicMeters" to vehicleType.capacityCubicMeters,
            "allowedCategories" to vehicleType.allowedCategories.map { it.name },
            "baseFeeUSD" to vehicleType.baseFeeUSD,
            "pricePerKmUSD" to vehicleType.pricePerKmUSD,
            "pricePerHourUSD" to vehicleType.pricePerHourUSD,
            "minChargeUSD" to vehicleType.minChargeUSD,
            "sortOrder" to vehicleType.sortOrder
        )
        // Giving a whole map as a field value replaces the stored vehicleType and price maps
        // entirely, so nested keys left out of these maps are removed.
        shipmentsRef.document(shipmentId).update(
            mapOf(
                "vehicleType" to vehicleMap,
                "price" to priceMap,
                "status" to "searching",
                "updatedAt" to Date()
            )
        ).await()
    }

    /** A passenger's new price offer for the shipment: its total and surcharges (OfferUpdateLambda). */
    suspend fun updateShipmentPrice(shipmentId: String, total: Double, surcharges: Double) {
        // The dotted paths change only total and surcharges inside price and leave base, distance
        // and currency as stored. Unlike the other writes, a blank id is not checked here.
        shipmentsRef.document(shipmentId).update(
            mapOf("price.total" to total, "price.surcharges" to surcharges, "updatedAt" to Date())
        ).await()
    }

    /**
     * The passenger takes the shipment's offer (ShipmentPanelContent): the shipment stored under
     * [address] (its document id) asks for a carrier of its vehicle type at [priceOverride] (its
     * own total when that is not above 0); [onSuccess] once written, [onError] with the failure.
     */
    suspend fun createShipment(
        context: android.content.Context, shipment: Shipment, address: String, priceOverride: Double,
        onSuccess: () -> Unit, onError: (Exception) -> Unit,
    ) {
        // An override that is not above zero falls back to the stored total: 0.0 with a stored
        // total of 25000.0 uses 25000.0, while 30000.0 uses 30000.0.
        val total = if (priceOverride > 0.0) priceOverride else shipment.price.total
        try {
            // The other price parts are kept, and only total is replaced. A blank address makes
            // requestDriverSearch return without writing, and onSuccess still runs.
            requestDriverSearch(address, shipment.vehicleType, shipment.price.copy(total = total))
            // Runs inside the try block, so an exception thrown by onSuccess itself is also passed
            // to onError.
            onSuccess()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** The shipment stored under [address] (its document id) searches for a carrier again, at its price. */
    suspend fun submitShipment(address: String) {
        // A blank id makes the call a no-op.
        if (address.isBlank()) return
        // Only status and updatedAt change, so the price and vehicle type already stored on the
        // shipment are used for the new search.
        shipmentsRef.document(address).update(mapOf("status" to "searching", "updatedAt" to Date())).await()
    }

    /** The SOS record for [userId]: the active ride and latest open shipment, written by [writer] (ShipmentLookupLambda). */
    suspend fun lookup(userId: String, writer: SosEventWriter) = app.passenger.ui2.ShipmentLookupLambda(this, userId, writer)()
}
