/*
 * Reads and writes passenger ride documents in the Firestore rides collection. It covers creating
 * a ride request, cancelling, changing type or offer, payments, ratings, share tokens, live
 * location and prize-code claims. Every ride read goes through rideFromDoc, which tries the typed
 * mapping first and the raw field parser second, so an unreadable document is logged and skipped
 * rather than thrown. Whole-ride writes go through upsertRideDocument, which first cancels or
 * refuses the user's other active ride and then merges a normalised payload. Most other writes
 * update a few fields on one document by id, and wallet payment calls a callable function, trying
 * fallbackFunctions when the first instance reports the function missing.
 */
package app.ride

import android.util.Log
import app.cancellation.cancellationUpdates
import app.firebase.FirestoreProvider.fallbackFunctions
import app.firebase.FirestoreProvider.firestore
import app.firebase.FirestoreProvider.value as functions
import app.geo.GeohashEncoder
import app.mapping.RideRecordMapper
import app.parsing.RideDocumentParser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.util.CustomClassMapper
import com.google.firebase.functions.FirebaseFunctionsException
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Locale
import java.util.UUID

/** The ride repository under the name StartPaymentCoroutine gives it: its fare offer with a tip is [RideRepository.updateOffer]. */
typealias PaymentRepository = RideRepository

/**
 * The class is open and so are cancelRide and confirmPayment, so a subclass can replace those two
 * writes; every other method is final.
 */
open class RideRepository {

    companion object {
        private const val RIDES_COLLECTION = "rides"
        private const val RIDE_OFFERS_COLLECTION = "ride_offers"
        /**
         * One minute (60 000 ms) after cancelledAt, during which getRecentRides' first status
         * filter still accepts a cancelled ride.
         */
        private const val RELATED_RIDES_TTL_MS = 60_000L
    }

    /**
     * Internal, so other code in the module can query rides; ride queries and document references
     * here are all built on it.
     */
    internal val ridesCollection = firestore().collection(RIDES_COLLECTION)
    private val offersCollection = firestore().collection(RIDE_OFFERS_COLLECTION)
    private val pricingRepository = PricingConfigRepository()
    private val promosCollection = firestore().collection("promos")

    /**
     * Builds a fresh request from the given ride, with a new document id, searching status, no
     * driver, no accept, start or end times, reset urgency, dispatch and trip fields and a new
     * security block, upserts it and returns that copy.
     */
    @Throws(IOException::class)
    suspend fun requestRide(
        ride: Ride,
        rideType: RideType,
        estimatedFare: Double,
        minimumFare: Double?,
        paymentMethod: PaymentMethod?
    ): Ride {
        // A ride that has not been accepted yet is replaced by a new request
        if (ride.status == RideStatus.pending || ride.status == RideStatus.requested ||
            ride.status == RideStatus.searching
        ) {
            // runCatching discards any failure of this cancel, such as a ride id that is blank or
            // no longer stored, so the new request still goes ahead.
            runCatching { cancelRide(ride.id, "Ride type changed", "passenger") }
        }

        // document() with no path only generates a random id on the client; nothing is stored
        // until upsertRideDocument runs.
        val rideId = ridesCollection.document().id
        val pin = E7.e_2.F()
        // A new security block per request, so values from the previous ride are never carried
        // into the copy.
        val sanitizedSecurity = RideSecurity(pin, pin, pin.take(2), pin.takeLast(2), false)
        // A null argument keeps the value already on the passed ride.
        val resolvedMinimumFare = minimumFare ?: ride.minimumFare
        val resolvedPaymentMethod = paymentMethod ?: ride.paymentMethod

        // Every dispatch and offer field is cleared so the new request starts its dispatch from
        // nothing.
        val saved = ride.copy(
            id = rideId,
            driverId = null,
            rideType = rideType,
            status = RideStatus.searching,
            driver = null,
            offeredFare = estimatedFare,
            createdAt = Date(),
            acceptedAt = null,
            startedAt = null,
            completedAt = null,
            paymentMethod = resolvedPaymentMethod,
            estimatedFare = estimatedFare,
            isCustomOffer = false,
            minimumFare = resolvedMinimumFare,
            security = sanitizedSecurity,
            trip = RideTripInfo(false, null, null),
            isUrgent = false,
            urgencyFee = null,
            dispatchState = null,
            dispatchWave = null,
            dispatchRadiusKm = null,
            lastOfferAt = null,
            offerExpiresAt = null,
            offeredDriverId = null
        )
        // This may cancel another unassigned ride of the user or throw IllegalStateException when
        // that ride already has a driver or is past the initial statuses.
        upsertRideDocument(saved)
        // The returned copy keeps the client-side createdAt, while the stored document gets the
        // server's timestamp.
        return saved
    }

