package app.ride

import RideLayout.ModalSheet
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.firebase.FirestoreProvider
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.RideKind
import app.places.RouteClient
import app.places.RouteRequestLambda
import app.places.RouteResult
import app.ride2.CachedPlaceSearchLambda
import app.ride2.LoadPricingConfigLambda
import app.ride2.RideTypeAutoSelector
import app.ride2.RouteLookup
import app.ride2.TimedCacheEntry
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.PricingConfiguration
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The booking screen's loaders, as its effects run them.
@RunWith(RobolectricTestRunner::class)
class BookingLoadersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun pricingLoadsRideTypesAndPromosThenServesTheCachedPricingForAMinute() = runBlocking {
        ModalSheet.cachedPricing = null
        val configs = mutableListOf<TaxiPricingConfig>()
        var rideTypes = emptyList<RideType>()
        var promos = emptyList<Promo>()
        val logistics = mutableStateOf<LogisticsVehiclePricingConfig?>(null)
        val tukTuk = mutableStateOf<TukTukPricingConfig?>(null)
        fun load() = LoadPricingConfigLambda(
            { promos = it }, { configs += it }, { rideTypes = it },
            PricingConfigRepository(), PromoRepository(), context, "baghdad", "taxi", RideKind.TAXI, null, false,
            LinkedHashMap(), mutableStateOf(null), logistics, tukTuk,
        )

        coroutineScope { load().load(this) }
        assertEquals(listOf("economy", "plus", "business", "xl"), rideTypes.map { it.id })
        assertTrue(promos.any { it.code == "WELCOME10" })
        assertNotNull(logistics.value)
        assertNotNull(tukTuk.value)

        val taxi = FirestoreProvider.firestore().document("pricing_config/taxi_pricing")
        taxi.set(mapOf("minCharge" to 9000), SetOptions.merge()).await()
        try {
            coroutineScope { load().load(this) }
            assertEquals(2, configs.size)
            assertSame(configs[0], configs[1])
        } finally {
            taxi.set(mapOf("minCharge" to 3000), SetOptions.merge()).await()
        }
    }

    @Test
    fun configSyncReadsThePricingAgainAndKeepsItAsTheCachedPricing() = runBlocking {
        val taxi = FirestoreProvider.firestore().document("pricing_config/taxi_pricing")
        taxi.set(mapOf("minCharge" to 7000), SetOptions.merge()).await()
        try {
            val synced = coroutineScope { SecondStepLambda(PricingConfigRepository()).invoke(this) } as PricingConfiguration
            assertEquals(7000.0, synced.taxi.minCharge, 0.0)
            assertSame(synced.taxi, ModalSheet.cachedPricing!!.payload.taxiConfig)
            assertSame(synced.tuktuk, ModalSheet.cachedPricing!!.payload.tukTukConfig)
        } finally {
            taxi.set(mapOf("minCharge" to 3000), SetOptions.merge()).await()
        }
    }

    @Test
    fun autoSelectionPicksTheFirstRideTypeOfTheWantedKind() {
        var selected: RideType? = RideType(id = "gone", name = "Gone")
        var listed = emptyList<RideType>()
        val config = runBlocking { PricingConfigRepository().fetchTaxiConfig() }
        RideTypeAutoSelector(
            LinkedHashMap(), "taxi", config, "baghdad", selected, RideKind.TAXI, { selected = it },
            mutableStateOf(0L), false, mutableStateOf(null), mutableStateOf(null), context, { listed = it }, mutableStateOf(null),
        ).select()
        assertEquals(listOf("economy", "plus", "business", "xl"), listed.map { it.id })
        assertEquals("economy", selected?.id)
    }

    @Test
    fun routeIsLookedUpOnceAndThenServedFromTheCache() = runBlocking {
        val pickup = LatLng(33.3406, 44.4009)
        val drop = LatLng(33.3128, 44.3617)
        val cache = LinkedHashMap<String, TimedCacheEntry<RouteResult?>>()
        var fetches = 0
        var distanceKm: Double? = null
        var minutes: Int? = null
        var key = ""
        fun lookup() = RouteLookup(
            cache, false, pickup, drop, {}, {}, { distanceKm = it }, { minutes = it }, { key = it }, null, key,
            mutableStateOf(0L), { a, b, via -> fetches++; RouteRequestLambda(RouteClient(""), a, b, via).invoke(this) },
        )

        lookup().lookup()
        assertEquals(1, fetches)
        assertEquals(4.8, distanceKm!!, 0.5)
        assertTrue(minutes!! >= 1)
        lookup().lookup()
        assertEquals(1, fetches)
    }

    @Test
    fun placeSearchMergesBothSourcesNearestFirstWithoutDuplicates() = runBlocking {
        val here = LatLng(33.31, 44.36)
        val near = PlaceResult("p1", "Mall", "Mansour", 33.311, 44.361)
        val far = PlaceResult("", "Mall", "Karrada", 33.40, 44.50)
        var results = emptyList<PlaceResult>()
        CachedPlaceSearchLambda(
            LinkedHashMap(), true, false, " mall ", { results = it }, here, null, null, null, null, "taxi", mutableStateOf(0L),
            { _, _ -> listOf(far, near) }, { _, _ -> listOf(near.copy(name = "Mall (dup)")) },
        )()
        assertEquals(listOf(near, far), results)
    }
}
