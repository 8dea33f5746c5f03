package maps

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun start(gps: String?, permission: Boolean): ActivityScenario<MainActivity> {
        if (permission) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        if (gps == null) System.clearProperty("passenger.gps") else System.setProperty("passenger.gps", gps)
        SignedIn.passenger()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitForText(text: String) = try { compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println("TREE " + compose.onRoot().printToString()); throw e }

    @After fun clearGps() { System.clearProperty("passenger.gps") }

    @Test
    fun bottomBarOpensTheHomeMap() {
        val scenario = start(gps = null, permission = false)
        compose.onNodeWithText("History").assertExists()
        compose.onNodeWithText("Wallet").assertExists()
        compose.onNodeWithText("Profile").assertExists()
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        waitForText("Current location")
        scenario.onActivity { activity ->
            assertTrue(findMapView(activity.window.decorView) != null)
        }
    }

    @Test
    fun pickupIsTheCurrentPositionNamedByItsAddress() {
        start(gps = "30.5085,47.7804", permission = true)
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        waitForText("Basra")
    }

    @Test
    fun searchingAPlaceByTextSetsTheDrop() {
        start(gps = null, permission = false)
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        val field = compose.onNode(hasSetTextAction())
        // A blank query lists nothing.
        field.performTextInput("   ")
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue(compose.onAllNodesWithText("Airport", substring = true).fetchSemanticsNodes().isEmpty())
        field.performTextReplacement("airport")
        waitForText("Erbil International Airport")
        compose.onNodeWithText("Baghdad International Airport").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Erbil International Airport").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Baghdad International Airport").assertExists()
    }

    private fun findMapView(view: android.view.View): MapView? = when (view) {
        is MapView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
        else -> null
    }
}
