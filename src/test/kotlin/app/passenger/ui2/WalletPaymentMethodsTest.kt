package app.passenger.ui2

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import com.seltetix.passenger.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Payment methods (route payments). No screen of the first commit opens that route (only the
 * graph names it), so the test shows the route's destination in MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class WalletPaymentMethodsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun method(id: String, type: String, name: String, isDefault: Boolean) =
        mapOf("id" to id, "type" to type, "name" to name, "icon" to type, "isDefault" to isDefault)

    @Suppress("UNCHECKED_CAST")
    private fun stored(uid: String): List<Pair<String, Any?>> =
        (db.collection("users").document(uid).get().result.get("paymentMethods") as List<Map<String, Any?>>).map {
            it["name"] as String to (it["isDefault"] ?: it["default"])
        }

    @Test
    fun listSetTheDefaultAndRemoveOne() {
        val uid = SignedIn.passenger()
        db.collection("users").document(uid).update(
            "paymentMethods",
            listOf(method("m1", "cash", "Cash in hand", true), method("m2", "zainCash", "My ZainCash", false)),
        )
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent { PaymentScreen(onBack = {}) } }
        waitForText("My ZainCash")
        compose.onNodeWithText("Cash in hand").assertExists()

        compose.onNodeWithText("My ZainCash").performClick()
        compose.waitUntil(15_000) { stored(uid) == listOf("Cash in hand" to false, "My ZainCash" to true) }
        // The default comes first.
        compose.waitUntil(15_000) {
            compose.onNodeWithText("My ZainCash").fetchSemanticsNode().boundsInRoot.top < compose.onNodeWithText("Cash in hand").fetchSemanticsNode().boundsInRoot.top
        }

        // Removing the default makes the first method left the default.
        compose.onAllNodes(hasContentDescription("Remove"))[0].performClick()
        compose.waitUntil(15_000) { stored(uid) == listOf("Cash in hand" to true) }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("My ZainCash").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Add Payment Method").performClick()
        waitForText("Set as default")
        compose.onNode(hasSetTextAction()).performTextReplacement("Family wallet")
        compose.onNodeWithText("Add").performClick()
        compose.waitUntil(15_000) { stored(uid).map { it.first } == listOf("Cash in hand", "Family wallet") }
        waitForText("Family wallet")
        assertEquals(true, stored(uid).last().second)
    }
}
