package app.ride2

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.passenger.ui2.RideFlowCoordinator
import app.ride.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.core.models.IntercityPricingConfig
import com.seltetix.core.models.IntercityRoutePricing
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import maps.ShadowNativeMap
import maps.loadMap
import maps.tapMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.seltetix.passenger.online
import com.seltetix.passenger.waitForText

/**
 * The intercity tab (main/intercity), opened from the aio home's Intercity tile: a signed-in passenger in Baghdad (the GPS setting) confirms
 * the pickup, taps the drop-off and confirms it; the intercity sheet prices the two cities from
 * the intercity configuration, and its request stores the intercity ride and opens its search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class], qualifiers = "w411dp-h914dp")
class IntercityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var uid: String

    @After fun clearGps() {
        System.clearProperty("passenger.gps")
        limitTaxiTrips(150.0)
    }

    /** BookRideCoroutine holds an intercity trip to the taxi distance limit (app_config/distance_limits). */
    private fun limitTaxiTrips(km: Double) {
        FirebaseFirestore.getInstance().collection("app_config").document("distance_limits").set(mapOf("taxi" to km), com.google.firebase.firestore.SetOptions.merge())
    }

    /** The intercity tab with the trip from Baghdad (GPS) to [drop] (tapped) set, at the intercity sheet. */
    private fun openIntercity(drop: LatLng) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        online(app)
        System.setProperty("passenger.gps", "33.3152,44.3661")
        uid = SignedIn.passenger()
        RideFlowCoordinator.updateActiveRide(null)
        FirebaseFirestore.getInstance().collection("pricing_config").document("intercity_pricing").set(
            mapOf("isServiceActive" to true, "routes" to listOf(
                mapOf("id" to "bgw-bsr", "fromCity" to "Baghdad", "toCity" to "Basra", "price" to 25000.0, "isActive" to true),
                mapOf("id" to "bgw-ebl", "fromCity" to "Baghdad", "toCity" to "Erbil", "price" to 30000.0, "isActive" to false),
            )),
        )
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The aio home, where a signed-in passenger starts, opens the intercity tab from its tile.
        waitForText("Intercity")
        compose.onNodeWithText("Intercity").performClick()
        loadMap()
        waitForText("Confirm pickup")
        compose.onNodeWithText("Confirm pickup").performClick()
        waitForText("Confirm drop-off")
        tapMap(drop)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Confirm drop-off").fetchSemanticsNodes().any() && !compose.onAllNodes(hasText("Loading", substring = true)).fetchSemanticsNodes().any() }
        compose.onNodeWithText("Confirm drop-off").performClick()
        waitForText("From: Baghdad")
    }

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun loadMap() = scenario.loadMap(compose)
    private fun tapMap(point: LatLng) = scenario.tapMap(compose, point)

    private fun rides(): List<Ride> = runBlocking {
        val repository = RideRepository()
        FirebaseFirestore.getInstance().collection("rides").whereEqualTo("userId", uid).get(Source.DEFAULT).await().documents.mapNotNull { repository.rideFromDoc(it) }
    }

    @Test
    fun aTripBetweenTwoConfiguredCitiesIsPricedByItsRouteAndStoredAsIntercity() {
        limitTaxiTrips(600.0)
        openIntercity(LatLng(30.5085, 47.7804))
        waitForText("Basra")
        compose.onNodeWithText("25,000 IQD").assertExists()
        compose.onNodeWithText("Request ride").performClick()
        waitForText("Looking for a driver")
        val ride = rides().single()
        assertEquals(RideStatus.searching, ride.status)
        assertTrue(ride.isIntercity)
        assertEquals("Baghdad", ride.intercityFromCity)
        assertEquals("Basra", ride.intercityToCity)
        assertEquals("Basra", ride.dropCity)
        assertEquals(ride.pickupCity?.trim()?.lowercase(), ride.pickupCityId)
        assertEquals(25000.0, ride.estimatedFare, 0.0)
        assertEquals("Intercity", ride.rideType.name)
    }

    @Test
    fun aTripWithinOneCityHasNoFareAndItsRequestShowsTheErrorAndStoresNothing() {
        openIntercity(LatLng(33.3400, 44.4000))
        waitForText("Price not available")
        compose.onNodeWithText("Request ride").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Price not available").fetchSemanticsNodes().size == 2 }
        assertTrue(rides().isEmpty())
    }

    /** The fare rules: the active route in its direction, by the cities' resolved names; none while the service is off. */
    @Test
    fun theFareIsTheActiveRoutesPriceInItsDirectionWhileTheServiceIsOn() {
        val config = IntercityPricingConfig(routes = listOf(
            IntercityRoutePricing("a", "baghdad", "Basrah", 25000.0),
            IntercityRoutePricing("b", "Baghdad", "Erbil", 30000.0, isActive = false),
        ))
        assertEquals(25000.0, intercityFare(config, "Baghdad", "Basra")!!, 0.0)
        assertNull(intercityFare(config, "Basra", "Baghdad"))
        assertNull(intercityFare(config, "Baghdad", "Erbil"))
        assertNull(intercityFare(config.copy().apply { isServiceActive = false }, "Baghdad", "Basra"))
        assertNull(intercityFare(null, "Baghdad", "Basra"))
    }
}
