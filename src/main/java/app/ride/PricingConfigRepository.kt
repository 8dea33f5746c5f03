/*
 * Reads each service's pricing settings from the Firestore pricing_config collection and turns a
 * missing document or any failed read into that config's default, so callers never see a read
 * error. fetchServiceZoneIds does the same for the service_zones collection, returning an empty
 * set on failure. getPricingDocument hands back a document's raw fields as JSON with a published
 * flag and update time. loadConfig leaves the combined load to PricingConfigLoader inside one
 * coroutine scope. syncConfig runs that load and then overwrites the shared
 * ModalSheet.cachedPricing, so other screens see the newest result.
 */
package app.ride

import RideLayout.ModalSheet
import android.os.SystemClock
import app.ride2.PricingSnapshot
import app.ride2.TimedStartupPayload
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.IntercityPricingConfig
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.PricingConfiguration
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TowingPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import kotlinx.coroutines.tasks.await

class PricingConfigRepository {

    companion object {
        /**
         * Each entry is a lowercase city key with two coordinates, in the same lowercase form as
         * the zone ids fetchServiceZoneIds returns.
         */
        val cityCoordinates: List<Triple<String, Double, Double>> = listOf(
            Triple("baghdad", 33.31, 44.36),
            Triple("basra", 30.5000, 47.7800),
            Triple("erbil", 36.19, 44.01),
            Triple("mosul", 36.3400, 43.1300),
            Triple("najaf", 31.9900, 44.3200),
            Triple("karbala", 32.6100, 44.0200),
            Triple("kirkuk", 35.4700, 44.3900),
            Triple("sulaymaniyah", 35.5600, 45.4300),
            Triple("hilla", 32.4700, 44.4200),
            Triple("nasiriyah", 31.0400, 46.2600),
            Triple("amara", 31.8400, 47.1500),
            Triple("diwaniyah", 31.9900, 44.9200),
            Triple("kut", 32.5100, 45.8300),
            Triple("samawah", 31.3200, 45.2800),
            Triple("baqubah", 33.7500, 44.6500),
            Triple("ramadi", 33.4200, 43.3000),
            Triple("tikrit", 34.6000, 43.6800),
            Triple("duhok", 36.8600, 42.9800)
        )
    }

    /**
     * One Firestore instance shared by every read and write below.
     */
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * The try is the function's value: toObject gives null when the document does not exist, and a
     * failed await or mapping throws; both cases end at defaultConfig.
     */
    suspend fun fetchAirportTaxiConfig(): AirportTaxiPricingConfig = try {
        val document = firestore.collection("pricing_config").document("airport_taxi_pricing").get().await()
        document.toObject(AirportTaxiPricingConfig::class.java) ?: AirportTaxiPricingConfig.defaultConfig
    } catch (_: Exception) {
        AirportTaxiPricingConfig.defaultConfig
    }

    /**
     * Intercity and taxi fall back to a new instance from the no-argument constructor, not to a
     * shared defaultConfig.
     */
    suspend fun fetchIntercityConfig(): IntercityPricingConfig = try {
        val document = firestore.collection("pricing_config").document("intercity_pricing").get().await()
        document.toObject(IntercityPricingConfig::class.java) ?: IntercityPricingConfig()
    } catch (_: Exception) {
        IntercityPricingConfig()
    }

    suspend fun fetchLogisticsVehicleConfig(): LogisticsVehiclePricingConfig = try {
        val document = firestore.collection("pricing_config").document("logistics_vehicle_pricing").get().await()
        document.toObject(LogisticsVehiclePricingConfig::class.java) ?: LogisticsVehiclePricingConfig.defaultConfig
    } catch (_: Exception) {
        LogisticsVehiclePricingConfig.defaultConfig
    }

    suspend fun fetchShippingConfig(): ShippingPricingConfig = try {
        val document = firestore.collection("pricing_config").document("shipping_pricing").get().await()
        document.toObject(ShippingPricingConfig::class.java) ?: ShippingPricingConfig.defaultConfig
    } catch (_: Exception) {
        ShippingPricingConfig.defaultConfig
    }

    suspend fun fetchTaxiConfig(): TaxiPricingConfig = try {
        val document = firestore.collection("pricing_config").document("taxi_pricing").get().await()
        document.toObject(TaxiPricingConfig::class.java) ?: TaxiPricingConfig()
    } catch (_: Exception) {
        TaxiPricingConfig()
    }