    /**
     * Claims the prize a code stands for (PrizeClaimJob): the code's ticket is marked the signed-in
     * passenger's unless it is unknown or claimed already, which fail with a message (guess: tickets
     * in lottery_tickets by code, as the first commit gives only the name).
     */
    suspend fun claimLotteryTicket(code: String): Result<Unit> = runCatching {
        // With nobody signed in, this fails as a Result failure before any read.
        val uid = app.firebase.FirestoreProvider.session().currentUser?.uid ?: error("Sign in to claim a prize")
        // The code is trimmed, so surrounding spaces do not lead to a different document id.
        val ticket = firestore().collection("lottery_tickets").document(code.trim())
        // The read and the conditional update run in one transaction, which Firestore retries on
        // contention, so two claims cannot both see claimedBy as null.
        firestore().runTransaction { transaction ->
            val snapshot = transaction.get(ticket)
            // check throws IllegalStateException with this message, which aborts the transaction
            // and becomes the Result's failure through runCatching.
            check(snapshot.exists()) { "Unknown prize code" }
            check(snapshot.getString("claimedBy") == null) { "This prize was claimed already" }
            transaction.update(ticket, mapOf("claimedBy" to uid, "claimedAt" to FieldValue.serverTimestamp()))
        }.await()
        Unit
    }

    /**
     * Picks the one ride the passenger should see: the newest of the 50 newest that is still open,
     * or completed but neither rated nor skipped. A blank id returns null without a query.
     */
    suspend fun getRecentRides(userId: String): Ride? {
        if (userId.isBlank()) return null
        // Equality on userId with ordering on createdAt needs a Firestore composite index on those
        // two fields.
        val snapshot = ridesCollection
            .whereEqualTo("userId", userId)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(50)
            .get(Source.DEFAULT)
            .await()

        // Documents that neither mapping can read are dropped, so one malformed ride does not hide
        // the others.
        val allRides = snapshot.documents.mapNotNull { doc ->
            rideFromDoc(doc)?.copy(id = doc.id)
        }
        val now = System.currentTimeMillis()
        val relevantRides = allRides.filter { ride ->
            when (ride.status) {
                // Every status from waiting for a driver through payment counts as relevant.
                RideStatus.driverAssigned,
                RideStatus.driverArrived,
                RideStatus.inProgress,
                RideStatus.paymentRequested,
                RideStatus.paymentConfirmed,
                RideStatus.pending,
                RideStatus.requested,
                RideStatus.searching -> true
                // ratingSkipped is nullable, so only an explicit true counts as skipped.
                RideStatus.completed -> ride.rating == null && ride.ratingSkipped != true
                RideStatus.cancelled -> {
                    val cancelledAt = ride.cancelledAt
                    // Example: a ride cancelled 45 000 ms ago gives 45 000 < 60 000, true; one
                    // cancelled 70 000 ms ago gives false.
                    cancelledAt != null && now - cancelledAt.time < RELATED_RIDES_TTL_MS
                }
            }
        }
        // Removes completed rides that are rated or skipped, and every cancelled ride.
        val visibleRides = relevantRides.filterNot { ride ->
            (ride.status == RideStatus.completed && (ride.rating != null || ride.ratingSkipped == true)) ||
                ride.status == RideStatus.cancelled
        }

        // sortedByDescending puts the newest first, so this returns the newest of the visible
        // rides among the 50 newest fetched.
        return visibleRides.sortedByDescending(Ride::createdAt).firstOrNull()
    }

    /** The passenger's 50 newest rides, newest first (the query getRecentRides reads). */
    suspend fun getRecentRidesSnapshot(userId: String): List<Ride> {
        // A blank id returns an empty list without any query.
        if (userId.isBlank()) return emptyList()
        // Source.DEFAULT reads from the server and falls back to the local cache when offline;
        // unreadable documents are dropped.
        return recentRidesQuery(userId).get(Source.DEFAULT).await().documents.mapNotNull { doc -> rideFromDoc(doc)?.copy(id = doc.id) }
    }

    /** The same rides as they change. */
    fun userRideUpdates(userId: String): Flow<List<Ride>> = callbackFlow {
        // Listener errors arrive with a null snapshot and are ignored, so the flow just stops
        // emitting. trySend drops a list instead of suspending when the buffer is full. There is
        // no blank-id guard here.
        val registration = recentRidesQuery(userId).addSnapshotListener { snapshot, _ ->
            if (snapshot != null) trySend(snapshot.documents.mapNotNull { doc -> rideFromDoc(doc)?.copy(id = doc.id) })
        }
        // Keeps the flow open until the collector cancels, then removes the Firestore listener so
        // reads stop.
        awaitClose { registration.remove() }
    }

    /**
     * Shared by the one-shot read and the live flow, so both see the same 50 newest rides.
     */
    private fun recentRidesQuery(userId: String) =
        ridesCollection.whereEqualTo("userId", userId).orderBy("createdAt", Query.Direction.DESCENDING).limit(50)

