package maps

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import com.seltetix.passenger.waitForText as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.maplibre.android.camera.CameraUpdateFactory

/**
 * The home tab (main, tab home) from the start: its map, top bar and cards; the pickup at the
 * device's position; a point picked on the map; a place searched by text; a shared location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class])
class HomeMapTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun openHome(gps: String?, permission: Boolean) {
        if (permission) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        if (gps == null) System.clearProperty("passenger.gps") else System.setProperty("passenger.gps", gps)
        SignedIn.passenger()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        compose.waitForIdle()
    }

    private fun waitForText(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

    @After fun clearGps() { System.clearProperty("passenger.gps") }

    private fun loadMap(): MapLibreMap = scenario.loadMap(compose)
    private fun tapMap(point: LatLng) = scenario.tapMap(compose, point)

    private fun marker(map: MapLibreMap, title: String) = map.markers.firstOrNull { it.title == title }?.position

    @Test
    fun homeShowsMapSearchServicesAndBottomBar() {
        openHome(gps = null, permission = false)
        assertTrue(findMapView(scenarioRoot()) != null)
        compose.onNode(hasSetTextAction()).assertExists()
        for (service in listOf("Taxi", "Tuk-tuk", "Kia", "Crane", "Airport")) compose.onNodeWithText(service).assertExists()
        for (tab in listOf("Home", "History", "Wallet", "Profile")) compose.onNodeWithText(tab).assertExists()
        // Without a position there is no point under the pin yet.
        compose.onNodeWithText("Turn on location").assertExists()
    }

    private fun scenarioRoot(): android.view.View {
        var root: android.view.View? = null
        scenario.onActivity { root = it.window.decorView }
        return root!!
    }

    @Test
    fun pickupIsTheCurrentPositionNamedByItsAddress() {
        openHome(gps = "30.5085,47.7804", permission = true)
        val map = loadMap()
        waitForText("Basra")
        compose.onNodeWithText("PICKUP POINT").assertExists()
        compose.onNodeWithText("Confirm pickup").performClick()
        compose.waitUntil(15_000) { marker(map, "pickup") != null }
        assertEquals(30.5085, marker(map, "pickup")!!.latitude, 1e-6)
        assertEquals(47.7804, marker(map, "pickup")!!.longitude, 1e-6)
        // The drop is picked next.
        waitForText("DROP-OFF POINT")
    }

    @Test
    fun pointsPickedOnTheMapBecomePickupAndDrop() {
        openHome(gps = null, permission = false)
        val map = loadMap()
        scenario.onActivity { map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.5085, 47.7804))) }
        waitForText("Basra")
        compose.onNodeWithText("Confirm pickup").performClick()
        waitForText("DROP-OFF POINT")
        tapMap(LatLng(36.1911, 44.0092))
        waitForText("Erbil")
        compose.onNodeWithText("Confirm drop-off").performClick()
        compose.waitUntil(15_000) { marker(map, "dropoff") != null }
        assertEquals(30.5085, marker(map, "pickup")!!.latitude, 1e-6)
        assertEquals(36.1911, marker(map, "dropoff")!!.latitude, 1e-6)
    }

    @Test
    fun searchingAPlaceByTextSetsTheDrop() {
        openHome(gps = "30.5085,47.7804", permission = true)
        val map = loadMap()
        waitForText("Basra")
        compose.onNodeWithText("Confirm pickup").performClick()
        waitForText("DROP-OFF POINT")
        val field = compose.onNode(hasSetTextAction())
        // A blank query lists nothing.
        field.performTextInput("   ")
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue(compose.onAllNodesWithText("International Airport", substring = true).fetchSemanticsNodes().isEmpty())
        field.performTextReplacement("airport")
        waitForText("Basra International Airport")
        compose.onNodeWithText("Basra International Airport").performClick()
        compose.waitUntil(15_000) { marker(map, "dropoff") != null }
        assertEquals(30.5491, marker(map, "dropoff")!!.latitude, 1e-6)
        assertEquals(47.6621, marker(map, "dropoff")!!.longitude, 1e-6)
    }

    @Test
    fun sharedLocationHandedToTheTaxiIsTheDrop() {
        // The hand-off of a shared location (the sheet's "Destination", taxi) stores its draft;
        // the app restores it at start and the home screen puts its point as the drop.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("passenger_prefs", 0).edit()
            .putString(
                "passenger.externalLocation.bookingDraft",
                """{"sessionId":"s1","serviceType":"TAXI","role":"PARTNER","location":{"latitude":36.1911,"longitude":44.0092,"displayName":"Erbil Citadel","addressText":"Citadel, Erbil"}}""",
            ).commit()
        openHome(gps = null, permission = false)
        val map = loadMap()
        compose.waitUntil(15_000) { marker(map, "dropoff") != null }
        assertEquals(36.1911, marker(map, "dropoff")!!.latitude, 1e-6)
        // The pickup is asked next, and the draft is consumed.
        compose.onNodeWithText("PICKUP POINT").assertExists()
        assertTrue(ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("passenger_prefs", 0)
            .getString("passenger.externalLocation.bookingDraft", null) == null)
    }

    @Test
    fun sharedGeoLinkOpensHomeWithItsPointAsTheDrop() {
        // Android starts the app with the link another app shared; the sheet asks how to use it.
        SignedIn.passenger()
        val app = ApplicationProvider.getApplicationContext<Application>()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=36.1911,44.0092(Erbil%20Citadel)"), app, MainActivity::class.java))
        compose.waitFor("Erbil Citadel")
        compose.onNodeWithText("Choose a service").assertExists()
        compose.onAllNodesWithText("Taxi").onLast().performClick()
        compose.waitFor("Use this place as:")
        compose.onNodeWithText("Destination").performClick()
        compose.onNodeWithText("Continue").performClick()
        val map = loadMap()
        compose.waitUntil(15_000) { marker(map, "dropoff") != null }
        assertEquals(36.1911, marker(map, "dropoff")!!.latitude, 1e-6)
        assertEquals(44.0092, marker(map, "dropoff")!!.longitude, 1e-6)
        compose.onNodeWithText("PICKUP POINT").assertExists()
        // The session is handed on once: it is stored consumed, and the sheet is gone.
        assertTrue(app.getSharedPreferences("passenger_prefs", 0).getString("passenger.externalLocation.pending", "")!!.contains("CONSUMED"))
        assertTrue(compose.onAllNodesWithText("Choose a service").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aLinkThatNamesNoPlaceIsOnlyDismissed() {
        SignedIn.passenger()
        val app = ApplicationProvider.getApplicationContext<Application>()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"), app, MainActivity::class.java))
        compose.waitFor("Could not read this shared location.")
        assertTrue(compose.onAllNodesWithText("Choose a service").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Dismiss").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Could not read", substring = true).fetchSemanticsNodes().isEmpty() }
        assertTrue(app.getSharedPreferences("passenger_prefs", 0).getString("passenger.externalLocation.pending", null) == null)
    }

    @Test
    fun aConsumedLinkSharedAgainAsksAgainOnlyAfterTwoMinutes() {
        SignedIn.passenger()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("passenger_prefs", 0)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("geo:36.1911,44.0092"), app, MainActivity::class.java)
        scenario = ActivityScenario.launch(link)
        compose.waitFor("Choose a service")
        compose.onAllNodesWithText("Taxi").onLast().performClick()
        compose.onNodeWithText("Destination").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(15_000) { prefs.getString("passenger.externalLocation.pending", "")!!.contains("CONSUMED") }
        // The same place shared again within the window is ignored.
        scenario.close()
        scenario = ActivityScenario.launch(link)
        compose.waitFor("Home")
        assertTrue(compose.onAllNodesWithText("Choose a service").fetchSemanticsNodes().isEmpty())
        // Consumed longer ago, it is a new shared location.
        val stored = prefs.getString("passenger.externalLocation.pending", "")!!
        prefs.edit().putString("passenger.externalLocation.pending",
            stored.replace(Regex(""""consumedAtEpochMs":\d+"""), "\"consumedAtEpochMs\":${System.currentTimeMillis() - 121_000}")).commit()
        scenario.close()
        scenario = ActivityScenario.launch(link)
        compose.waitFor("Choose a service")
        // Handed on again, so no pending session stays in the process for the next test.
        compose.onAllNodesWithText("Taxi").onLast().performClick()
        compose.onNodeWithText("Destination").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Choose a service").fetchSemanticsNodes().isEmpty() }
    }
}
