package app.passenger.ui2

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ride.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.core.models.Ride
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import maps.ShadowNativeMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.seltetix.passenger.waitForText

/**
 * Airport rides from the app's start: the home's services row opens the airport booking
 * (airport/book); its steps (direction, pickup or destination, airport, schedule, car) end in a
 * searching airport ride, priced from the airport pricing (by direction, and by the city's
 * override where one stands), whose driver search opens (airport/search/{rideId}).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class], qualifiers = "w411dp-h914dp")
class AirportBookingTest {
    // A dispatching test dispatcher: the booking's coroutine comes back to the main thread after its
    // background work, as the app's AndroidUiDispatcher brings it back, before it navigates.
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private lateinit var uid: String

    @After fun clearGps() { System.clearProperty("passenger.gps") }

    /** A signed-in passenger in Baghdad (the GPS setting) at the airport booking, opened from the home, with [pricing] as the airport pricing document (none: the defaults). */
    private fun openAirport(pricing: Map<String, Any?> = emptyMap()) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("passenger.gps", "33.3152,44.3661")
        uid = SignedIn.passenger()
        RideFlowCoordinator.updateActiveRide(null) // a fresh launch: no ride kept by an earlier test's process
        if (pricing.isEmpty()) FirebaseFirestore.getInstance().collection("pricing_config").document("airport_taxi_pricing").delete()
        else FirebaseFirestore.getInstance().collection("pricing_config").document("airport_taxi_pricing").set(pricing)
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("History")
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Airport").performClick()
        waitForText("Where are you going?")
    }

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun next(text: String = "Continue") {
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    private fun rides(): List<Ride> = runBlocking {
        val repository = RideRepository()
        FirebaseFirestore.getInstance().collection("rides").whereEqualTo("userId", uid).get(Source.DEFAULT).await().documents.mapNotNull { repository.rideFromDoc(it) }
    }

    private fun airport(code: String, city: String, to: Double, from: Double) = mapOf(
        "code" to code, "name" to "$city Airport", "city" to city, "priceToAirport" to to, "priceFromAirport" to from,
        "coordinate" to mapOf("latitude" to 33.2625, "longitude" to 44.2346), "isActive" to true,
    )

    /** Books the XL car to Baghdad's airport from the device's position, up to its driver search. */
    private fun bookToTheAirport() {
        openAirport()
        next()
        // The pickup is the device's position, named by the geocoder.
        waitForText("Baghdad")
        next()
        waitForText("Baghdad International Airport")
        next()
        waitForText("When?")
        next()
        waitForText("Choose a car")
        compose.onNodeWithText("60,000 IQD").performClick()
        next("Confirm booking")
        waitForText("Looking for a driver")
    }

    @Test
    fun aRideToTheAirportIsStoredAsAnAirportTaxiWithTheChosenCarsFareAndItsSearchOpens() {
        bookToTheAirport()
        val ride = rides().single()
        assertTrue(ride.isAirportTaxi)
        assertEquals("to_airport", ride.airportDirection)
        assertEquals("BGW", ride.airportCode)
        assertEquals("XL", ride.rideType.name)
        assertEquals(60000.0, ride.estimatedFare, 0.0)
        assertEquals(33.2625, ride.dropLocation.coordinate.latitude, 1e-6)
        assertEquals("baghdad", ride.pickupCityId)
    }

    @Test
    fun aCancelThatFailsKeepsTheSearchAndTheRideAndShowsWhy() {
        bookToTheAirport()
        val ride = rides().single()
        // The ride's document is gone (another device removed it): the cancel's update fails.
        runBlocking { FirebaseFirestore.getInstance().collection("rides").document(ride.id).delete().await() }
        compose.onNodeWithText("Cancel ride").performScrollTo().performClick()
        compose.onNodeWithText("Plans changed").performClick()
        compose.onNodeWithText("Yes, cancel").performClick()
        compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast()?.contains("No document to update") == true }
        waitForText("Looking for a driver")
        assertEquals(ride.id, RideFlowCoordinator.activeRide.value?.id)
    }

    @Test
    fun aScheduledRideKeepsTheShownEarliestTimeWhenNoDateIsPicked() {
        openAirport()
        repeat(3) { next() }
        waitForText("When?")
        compose.onNode(isToggleable()).performClick()
        next()
        waitForText("Choose a car")
        next("Confirm booking")
        waitForText("Looking for a driver")
        assertNotNull(rides().single().scheduledPickupTime)
    }

    @Test
    fun fromTheAirportTheOverrideOfItsCityGivesTheAirportsAndTheReturnFare() {
        openAirport(
            mapOf(
                "airports" to listOf(airport("BGW", "Baghdad", 10000.0, 11000.0)),
                "cityOverrides" to mapOf("baghdad" to mapOf("airports" to listOf(airport("BGX", "Baghdad", 30000.0, 35000.0)))),
            ),
        )
        compose.onNodeWithText("From airport").performClick()
        next()
        waitForText("Current location")
        compose.onNodeWithText("Current location").performClick()
        next()
        waitForText("Baghdad Airport")
        next()
        next()
        next("Confirm booking")
        waitForText("Looking for a driver")
        val ride = rides().single()
        assertEquals("from_airport", ride.airportDirection)
        assertEquals("BGX", ride.airportCode)
        assertEquals(35000.0, ride.estimatedFare, 0.0)
        assertEquals(33.2625, ride.pickupLocation.coordinate.latitude, 1e-6)
    }

    @Test
    fun whereTheCitysAirportServiceIsOffTheBookingShowsItAndStoresNoRide() {
        openAirport(mapOf("cityOverrides" to mapOf("baghdad" to mapOf("isServiceActive" to false))))
        repeat(4) { next() }
        waitForText("Airport rides are not available now.")
        next("Confirm booking")
        assertTrue(rides().isEmpty())
    }
}
