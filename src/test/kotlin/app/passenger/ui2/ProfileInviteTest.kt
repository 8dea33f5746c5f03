package app.passenger.ui2

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileInviteTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    @Test
    fun inviteScreenShowsCopiesAndSharesTheUsersCode() {
        val uid = SignedIn.passenger()
        FirebaseFirestore.getInstance().collection("users").document(uid).update("referralCode", "SARA42")
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Invite friends")
        journey.waitForText("Your code")
        journey.waitForText("SARA42")
        compose.onNodeWithText("How it works").assertExists()

        compose.onNodeWithText("Copy code").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SARA42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        journey.waitForText("Copied!")

        compose.onNodeWithText("Share").performClick()
        journey.scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("SARA42", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aCodeIsDerivedFromTheUserIdWhenTheUserHasNone() {
        val uid = SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Invite friends")
        journey.waitForText("TOP" + uid.takeLast(6).uppercase())
    }

    @Test
    fun aboutPageShowsTheAppAndItsContacts() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("About")
        journey.waitForText("About the app")
        compose.onNodeWithText("Contact us").assertExists()
        compose.onNodeWithText("support@example.com").assertExists()
    }
}
