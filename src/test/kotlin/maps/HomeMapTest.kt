package maps

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

    private fun findMapView(view: android.view.View): MapView? = when (view) {
        is MapView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMapView(view.getChildAt(it)) }
        else -> null
    }
}