    /**
     * In one batch, cancels up to 25 of the user's rides that are still waiting and have no
     * driver, and returns their ids. A blank id, or no match, writes nothing and returns an empty
     * set.
     */
    suspend fun cancelUnassignedRides(userId: String, reason: String): Set<String> {
        if (userId.isBlank()) return emptySet()
        // whereIn matches the stored status strings exactly, so a status stored with other casing
        // or spaces is not fetched.
        val snapshot = ridesCollection
            .whereEqualTo("userId", userId)
            .whereIn("status", listOf("pending", "requested", "searching"))
            .limit(25)
            .get(Source.DEFAULT)
            .await()

        // Each fetched document is checked again, so a ride that already has a driverId is left
        // alone even while its status string still reads as waiting.
        val cancellableDocs = snapshot.documents.filter { doc ->
            val ride = rideFromDoc(doc)?.copy(id = doc.id)
            // When the typed read fails, the raw status string is trimmed and lowercased before
            // RideDocumentParser maps it.
            val status = ride?.status
                ?: doc.getString("status")
                    ?.trim()
                    ?.lowercase(Locale.ROOT)
                    ?.let(RideDocumentParser::toRideStatus)
            val driverId = ride?.driverId ?: doc.getString("driverId")
            // Example: status searching with driverId "" passes; status searching with driverId
            // "d1" does not.
            status in setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching) &&
                driverId.isNullOrBlank()
        }
        if (cancellableDocs.isEmpty()) return emptySet()

        // One timestamp is shared by every ride in the batch.
        val cancelledAt = Date()
        val db = firestore()
        val batch = db.batch()
        // dispatchState cancelled is added on top of the shared cancellation fields for each ride.
        cancellableDocs.forEach { doc ->
            val updates = cancellationUpdates(cancelledAt, reason, "passenger").toMutableMap().apply {
                put("dispatchState", "cancelled")
            }
            batch.update(doc.reference, updates)
        }
        // The batch commits all updates or none, and 25 writes stays within Firestore's 500-write
        // batch limit.
        batch.commit().await()

