package app.passenger.ui2

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import app.ride.RideRepository
import app.ride.UserRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.SavedLocation
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import com.seltetix.passenger.waitForText
import kotlinx.coroutines.runBlocking
import maps.ShadowNativeMap
import maps.loadMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import com.seltetix.passenger.online

/**
 * The aio's where-to card lists the saved places and the recent rides' drop-offs,
 * its add row saves a place (the profile's saved-place form), and a place tapped becomes the home's
 * drop-off, so confirming the GPS pickup opens the booking form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class], qualifiers = "w411dp-h914dp")
class BookingWhereToPlacesTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun clearGps() { System.clearProperty("passenger.gps") }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun whereToCardListsPlacesSavesOneAndPrefillsTheDrop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Online, as the request checks.
        online(app)
        System.setProperty("passenger.gps", "30.5085,47.7804")
        val uid = SignedIn.passenger()
        RideFlowCoordinator.updateActiveRide(null)
        val users = UserRepository()
        runBlocking {
            users.updateSavedLocations(uid, listOf(SavedLocation("p1", "Grandma", Location(address = "Karrada", coordinate = Coordinate(30.51, 47.79)), "home")))
        }
        FirebaseFirestore.getInstance().collection("rides").document().set(
            mapOf(
                "userId" to uid, "status" to "completed", "rating" to 5, "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Ashar"),
                "dropLocation" to mapOf("address" to "Basra Airport", "coordinate" to mapOf("latitude" to 30.5491, "longitude" to 47.6621)),
            ),
        )
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Basra Airport")
        assertTrue(shown("Grandma") && shown("Add work") && !shown("Add home"))

        // The add row opens the saved places, where a work place is picked, named and stored.
        compose.onNodeWithText("Add work").performClick()
        compose.waitForText("Add new place")
        compose.onNodeWithText("Add new place").performClick()
        compose.waitForText("Pick on map")
        val picker = scenario.loadMap(compose)
        scenario.onActivity { picker.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.5, 47.8))) }
        compose.waitForText("Basra")
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForText("Name this place")
        compose.onNode(hasSetTextAction()).performTextInput("Office")
        compose.onNodeWithText("Work").performClick()
        compose.onNodeWithText("Save place").performScrollTo().performClick()
        compose.waitUntil(10_000) { runBlocking { users.getUser(uid) }?.savedLocations.orEmpty().size == 2 }
        assertEquals("work", runBlocking { users.getUser(uid) }!!.savedLocations.single { it.title == "Office" }.icon)
        Espresso.pressBack()
        compose.waitForText("Office")
        assertTrue(!shown("Add work"))

        // The recent ride's drop-off, tapped, is the home's drop-off.
        compose.onNodeWithText("Basra Airport").performClick()
        scenario.loadMap(compose)
        compose.waitForText("Confirm pickup")
        compose.onNodeWithText("Confirm pickup").performClick()
        compose.waitForText("Request ride")
        compose.onNodeWithText("Request ride").performScrollTo().performClick()
        compose.waitForText("Looking for a driver")
        val ride = runBlocking { RideRepository().getRecentRidesSnapshot(uid) }.first()
        assertEquals("Basra Airport" to 30.5491, ride.dropLocation.address to ride.dropLocation.coordinate.latitude)
    }
}
