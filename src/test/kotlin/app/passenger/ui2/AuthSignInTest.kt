package app.passenger.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Sign-in by phone from the app's start: the login, the country list, the code and the redirects. */
@RunWith(RobolectricTestRunner::class)
class AuthSignInTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun signedOut() = FirebaseAuth.getInstance().signOut()

    private fun waitFor(text: String, substring: Boolean = true) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    private fun loggedCode(phone: String) =
        ShadowLog.getLogsForTag("requestOtp").last { it.msg.contains(phone) }.msg.takeLast(6)

    private fun typeCode(code: String) = code.forEachIndexed { i, digit -> fields()[i].performTextInput(digit.toString()) }

    private fun localNumber() = "77" + Random.nextInt(10_000_000, 99_999_999)

    private fun requestCode(local: String) {
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Welcome")
        fields()[0].performTextInput(local)
        compose.onAllNodesWithText("Sign in")[1].performClick()
        try { waitFor("Enter the code") } catch (e: Throwable) {
            println("TREE " + compose.onRoot().printToString())
            ShadowLog.getLogs().filter { it.tag.contains("OTP") || it.tag.contains("Auth") || it.tag == "requestOtp" }.forEach { println("LOG ${it.tag} ${it.msg} ${it.throwable}") }
            throw e
        }
    }

    @Test
    fun aNewInstallStartsAtTheLoginWhereTheCountryListFiltersAndABadNumberIsRefused() {
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Join")
        compose.onNodeWithText("+964").performClick()
        waitFor("Country code")
        fields()[1].performTextInput("germ")
        waitFor("Germany")
        assertEquals(0, compose.onAllNodesWithText("Iraq").fetchSemanticsNodes().size)
        compose.onNodeWithText("Germany").performClick()
        waitFor("+49")
        fields()[0].performTextInput("12")
        compose.onAllNodesWithText("Sign in")[1].performClick()
        waitFor("Invalid phone number.")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheLoggedCodeSignsInToMain() {
        val local = localNumber()
        val phone = "+964$local"
        val uid = AuthBackend.uidForPhone(phone)
        FirebaseFirestore.getInstance().collection("users").document(uid)
            .set(mapOf("firstName" to "Ali", "phoneNumber" to phone, "roles" to listOf("User"), "isProfileCompleted" to true))
        requestCode(local)
        val code = loggedCode(phone)
        typeCode(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        compose.onNodeWithText("Verify").performClick()
        waitFor("The code is wrong.")
        typeCode(code)
        compose.onNodeWithText("Verify").performClick()
        waitFor("History")
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun resendMakesANewCodeAndTheOldOneIsRefused() {
        val local = localNumber()
        val phone = "+964$local"
        AuthBackend.uidForPhone(phone)
        requestCode(local)
        val first = loggedCode(phone)
        waitFor("Resend in ")
        compose.mainClock.advanceTimeBy(61_000)
        waitFor("Resend", substring = false)
        compose.onNodeWithText("Resend").performClick()
        compose.waitUntil(15_000) { loggedCode(phone) != first }
        typeCode(first)
        compose.onNodeWithText("Verify").performClick()
        waitFor("The code is wrong.")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aSignedInPassengerStartsAtMain() {
        SignedIn.passenger()
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("History")
        assertEquals(0, compose.onAllNodesWithText("Welcome").fetchSemanticsNodes().size)
    }
}
