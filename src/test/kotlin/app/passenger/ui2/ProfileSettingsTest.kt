package app.passenger.ui2

import android.content.Context
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.seltetix.passenger.SignedIn
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    private val users get() = FirebaseFirestore.getInstance().collection("users")

    private fun prefs() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("passenger_prefs", 0)

    @Test
    fun languageSwitchesTheLocaleAndTheLayoutDirectionAndIsStored() {
        SignedIn.passenger()
        prefs().edit().putString("passenger.settings.language", "en").apply()
        journey.openProfileTab("Sara Ali")
        journey.scrollTo("Preferences")
        val ltrStart = compose.onNodeWithText("Preferences").getBoundsInRoot().left
        journey.openEntry("Language")
        journey.waitForText("Choose language")
        compose.onNodeWithText("العربية").performClick()
        journey.waitUntil { prefs().getString("passenger.settings.language", null) == "ar" }
        assertEquals("ar", ThemeKeys.arabicKey.value)
        // The activity restarts in the new locale and comes back to the profile tab, now right to
        // left: the group's heading starts at the far side of the screen.
        journey.waitForText("Preferences")
        journey.scrollTo("Preferences")
        assertTrue(compose.onNodeWithText("Preferences").getBoundsInRoot().left > ltrStart + 100.dp)
    }

    @Test
    fun darkModeAndSeniorModeSwitchesApplyAndAreStored() {
        val uid = SignedIn.passenger()
        prefs().edit().putString("passenger.settings.theme", "light").apply()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Dark mode")
        journey.waitUntil { prefs().getString("passenger.settings.theme", null) == "dark" }
        assertEquals("dark", ThemeKeys.darkThemeKey.value)

        var fontScale = 0f
        journey.scenario.onActivity { fontScale = it.resources.configuration.fontScale }
        journey.openEntry("Senior mode")
        journey.waitUntil { prefs().getBoolean("passenger.settings.seniorMode", false) }
        // The activity restarts in senior mode's larger text, and the choice is kept with the user.
        journey.waitForText("Senior mode")
        journey.scenario.onActivity { assertEquals(fontScale * 1.5f / 1.25f, it.resources.configuration.fontScale, 0.01f) }
        journey.waitUntil { runBlocking { users.document(uid).get().await().getBoolean("seniorMode") } == true }
        // Switched off, the activity comes back in the usual text.
        journey.openEntry("Senior mode")
        journey.waitUntil { !prefs().getBoolean("passenger.settings.seniorMode", true) }
        journey.waitForText("Senior mode")
        journey.scenario.onActivity { assertEquals(fontScale, it.resources.configuration.fontScale, 0.01f) }
        journey.waitUntil { runBlocking { users.document(uid).get().await().getBoolean("seniorMode") } == false }
    }
}
