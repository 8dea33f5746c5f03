package app.passenger.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import java.util.Calendar
import java.util.Date
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Sign-up from the app's start: an unknown number's code, then the profile, written to the user's document. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class AuthSignUpTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun signedOut() = FirebaseAuth.getInstance().signOut()

    private fun waitFor(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    private fun loggedCode(phone: String) =
        ShadowLog.getLogsForTag("requestOtp").last { it.msg.contains(phone) }.msg.takeLast(6)

    private fun typeCode(code: String) = code.forEachIndexed { i, digit -> fields()[i].performTextInput(digit.toString()) }

    /** Names, city and date of birth on the profile step; the date sheet's OK verifies the profile. */
    private fun fillProfile() {
        waitFor("About you")
        fields()[0].performTextInput("Zainab")
        fields()[1].performTextInput("Hasan")
        compose.onNodeWithText("City").performClick()
        waitFor("Basra")
        compose.onNodeWithText("Basra").performClick()
        compose.onNodeWithText("Date of birth").performScrollTo().performClick()
        waitFor("Choose your date of birth")
        compose.onNodeWithText("OK").performClick()
        waitFor("History")
    }

    private fun assertProfileWritten(phone: String) {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
        assertEquals("Zainab", user.getString("firstName"))
        assertEquals("Hasan", user.getString("lastName"))
        assertEquals("Basra", user.getString("city"))
        assertEquals(phone, user.getString("phoneNumber"))
        assertEquals(true, user.getBoolean("isProfileCompleted"))
        val born = Calendar.getInstance().apply { time = user.getDate("dateOfBirth") as Date }.get(Calendar.YEAR)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30, born)
    }

    @Test
    fun anUnknownNumberSignsInWithItsCodeAndGoesOnToTheProfile() {
        val local = "77" + Random.nextInt(10_000_000, 99_999_999)
        val phone = "+964$local"
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Welcome")
        fields()[0].performTextInput(local)
        compose.onAllNodesWithText("Sign in")[1].performClick()
        waitFor("Enter the code")
        typeCode(loggedCode(phone))
        compose.onNodeWithText("Verify").performClick()
        fillProfile()
        assertProfileWritten(phone)
    }

    @Test
    fun joinAsksForTheNumberAndItsCodeBeforeTheProfile() {
        val local = "77" + Random.nextInt(10_000_000, 99_999_999)
        // The sign-up's dial code is the device country's (PassengerPrefsInit): the US here.
        val phone = "+1$local"
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Join")
        compose.onNodeWithText("Join").performClick()
        waitFor("Your phone")
        fields()[0].performTextInput(local)
        compose.onNodeWithText("Send code").performClick()
        waitFor("Enter the code")
        typeCode(loggedCode(phone))
        compose.onNodeWithText("Verify").performClick()
        fillProfile()
        assertProfileWritten(phone)
        assertTrue(compose.onAllNodesWithText("Welcome").fetchSemanticsNodes().isEmpty())
    }
}
