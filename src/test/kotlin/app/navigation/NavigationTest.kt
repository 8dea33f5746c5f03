package app.navigation

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import app.passenger.ui2.ProfileJourney
import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's navigation from its start: the graph's screen routes and back, and where the app starts. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMenuOpensEachScreenRouteAndBackReturnsToIt() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        for ((entry, screen) in listOf(
            "Saved places" to "No saved places", "Language" to "Choose language", "Privacy policy" to "What we collect",
            "Terms of use" to "Acceptance", "Trusted contacts" to "Add contact", "Complaints" to "No ride to complain about.",
            "Notifications" to "No notifications yet", "AI assistant" to "Hi! How can I help?",
        )) {
            journey.openEntry(entry)
            journey.waitForText(screen)
            Espresso.pressBack()
            journey.waitUntil { !shown(screen) && shown(entry) }
        }
    }

    @Test
    fun theStartFollowsTheSignInAndTheSignUp() {
        fun start(shows: String, hidden: String) {
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            journey.waitForText(shows)
            assertTrue(!shown(hidden))
            scenario.close()
        }
        start("Welcome", "About you")
        SignedIn.passenger()
        start("History", "About you")
        // A sign-up under way keeps the start on its profile step, as does a signed-in number with no profile.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("passenger.auth.signUpInProgress", true).commit()
        start("About you", "History")
        prefs.edit().putBoolean("passenger.auth.signUpInProgress", false).commit()
        FirebaseAuth.getInstance().signInWithCustomToken(AuthBackend.createCustomToken(AuthBackend.uidForPhone("+9647701234567")))
        start("About you", "History")
    }
}