    /**
     * Source.DEFAULT asks the server first and falls back to the local cache when the server can't
     * be reached.
     */
    suspend fun fetchServiceZoneIds(): Set<String> = try {
        // Only zones whose topBoxEnabled field is the boolean true are kept, so a missing field or
        // the string "true" drops the zone. Ids are lowercased, so ids that differ only in case
        // merge into one set entry.
        firestore.collection("service_zones")
            .get(Source.DEFAULT)
            .await()
            .documents
            .filter { (it.get("topBoxEnabled") as? Boolean) == true }
            .map { it.id.lowercase() }
            .toSet()
    } catch (_: Exception) {
        // A failed read looks the same to the caller as having no enabled zones.
        emptySet()
    }

    /** The towing pricing under the name the logistics screen's loader calls. */
    suspend fun getTowingPricingConfig(): TowingPricingConfig = fetchTowingConfig()

    suspend fun fetchTowingConfig(): TowingPricingConfig = try {
        val document = firestore.collection("pricing_config").document("towing_pricing").get().await()
        document.toObject(TowingPricingConfig::class.java) ?: TowingPricingConfig.defaultConfig
    } catch (_: Exception) {
        TowingPricingConfig.defaultConfig
    }

    /**
     * getConfig is declared nullable, yet this path always returns a config.
     */
    suspend fun fetchTukTukConfig(): TukTukPricingConfig = try {
        val document = firestore.collection("pricing_config").document("tuktuk_pricing").get().await()
        document.toObject(TukTukPricingConfig::class.java) ?: TukTukPricingConfig.defaultConfig
    } catch (_: Exception) {
        TukTukPricingConfig.defaultConfig
    }

    /** The tuk-tuk pricing under the name the tuk-tuk screen reads it. */
    suspend fun getConfig(): TukTukPricingConfig? = fetchTukTukConfig()

    /**
     * One pricing_config document as the pricing refresh reads it. Published unless its status
     * field names another state, and timed by its updatedAt (guess: the fields the configs carry).
     */
    suspend fun getPricingDocument(collection: String): PricingDocument = try {
        // The collection parameter names a document inside pricing_config, not a collection.
        val document = firestore.collection("pricing_config").document(collection).get().await()
        val data = document.data
        // A document that does not exist has null data and counts as unpublished. A missing status
        // counts as published, while a status such as "draft" does not.
        val published = data != null && (document.getString("status") ?: "published") == "published"
        // Without an updatedAt date the time is 0L. For example, a published document with no date
        // gives PricingDocument(name, true, 0L, its fields).
        PricingDocument(collection, published, document.getDate("updatedAt")?.time ?: 0L, data?.let { JSONObject(it) })
    } catch (_: Exception) {
        // Any failure gives an unpublished, empty document with time 0, which offersShipping then
        // reads as false.
        PricingDocument(collection, false, 0L, null)
    }

    /** Stores the shipping pricing in its pricing_config document. */
    suspend fun saveShippingPricingConfig(config: ShippingPricingConfig) {
        // set without merge options replaces the whole document. Unlike the reads, a failure here
        // is thrown to the caller.
        firestore.collection("pricing_config").document("shipping_pricing").set(config).await()
    }

    /** Every pricing config, the seven read at the same time. */
    suspend fun loadConfig(): PricingConfiguration = coroutineScope { PricingConfigLoader(this@PricingConfigRepository).load(this) }

    /** The pricing read from the server (ParallelFetchLambda's request beside the search). */
    suspend fun fetchServerPricing(): PricingConfiguration = loadConfig()

    /** Every pricing config loaded again and kept as the pricing snapshot the booking screen reuses. */
    suspend fun syncConfig(): PricingConfiguration = loadConfig().also {
        // The snapshot keeps taxi, logistics and tuk-tuk pricing, with null as its fourth value.
        // It is stamped with elapsedRealtime, time since boot, so clock changes don't affect how
        // old it looks. If loadConfig throws, this step is skipped and the earlier cached value
        // stays.
        ModalSheet.cachedPricing = TimedStartupPayload(PricingSnapshot(it.taxi, it.logisticsVehicle, it.tuktuk, null), SystemClock.elapsedRealtime())
    }
}

/** A pricing_config document: its name, whether it is published, when it was updated and its fields. */
class PricingDocument(val collection: String, val isPublished: Boolean, val updatedAtMillis: Long, val configOrNull: JSONObject?) {
    /** Whether the document offers its service: it exists and neither enabled nor isServiceActive is false (guess). */
    fun offersShipping(): Boolean = configOrNull?.let { it.optBoolean("enabled", true) && it.optBoolean("isServiceActive", true) } ?: false
}
