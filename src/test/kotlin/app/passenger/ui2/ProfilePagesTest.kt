package app.passenger.ui2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.seltetix.passenger.SignedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    @Test
    fun privacyAndTermsOpenFromTheMenu() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Privacy policy")
        journey.waitForText("What we collect")
        compose.onNodeWithText("Your rights").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        journey.openEntry("Terms of use")
        journey.waitForText("Acceptance")
        compose.onNodeWithText("Cancellation").assertExists()
    }
}