        return cancellableDocs.map { it.id }.toSet()
    }

    /**
     * Cancels a ride in a transaction. If that fails and the passenger is cancelling, it rereads
     * the ride and retries with a plain update only while the ride is still waiting. It returns
     * quietly if the ride is already cancelled; every other case rethrows the first error.
     */
    open suspend fun cancelRide(
        rideId: String,
        reason: String,
        cancelledBy: String = "passenger",
        ridePrice: Double? = null
    ) {
        val rideDoc = ridesCollection.document(rideId)
        val cancelledAt = Date()
        try {
            // The transaction only writes, so it fails for the same reasons a plain update would,
            // such as a missing document or a security-rule refusal.
            firestore().runTransaction<Void?> { transaction ->
                transaction.update(rideDoc, cancellationUpdates(cancelledAt, reason, cancelledBy))
                null
            }.await()
        } catch (firstTry: Exception) {
            // A passenger may still cancel a ride that no driver has taken yet
            if (cancelledBy != "passenger") throw firstTry
            // A fresh read shows the state the ride actually reached.
            val fresh = rideDoc.get().await()
            if (!fresh.exists()) throw firstTry
            // If neither the typed read nor the raw status string yields a status, the original
            // error is thrown.
            val currentStatus = rideFromDoc(fresh)?.status
                ?: fresh.getString("status")
                    ?.trim()
                    ?.lowercase(Locale.ROOT)
                    ?.let(RideDocumentParser::toRideStatus)
                ?: throw firstTry
            // An already cancelled ride counts as success, so a repeated cancel does not throw.
            if (currentStatus == RideStatus.cancelled) return
            if (!setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching).contains(currentStatus)) {
                throw firstTry
            }
            // The retry also writes dispatchState cancelled, which the transaction path does not.
            val updates = cancellationUpdates(cancelledAt, reason, cancelledBy).toMutableMap()
            updates["dispatchState"] = "cancelled"
            rideDoc.update(updates).await()
        }
    }

    /**
     * Stamps paymentConfirmedAt with the client clock and moves status to paymentConfirmed only
     * from paymentRequested. Any other status is left as is, both in the document and in the
     * returned copy.
     */
    open suspend fun confirmPayment(ride: Ride): Ride {
        val confirmedAt = Date()
        val updated = ride.copy(
            status = if (ride.status == RideStatus.paymentRequested) RideStatus.paymentConfirmed else ride.status,
            paymentConfirmedAt = confirmedAt
        )
        val rideDoc = ridesCollection.document(ride.id)
        val wasRequested = ride.status == RideStatus.paymentRequested
        val updates = mutableMapOf<String, Any?>("paymentConfirmedAt" to confirmedAt)
        if (wasRequested) {
            updates["status"] = "paymentConfirmed"
        }
        // An update error propagates before the return, so the caller only gets the copy once the
        // write has succeeded.
        rideDoc.update(updates).await()
        return updated
    }

    /**
     * A random UUID without dashes has 32 hex characters; the first 20 become the token.
     */
    suspend fun getOrCreateShareToken(ride: Ride): String {
        // The check reads the passed object, not the stored document, so a stale ride object
        // without a token gets a new one that replaces any stored token.
        ride.shareToken?.takeUnless { it.isBlank() }?.let { return it }
        val token = UUID.randomUUID().toString().replace("-", "").take(20)
        ridesCollection.document(ride.id).update("shareToken", token).await()
        return token
    }

    /**
     * Returns null when the document does not exist or neither mapping can read it.
     */
    suspend fun getRide(rideId: String): Ride? {
        val doc = ridesCollection.document(rideId).get().await()
        return rideFromDoc(doc)
    }

    /** The ride under the name the ride's loader (RideLoadJob) calls. */
    suspend fun getRideById(rideId: String): Ride? = getRide(rideId)

    /** A ride's wallet payment in the form the ride's payment (RidePaymentUpdater) calls; guess: it is handed the ride's id. */
    suspend fun payWithWallet(rideId: String, amount: Double): WalletPaymentResult = payRideWithWallet(rideId, amount)

    /**
     * Pays for a ride from the wallet through the callable function and returns the new balance
     * and transaction id. Every refusal surfaces as an exception.
     */
    @Throws(Exception::class)
    suspend fun payRideWithWallet(rideId: String, amount: Double): WalletPaymentResult {
        // A blank id is rejected before any network call.
        if (rideId.isBlank()) throw Exception("Missing ride id")
        val data = mapOf("rideId" to rideId, "amount" to amount)
        val result = try {
            functions.getHttpsCallable("payRideWithWallet").call(data).await()
        } catch (e: FirebaseFunctionsException) {
            // Only NOT_FOUND or UNIMPLEMENTED from the first instance triggers the retry on
            // fallbackFunctions; every other code, such as a permission refusal, is rethrown.
            if (e.code != FirebaseFunctionsException.Code.NOT_FOUND &&
                e.code != FirebaseFunctionsException.Code.UNIMPLEMENTED
            ) {
                throw e
            }
            // The fallback gets the same data, and its errors propagate unchanged.
            fallbackFunctions.getHttpsCallable("payRideWithWallet").call(data).await()
        }

        // A response that is not a map counts as invalid.
        val response = result.data as? Map<*, *> ?: throw Exception("Invalid server response")
        // success must be exactly Boolean true; a missing flag or the string "true" fails the
        // payment.
        if ((response["success"] as? Boolean) != true) {
            // The server's error text is used unless it is missing or blank.
            val error = response["error"]?.toString()?.takeUnless { it.isBlank() } ?: "Payment failed"
            throw Exception(error)
        }
        // A balance that is missing or not numeric becomes null, and a missing transaction id
        // stays null.
        val newBalance = (response["newBalance"] as? Number)?.toDouble()
        val transactionId = response["transactionId"]?.toString()
        return WalletPaymentResult(newBalance, transactionId)
    }

    /**
     * Overwrites the passenger's live position on the ride, stamped with server time; the update
     * fails if the ride document does not exist.
     */
    suspend fun updatePassengerLocation(rideId: String, location: Coordinate) {
        ridesCollection.document(rideId)
            .update(
                mapOf(
                    "passengerLiveLocation" to mapOf(
                        "latitude" to location.latitude,
                        "longitude" to location.longitude
                    ),
                    "passengerLocationUpdatedAt" to FieldValue.serverTimestamp()
                )
            )
            .await()
    }

    /**
     * Sets ratingSkipped and deletes any stored rating, which are the two fields getRecentRides
     * checks before it stops showing a completed ride.
     */
    suspend fun skipRating(rideId: String) {
        ridesCollection.document(rideId)
            .update(
                mutableMapOf(
                    "ratingSkipped" to true,
                    "rating" to FieldValue.delete()
                )
            )
            .await()
    }

    /**
     * Stores the rating and clears the skipped flag. A null comment leaves any stored comment in
     * place instead of deleting it.
     */
    suspend fun submitRating(rideId: String, rating: Int, comment: String?) {
        val updates = mutableMapOf<String, Any?>(
            "rating" to rating,
            "ratingSkipped" to false
        )
        if (comment != null) {
            updates["comment"] = comment
        }
        ridesCollection.document(rideId).update(updates).await()
    }

    /**
     * Writes the fare as offeredFare only, leaving the stored estimatedFare unchanged.
     */
    suspend fun updateOffer(
        rideId: String,
        estimatedFare: Double,
        minimumFare: Double?,
        isUrgent: Boolean,
        urgencyFee: Double?
    ) {
        val updates = linkedMapOf<String, Any?>(
            "offeredFare" to estimatedFare,
            "isUrgent" to isUrgent
        )
        // minimumFare is written even when null, which stores null in the document.
        updates["minimumFare"] = minimumFare
        // A null urgencyFee is stored as 0.0, not null.
        if (urgencyFee != null) {
            updates["urgencyFee"] = urgencyFee
        } else {
            updates["urgencyFee"] = 0.0
        }
        ridesCollection.document(rideId).update(updates).await()
    }

    /**
     * The offer by the names StartPaymentCoroutine calls it with: the new fare over the base fare as
     * its minimum, urgent, with the tip as the urgency fee. Called by name: a positional call with
     * non-null fares picks this form.
     */
    suspend fun updateOffer(rideId: String, baseFareIqd: Double, newFareIqd: Double, isOnline: Boolean, tipIqd: Double) =
        updateOffer(rideId, estimatedFare = newFareIqd, minimumFare = baseFareIqd, isUrgent = isOnline, urgencyFee = tipIqd)

    /** The chosen fare of a ride as RideFareUpdate sends it: the offer with the ride's estimate as its minimum. */
    suspend fun updateRideFare(rideId: String, fare: Double, minimumFare: Double, isUrgent: Boolean, urgencyFee: Double?) =
        updateOffer(rideId, fare, minimumFare, isUrgent, urgencyFee)

    /**
     * Changes the payment method on the user's newest ride whose status string is one of the
     * active ones. It returns without writing when there is no such ride or the method does not
     * convert to a map.
     */
    suspend fun updatePaymentMethod(userId: String, paymentMethod: PaymentMethod) {
        // Equality, whereIn and orderBy on a third field together need a composite index.
        val snapshot = ridesCollection
            .whereEqualTo("userId", userId)
            .whereIn(
                "status",
                listOf(
                    "pending", "requested", "searching", "driverAssigned", "driverArrived",
                    "inProgress", "paymentRequested", "paymentConfirmed"
                )
            )
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(1)
            .get(Source.DEFAULT)
            .await()
        val activeDoc = snapshot.documents.firstOrNull() ?: return
        val paymentDoc = paymentMethodToMap(CustomClassMapper.convertToPlainJavaTypes(paymentMethod)) ?: return
        // The change time uses the client clock.
        val updated = activeDoc.reference.update(
            mapOf(
                "paymentMethod" to paymentDoc,
                "paymentMethodChangedAt" to Date()
            )
        )
        updated.await()
    }

    /**
     * Switches a still-waiting ride to another type in place, with a new fare and with urgency,
     * custom offer and every dispatch field reset, and returns the matching local copy.
     */
    suspend fun changeRideType(
        ride: Ride,
        rideType: RideType,
        estimatedFare: Double,
        minimumFare: Double?,
        paymentMethod: PaymentMethod?
    ): Ride {
        // The id and the status are checked on the passed object, not on the stored document.
        if (ride.id.isBlank()) throw IllegalArgumentException("Ride id is required")
        if (!setOf(RideStatus.pending, RideStatus.requested, RideStatus.searching).contains(ride.status)) {
            throw IllegalStateException("Ride type can only be changed before a driver accepts")
        }

        // The type in plain map form, or an empty map when it does not convert to one.
        val typeDoc = (CustomClassMapper.convertToPlainJavaTypes(rideType) as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
            ?.toMutableMap()
            ?: LinkedHashMap()
        // Order matters: normalizeRideType may read the stored id before the derived id below
        // replaces it.
        normalizeRideType(typeDoc, rideType)
        // The type's own id is kept under androidId, because id is replaced by a UUID.
        if (!rideType.id.isBlank()) typeDoc["androidId"] = rideType.id
        typeDoc["id"] = rideTypeId(rideType)

        val nextPaymentMethod = paymentMethod ?: ride.paymentMethod
        val updatePayload = linkedMapOf<String, Any?>(
            "rideType" to typeDoc,
            "offeredFare" to estimatedFare,
            "estimatedFare" to estimatedFare,
            "minimumFare" to (minimumFare ?: ride.minimumFare),
            "isCustomOffer" to false,
            "promoCode" to ride.promoCode,
            "paymentMethod" to nextPaymentMethod?.let {
                // Null when the method is null or does not convert to a map.
                paymentMethodToMap(CustomClassMapper.convertToPlainJavaTypes(it))
            },
            "isUrgent" to false,
            "urgencyFee" to null,
            "isRoundTrip" to ride.isRoundTrip,
            "dispatchState" to null,
            "dispatchWave" to null,
            "dispatchRadiusKm" to null,
            "lastOfferAt" to null,
            "offerExpiresAt" to null,
            "offeredDriverId" to null
        )
        ridesCollection.document(ride.id).update(updatePayload).await()

        return ride.copy(
            rideType = rideType,
            status = RideStatus.searching,
            offeredFare = estimatedFare,
            paymentMethod = nextPaymentMethod,
            estimatedFare = estimatedFare,
            isCustomOffer = false,
            minimumFare = minimumFare ?: ride.minimumFare,
            isUrgent = false,
            urgencyFee = null,
            dispatchState = null,
            dispatchWave = null,
            dispatchRadiusKm = null,
            lastOfferAt = null,
            offerExpiresAt = null,
            offeredDriverId = null
        )
    }

    /**
     * Reads from the server only, so cached data cannot answer. Returns the first match whose
     * parsed status is not terminal, or null.
     */
    suspend fun getActiveRide(userId: String): Ride? {
        if (userId.isBlank()) return null
        // Enum names, matching how upsertRideDocument stores status.
        val statuses = RideStatusSets.activeStatuses.map(RideStatus::name)
        val snapshot = ridesCollection
            .whereEqualTo("userId", userId)
            .whereIn("status", statuses)
            .limit(1)
            .get(Source.SERVER)
            .await()

        return snapshot.documents.firstNotNullOfOrNull { doc ->
            val ride = rideFromDoc(doc) ?: return@firstNotNullOfOrNull null
            if (ride.status !in RideStatusSets.terminalStatuses) ride else null
        }
    }

    /**
     * Up to 100 rides, newest first; unreadable ones are dropped.
     */
    suspend fun getRideHistory(userId: String): List<Ride> {
        val snapshot = ridesCollection
            .whereEqualTo("userId", userId)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(100)
            .get(Source.DEFAULT)
            .await()

        return snapshot.documents.mapNotNull { doc ->
            rideFromDoc(doc)
        }
    }

    /**
     * Sets a display name on a plain ride-type map from a key built from the type's id. The icon
     * and both descriptions are filled only where the map lacks them.
     */
    private fun normalizeRideType(generated: MutableMap<String, Any?>, rideType: RideType) {
        // Example: "Logistics.Vehicle.XL-003" becomes "logistics.vehicle.xl_003" after trimming,
        // lowercasing and replacing '-'.
        val rawKey = rideType.id
            .trim()
            .ifBlank {
                // A blank type id falls back to the id already stored in the map.
                val fromStored = generated["id"]?.toString() ?: ""
                fromStored
            }
            .trim()
            .lowercase(Locale.ROOT)
            .replace('-', '_')

        // Known prefixes are removed; otherwise only the text after the last dot is kept, or the
        // whole key when there is no dot. The key is then cut at the first space or bracket.
        val normalizedKey = when {
            rawKey.startsWith("logistics.vehicle.desc.") -> rawKey.removePrefix("logistics.vehicle.desc.")
            rawKey.startsWith("logistics.vehicle.") -> rawKey.removePrefix("logistics.vehicle.")
            else -> rawKey.substringAfterLast('.', rawKey)
        }
            .substringBefore(' ')
            .substringBefore('(')
            .substringBefore('[')
            .substringBefore('{')
            .trimEnd('_')

        // Example: "xl_003" maps to XL, and "economy (old)", cut at the space, maps to Economy.
        // Unknown keys keep the type's name, then the stored name, then an empty string.
        generated["name"] = when (normalizedKey) {
            "economy", "economy_001", "economy001" -> "Economy"
            "xl_003", "xl", "xl003" -> "XL"
            "plus_002", "plus002", "plus", "comfort_plus" -> "Plus"
            "business", "comfort" -> "Business"
            "premium", "luxury" -> "Premium"
            "tuktuk", "tuk_tuk" -> "TukTuk"
            "large", "airport_large", "airport_business" -> "Large"
            "intercity" -> "Intercity"
            "airport_xl", "family" -> "XL"
            else -> rideType.name.ifBlank { generated["name"]?.toString() ?: "" }
        }

        // car.fill is used only when both the stored icon and the type's icon are blank.
        if ((generated["icon"] as? String).isNullOrBlank()) {
            generated["icon"] = rideType.icon.ifBlank { "car.fill" }
        }
        // Each description comes from the type only when the stored one is missing or blank.
        if ((generated["rideDescription"] as? String).isNullOrBlank()) {
            generated["rideDescription"] = rideType.rideDescription
        }
        if ((generated["rideDescriptionAr"] as? String).isNullOrBlank()) {
            generated["rideDescriptionAr"] = rideType.rideDescriptionAr
        }
    }

    /**
     * Returns the id in canonical UUID form when it parses as one. Otherwise it returns a
     * name-based UUID of "id|name|icon|capacity", so the same type always gets the same id;
     * example: id "" and name "Economy" with icon "car" and capacity 4 gives the key
     * "Economy|Economy|car|4".
     */
    private fun rideTypeId(rideType: RideType): String {
        val id = rideType.id.trim()
        if (id.isNotEmpty()) {
            val uuid = runCatching { UUID.fromString(id) }.getOrNull()
            if (uuid != null) return uuid.toString()
        }
        val key = "${id.ifBlank { rideType.name.trim() }}|${rideType.name.trim()}|${rideType.icon.trim()}|${rideType.capacity}"
            .ifBlank { "ride_type" }
        return UUID.nameUUIDFromBytes(key.toByteArray(StandardCharsets.UTF_8)).toString()
    }

    /**
     * Keeps a parseable UUID id and otherwise derives a name-based UUID from the seed, so the same
     * seed always yields the same id.
     */
    private fun stableUuid(id: String, seed: String): String {
        if (id.isNotBlank()) {
            val uuid = runCatching { UUID.fromString(id) }.getOrNull()
            if (uuid != null) return uuid.toString()
        }
        return UUID.nameUUIDFromBytes(seed.toByteArray(StandardCharsets.UTF_8)).toString()
    }

    /**
     * Enums give their name. Strings are lowercased with underscores removed before matching, e.g.
     * "Credit_Card" becomes "creditcard" and then "creditCard", and unknown strings come back
     * trimmed. Any other value gives null, so the caller keeps the stored type.
     */
    private fun normalizePaymentType(value: Any?): String? {
        return when (value) {
            is PaymentType -> value.name
            is Enum<*> -> value.name
            is String -> when (value.trim().lowercase(Locale.ROOT).replace("_", "")) {
                "simulator" -> "simulator"
                "areeba" -> "areeba"
                "qicard" -> "qiCard"
                "fibcard", "fib" -> "fibCard"
                "wallet" -> "wallet"
                "creditcard" -> "creditCard"
                "debitcard" -> "debitCard"
                "cash" -> "cash"
                "zaincash" -> "zainCash"
                else -> value.trim()
            }
            else -> null
        }
    }

    /**
     * A missing document makes toObject return null, which counts as success, so the raw parser
     * runs only after a thrown error.
     */
    internal fun rideFromDoc(doc: DocumentSnapshot): Ride? {
        var result = runCatching {
            doc.toObject(Ride::class.java)
                ?.let { RideRecordMapper.normalize(it) }
                ?.copy(id = doc.id)
        }
        val strictError = result.exceptionOrNull()
        if (strictError != null) {
            // Fall back to reading the raw document fields
            result = runCatching {
                // A missing document's null data becomes an empty map before parsing.
                val data = doc.data?.mapValues { it.value } ?: emptyMap()
                RideDocumentParser.toRide(doc.id, data)
            }
        }
        val fallbackError = result.exceptionOrNull()
        if (fallbackError != null) {
            val message = buildString {
                append("Dropping malformed ride doc id=")
                append(doc.id)
                append(" path=")
                append(doc.reference.path)
                append(" \u2014 manual fallback failed: ")
                append(fallbackError.javaClass.simpleName)
                append(": ")
                append(fallbackError.message)
                // The typed-mapping error is added only when there is one and it is not the same
                // object as the parser's error.
                if (strictError != null && strictError !== fallbackError) {
                    append(" | strict toObject() failed: ")
                    append(strictError.javaClass.simpleName)
                    append(": ")
                    append(strictError.message)
                }
            }
            // Logged and swallowed: callers get null, never this exception.
            Log.e("RideRepository", message, fallbackError)
        }
        return result.getOrNull()
    }

    /** The airport ride's save (RideRequester): the ride upserted as every new ride is. */
    suspend fun saveRide(ride: Ride) = upsertRideDocument(ride)

    /**
     * Stores a whole ride by merging a normalised plain-map payload into its document. It requires
     * a non-blank userId and settles any other active ride of the user first.
     */
    suspend fun upsertRideDocument(ride: Ride) {
        val uid = ride.userId?.takeUnless { it.isBlank() }
            ?: throw IllegalArgumentException("Ride userId is required")

        // A server round trip is needed before every write.
        val activeRide = getActiveRide(uid)
        if (activeRide != null && activeRide.id != ride.id) {
            // Another ride that has a driver, or is past the initial statuses, blocks the new one.
            if (activeRide.status !in RideStatusSets.initialStatuses || !activeRide.driverId.isNullOrBlank()) {
                throw IllegalStateException("Active ride in progress")
            }
            val activeId = activeRide.id
            if (!activeId.isBlank()) {
                // The other ride is cancelled in its own write before the merge, so a later
                // failure still leaves it cancelled.
                ridesCollection.document(activeId)
                    .update(
                        mapOf(
                            "status" to "cancelled",
                            "cancelledAt" to FieldValue.serverTimestamp(),
                            "cancelledBy" to "system",
                            "cancellationReason" to "Superseded by a new ride request"
                        )
                    )
                    .await()
            }
        }

        // The whole ride in plain-map form; the lines below override parts of it.
        val payload = (CustomClassMapper.convertToPlainJavaTypes(ride) as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
            ?.toMutableMap()
            ?: LinkedHashMap()
        payload["status"] = ride.status.name
        payload["driverWorld"] = ride.driverWorld?.name
        // Example: " ABC " is stored as "abc"; blank or null becomes null.
        payload["pickupCityId"] = ride.pickupCityId?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
        // createdAt is set to server time on every upsert, replacing the ride's own date.
        payload["createdAt"] = FieldValue.serverTimestamp()

        val rideTypeMap = (payload["rideType"] as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
            ?.toMutableMap()
            ?: LinkedHashMap()
        // An empty or missing type map is stored as it is, without normalising.
        if (rideTypeMap.isNotEmpty()) {
            normalizeRideType(rideTypeMap, ride.rideType)
            if (!ride.rideType.id.isBlank()) rideTypeMap["androidId"] = ride.rideType.id
            rideTypeMap["id"] = rideTypeId(ride.rideType)
            payload["rideType"] = rideTypeMap
        }

        // Stays as converted when the value is not a map.
        val paymentMethodMap = paymentMethodToMap(payload["paymentMethod"])
        if (paymentMethodMap != null) {
            payload["paymentMethod"] = paymentMethodMap
        }

        // Only a fixed set of passenger profile fields is stored on the ride
        val passengerSource = (payload["passenger"] as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
        // Only the listed passenger fields are copied. Missing text fields become empty strings or
        // null, and paymentMethods and savedLocations are always stored empty.
        val passenger = passengerSource?.let { source ->
            LinkedHashMap<String, Any?>().apply {
                put("id", source["id"]?.toString() ?: "")
                put("userNumericId", source["userNumericId"] as? String)
                put("firstName", source["firstName"] as? String ?: "")
                put("middleName", source["middleName"] as? String ?: "")
                put("lastName", source["lastName"] as? String ?: "")
                put("email", source["email"] as? String)
                put("phoneNumber", source["phoneNumber"] as? String ?: "")
                put("city", source["city"] as? String ?: "")
                put("dateOfBirth", source["dateOfBirth"])
                put("profileImageURL", source["profileImageURL"] as? String)
                put("pendingProfileImageURL", source["pendingProfileImageURL"] as? String)
                put("profileImageStatus", source["profileImageStatus"] as? String)
                put("profileImageRejectionReason", source["profileImageRejectionReason"] as? String)
                put("address", source["address"] as? String)
                put("paymentMethods", emptyList<Any?>())
                put("walletBalance", source["walletBalance"])
                put("rating", source["rating"])
                // The defaults are "ar" for language and "system" for theme.
                put("preferredLanguage", source["preferredLanguage"] as? String ?: "ar")
                put("preferredTheme", source["preferredTheme"] as? String ?: "system")
                put("savedLocations", emptyList<Any?>())
                put("fcmToken", source["fcmToken"] as? String)
                put("createdAt", source["createdAt"])
                put("preferredRideCategoryId", source["preferredRideCategoryId"] as? String)
                put("ridePriorities", source["ridePriorities"] as? List<*> ?: emptyList<Any?>())
                put("age", source["age"])
                put("isProfileCompleted", source["isProfileCompleted"] ?: false)
                put("occupation", source["occupation"] as? String)
                put("referralCode", source["referralCode"] as? String)
                put("usedReferralCode", source["usedReferralCode"] as? String)
                put("referredByUserId", source["referredByUserId"] as? String)
                put("referralSignupsCount", source["referralSignupsCount"] ?: 0)
                put("isVerified", source["isVerified"] ?: false)
                put("roles", source["roles"] as? List<*> ?: listOf("User"))
                put("driverWorlds", source["driverWorlds"] as? List<*> ?: emptyList<Any?>())
                put("approvalStatus", source["approvalStatus"] as? String)
                put("rejectionReason", source["rejectionReason"] as? String)
                put("trustedContacts", source["trustedContacts"] as? List<*> ?: emptyList<Any?>())
            }
        }
        if (passenger != null) {
            payload["passenger"] = passenger
        }

        // Each location gets a stable id and keeps a stored non-blank address and city, but always
        // takes its coordinate from the ride.
        val pickupCoordinate = ride.pickupLocation.coordinate
        payload["pickupLocation"] = locationToMap(payload["pickupLocation"], ride.pickupLocation, ride.pickupCity)
        payload["dropLocation"] = locationToMap(payload["dropLocation"], ride.dropLocation, ride.dropCity)
        val stopLocation = ride.stopLocation
        // A missing stop is stored as null, so the merge clears any stop saved earlier.
        payload["stopLocation"] = if (stopLocation != null) {
            locationToMap(payload["stopLocation"], stopLocation, null)
        } else {
            null
        }
        // (0, 0) counts as no position, so no geohash is written; precision 5 gives cells of about
        // 4.9 km on each side.
        if (pickupCoordinate.latitude != 0.0 || pickupCoordinate.longitude != 0.0) {
            payload["pickupGeohash"] = GeohashEncoder.encode(pickupCoordinate.latitude, pickupCoordinate.longitude, 5)
        }
        // The merge keeps stored fields that the payload leaves out.
        ridesCollection.document(ride.id)
            .set(payload, SetOptions.merge())
            .await()
    }

    /**
     * Normalises one stored location map against the ride's location, starting from an empty map
     * when the value is not a map.
     */
    private fun locationToMap(value: Any?, location: Location, city: String?): MutableMap<String, Any?> {
        val payload = (value as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
            ?.toMutableMap()
            ?: LinkedHashMap()
        val storedId = payload["id"] as? String ?: ""
        // Example: a stored id that is not a UUID gets the name-based UUID of
        // "location|address|lat|lng", so the same place always keeps the same id.
        payload["id"] = stableUuid(
            storedId,
            "location|${location.address}|${location.coordinate.latitude}|${location.coordinate.longitude}"
        )
        payload["address"] = (payload["address"] as? String)?.takeIf { it.isNotBlank() } ?: location.address
        // The city argument is used only when the stored city is missing or blank.
        payload["city"] = (payload["city"] as? String)?.takeIf { it.isNotBlank() } ?: city
        payload["coordinate"] = mapOf(
            "latitude" to location.coordinate.latitude,
            "longitude" to location.coordinate.longitude
        )
        // A stored timestamp wins over the location's own.
        payload["timestamp"] = payload["timestamp"] ?: location.timestamp
        return payload
    }

    /**
     * Returns null when the value is not a map, so callers keep or skip the payment method
     * unchanged.
     */
    private fun paymentMethodToMap(value: Any?): MutableMap<String, Any?>? {
        val payload = (value as? Map<*, *>)
            ?.entries
            ?.associate { it.key.toString() to it.value }
            ?.toMutableMap()
            ?: return null
        val storedId = payload["id"] as? String ?: ""
        // The seed includes storedId, which reaches this point only when it is blank or not a
        // UUID.
        payload["id"] = stableUuid(
            storedId,
            "payment_method|$storedId|${payload["type"]?.toString() ?: ""}|${payload["name"]?.toString() ?: ""}"
        )
        // A Boolean default field is copied to isDefault only when isDefault is absent; default is
        // removed in every case.
        if (!payload.containsKey("isDefault") && payload["default"] is Boolean) {
            payload["isDefault"] = payload["default"] as Boolean
        }
        payload.remove("default")
        // The type is replaced only when normalizePaymentType returns a value.
        val normalizedType = normalizePaymentType(payload["type"])
        if (normalizedType != null) {
            payload["type"] = normalizedType
        }
        return payload
    }
}
