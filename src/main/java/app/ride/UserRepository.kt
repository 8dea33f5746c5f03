/*
 * Reads and writes documents in the users collection and keeps an in-memory store of pricing
 * configs. Reads first try the SDK's mapping to User, then fall back to parseUser, which turns any
 * failure into null. Most writes merge, so fields they don't name survive, while the list updates
 * use update, which needs the document to exist. updateCity and updatePreferredLanguage skip blank
 * input and swallow failures, and the other writes let exceptions reach the caller. The pricing
 * methods never touch Firestore: they keep a config and a timestamp per collection name in a
 * process-wide map.
 */
package app.ride

import app.firebase.FirestoreProvider
import app.storage.CardAlignmentHelper
import app.util.ClockUtils
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.User
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class UserRepository {
  internal val usersCollection: CollectionReference = FirestoreProvider.getInstance().collection("users")

  suspend fun getUser(userId: String): User? {
    // Any read failure returns null, so a failed read and a missing document look the same to
    // callers.
    val snapshot = runCatching {
      usersCollection.document(userId).get().await()
    }.getOrElse { return null }

    // copy replaces id with the document id, whatever the stored fields hold; a mapping exception
    // becomes null here.
    val typedUser = runCatching {
      snapshot.toObject(User::class.java)?.copy(id = snapshot.id)
    }.getOrNull()
    if (typedUser != null) {
      return typedUser
    }

    // Reached when mapping throws or yields null; parseUser retries from the raw field map.
    return parseUser(snapshot.id, snapshot.data)
  }

  suspend fun setPendingProfileImage(userId: String, uploadedUrl: String) {
    // Merge write: the link goes to the pending field, status becomes pending and any earlier
    // rejection reason is deleted; no other field changes.
    usersCollection.document(userId)
      .set(
        mapOf(
          "pendingProfileImageURL" to uploadedUrl,
          "profileImageStatus" to "pending",
          "profileImageRejectionReason" to FieldValue.delete(),
        ),
        SetOptions.merge(),
      )
      .await()
  }

  suspend fun updateCity(userId: String, city: String) {
    if (userId.isBlank() || city.isBlank()) return
    // Failures are swallowed, so a city update does not throw to the caller.
    runCatching {
      usersCollection.document(userId)
        .set(
          mapOf(
            "city" to city,
          ),
          SetOptions.merge(),
        )
        .await()
    }
  }

  suspend fun updatePreferredLanguage(userId: String, language: String) {
    if (userId.isBlank() || language.isBlank()) return
    runCatching {
      val data = mutableMapOf<String, Any>(
        "preferredLanguage" to language,
      )
      // The device id is added only when it is non-blank, so a blank id never overwrites a stored
      // one.
      CardAlignmentHelper.deviceId
        .takeIf { it.isNotBlank() }
        ?.let { deviceId ->
          data["deviceId"] = deviceId
        }

      usersCollection.document(userId)
        .set(
          data,
          SetOptions.merge(),
        )
        .await()
    }
  }

  suspend fun updatePaymentMethods(userId: String, paymentMethods: List<Any?>) {
    // update fails if the user document does not exist, unlike the merge writes; the given list
    // replaces the stored one whole.
    usersCollection.document(userId).update("paymentMethods", paymentMethods).await()
  }

  suspend fun updateSavedLocations(userId: String, savedLocations: List<Any?>) {
    usersCollection.document(userId).update("savedLocations", savedLocations).await()
  }

  suspend fun updateTrustedContacts(userId: String, trustedContacts: List<Any?>) {
    usersCollection.document(userId).update("trustedContacts", trustedContacts).await()
  }

  /**
   * Keys absent from data keep their stored values; a null value is written as null instead of
   * removing the field.
   */
  suspend fun setUserData(userId: String, data: Map<String, Any?>) {
    usersCollection.document(userId)
      .set(data, SetOptions.merge())
      .await()
  }

  /** The user document as it changes: the parsed user, or null while it is missing. */
  fun documentFlow(userId: String): Flow<User?> = callbackFlow {
    // A null snapshot sends nothing, so listener errors just leave the flow quiet. A missing
    // document sends null, and otherwise the same mapping-then-parseUser fallback as getUser
    // applies.
    val registration = usersCollection.document(userId).addSnapshotListener { snapshot, _ ->
      if (snapshot != null) trySend(
        if (!snapshot.exists()) null
        else runCatching { snapshot.toObject(User::class.java)?.copy(id = snapshot.id) }.getOrNull() ?: parseUser(snapshot.id, snapshot.data)
      )
    }
    // Removing the registration when collection stops keeps the listener from outliving the flow.
    awaitClose { registration.remove() }
  }

  /** A new profile photo's link, stored for review as setPendingProfileImage does. */
  suspend fun updatePhotoUrl(userId: String, photoUrl: String) = setPendingProfileImage(userId, photoUrl)

  /** The users whose phone number is the query (ParallelFetchLambda's search); none when the read fails. */
  suspend fun search(query: String): List<User> = runCatching {
    // Exact match only; each document goes straight to parseUser, and documents it cannot parse
    // are dropped.
    usersCollection.whereEqualTo("phoneNumber", query).get(com.google.firebase.firestore.Source.DEFAULT).await().documents.mapNotNull { parseUser(it.id, it.data) }
  }.getOrDefault(emptyList())

  /** When the pricing copy of one pricing_config document saved here was published (0 when none is). */
  class PricingMetadata(val updatedAtMillis: Long)

  fun getTaxiPricingMetadata() = pricingMetadata("taxi_pricing")
  fun getAirportTaxiPricingMetadata() = pricingMetadata("airport_taxi_pricing")
  fun getTukTukPricingMetadata() = pricingMetadata("tuktuk_pricing")

  fun saveTaxiPricingConfig(config: TaxiPricingConfig, updatedAtMillis: Long) = savePricing("taxi_pricing", config, updatedAtMillis)
  fun saveAirportTaxiPricingConfig(config: AirportTaxiPricingConfig, updatedAtMillis: Long) = savePricing("airport_taxi_pricing", config, updatedAtMillis)
  fun saveTukTukPricingConfig(config: TukTukPricingConfig, updatedAtMillis: Long) = savePricing("tuktuk_pricing", config, updatedAtMillis)
  fun saveLogisticsPricingConfig(config: LogisticsVehiclePricingConfig, updatedAtMillis: Long) = savePricing("logistics_vehicle_pricing", config, updatedAtMillis)
  /**
   * Shipping takes its time from the config itself; a null updatedAt is stored as 0, which looks
   * the same as having no saved copy.
   */
  fun saveShippingPricingConfig(config: ShippingPricingConfig) = savePricing("shipping_pricing", config, config.updatedAt?.time ?: 0L)

  /**
   * Gives 0 for a collection not saved in this process.
   */
  private fun pricingMetadata(collection: String) = PricingMetadata(pricingCopies[collection]?.second ?: 0L)

  private fun savePricing(collection: String, config: Any, updatedAtMillis: Long) {
    // A later save replaces the earlier one whatever its timestamp: saving 100 after 200 leaves
    // 100.
    pricingCopies[collection] = config to updatedAtMillis
  }

  companion object {
    /** The saved pricing copies by pricing_config document, with their publish times, kept for the process. */
    private val pricingCopies = java.util.concurrent.ConcurrentHashMap<String, Pair<Any, Long>>()

    fun parseUser(id: String, data: Map<String, Any?>?): User? {
      if (data == null) return null
      // Any exception from ClockUtils.parseUser becomes null, so callers see bad data as a missing
      // user.
      return runCatching { ClockUtils.parseUser(id, data) }.getOrNull()
    }
  }
}
