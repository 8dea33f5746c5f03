package app.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.firestore.Source
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import java.util.Date
import com.seltetix.passenger.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The wallet's jobs from the start: the wallet tab, a top-up through a gateway and its callback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class WalletTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()

    @Before fun enableGateways() {
        db.collection("app_config").document("payments").set(mapOf("enabledGateways" to listOf("zaincash", "qi")))
    }

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun transaction(uid: String, description: String, amount: Double, minutesAgo: Long) {
        db.collection("users").document(uid).collection("transactions").document().set(
            mapOf("type" to "payment", "amount" to amount, "description" to description, "createdAt" to Timestamp(Date(System.currentTimeMillis() - minutesAgo * 60_000))),
        )
    }

    private fun openWallet(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Wallet").performClick()
        waitForText("Recent transactions")
        return scenario
    }

    /** The pay page in the screen's WebView (ZainCash's), if one shows. */
    private fun payPage(scenario: ActivityScenario<MainActivity>): WebView? {
        var found: WebView? = null
        fun search(view: View) {
            if (view is WebView) found = view else if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
        }
        scenario.onActivity { search(it.window.decorView) }
        return found
    }

    /** The checkout page the screen opened (in place or in the browser), and the payment id at its end. */
    private fun openedCheckout(scenario: ActivityScenario<MainActivity>): String {
        var link: String? = null
        compose.waitUntil(15_000) {
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(50)
            scenario.onActivity { activity -> shadowOf(activity as Activity).nextStartedActivity?.let { link = it.data.toString() } }
            link = link ?: payPage(scenario)?.let { shadowOf(it).lastLoadedUrl }
            link != null
        }
        assertTrue(link!!, link!!.startsWith(System.getProperty("passenger.http.base") + "/checkout/"))
        return link!!.substringAfterLast('/')
    }

    private fun callback(scenario: ActivityScenario<MainActivity>, link: String) {
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        compose.waitForIdle()
    }

    /** The pay page going to the gateway's callback link, as the gateway sends it back. */
    private fun pageCallback(scenario: ActivityScenario<MainActivity>, link: String) {
        val page = payPage(scenario)!!
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        scenario.onActivity { assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request)) }
        compose.waitForIdle()
    }

    private fun balance(uid: String) = db.collection("users").document(uid).get().result.getDouble("walletBalance")

    @Test
    fun aRidePaymentOfTheWalletOpensThatRidesDetails() {
        val uid = SignedIn.passenger()
        val ride = db.collection("rides").document()
        ride.set(
            mapOf(
                "id" to ride.id, "userId" to uid, "status" to "completed", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Karrada"), "dropLocation" to mapOf("address" to "Mansour"),
                "rideType" to mapOf("id" to "economy", "name" to "Economy"), "estimatedFare" to 9000.0,
            ),
        )
        db.collection("users").document(uid).collection("transactions").document().set(
            mapOf("type" to "payment", "amount" to 9000.0, "description" to "Ride to Mansour", "rideId" to ride.id, "createdAt" to Timestamp(Date())),
        )
        openWallet()
        waitForText("Ride to Mansour")
        compose.onNodeWithText("Ride to Mansour").performClick()
        waitForText("Ride details")
        waitForText("Karrada")
    }

    @Test
    fun walletTabShowsTheBalanceAndTransactionsNewestFirstAndRefreshReloadsThem() {
        val uid = SignedIn.passenger()
        db.collection("users").document(uid).update("walletBalance", 12500.0)
        transaction(uid, "Ride to Karrada", 3000.0, minutesAgo = 120)
        transaction(uid, "Ride to Mansour", 4000.0, minutesAgo = 10)
        openWallet()
        waitForText("12,500 IQD")
        assertTrue(top("Ride to Mansour") < top("Ride to Karrada"))

        db.collection("users").document(uid).update("walletBalance", 9000.0)
        transaction(uid, "Ride to Zayouna", 3500.0, minutesAgo = 1)
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitForText("9,000 IQD")
        assertTrue(top("Ride to Zayouna") < top("Ride to Mansour"))
    }

    @Test
    fun zainCashTopUpIsCreditedOnlyOnceTheGatewaySaysPaid() {
        val uid = SignedIn.passenger()
        val scenario = openWallet()
        compose.onNodeWithText("Add funds").performClick()
        waitForText("Payment method")
        // The amount screen refuses an amount under 250 and stays: the minimum shows under the field as well.
        val zainCash = hasContentDescription("ZainCash") and hasClickAction()
        compose.onNode(hasSetTextAction()).performTextReplacement("100")
        compose.onNode(zainCash).performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Minimum 250 IQD").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Payment method").assertExists()

        compose.onNode(hasSetTextAction()).performTextReplacement("7000")
        compose.onNode(zainCash).performClick()
        waitForText("7,000 IQD")
        compose.onNodeWithText("Continue to payment").performClick()
        val id = openedCheckout(scenario)

        // The link says paid, the gateway does not: the payment stays unpaid and nothing is credited.
        pageCallback(scenario, "exampleapp://zaincash-callback?status=success&transactionId=$id")
        waitForText("Payment failed")
        assertEquals("unpaid", db.collection("gateway_payments").document(id).get().result.getString("status"))
        assertNull(balance(uid))

        db.collection("gateway_payments").document(id).update("status", "paid")
        callback(scenario, "exampleapp://zaincash-callback?status=success&transactionId=$id")
        waitForText("Payment successful")
        assertEquals(7000.0, balance(uid)!!, 0.0)
        compose.onNodeWithText("Done").performClick()
        // Back on the wallet: the credited balance and the recorded top-up under the button.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Add funds").fetchSemanticsNodes().size == 2 }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("7,000 IQD").fetchSemanticsNodes().size == 2 }
        val recorded = db.collection("users").document(uid).collection("transactions").get(Source.DEFAULT).result.documents.single()
        assertEquals(7000.0, recorded.getDouble("amount")!!, 0.0)
        assertEquals(id, recorded.getString("rideId"))
    }

    @Test
    fun qiCardTopUpStaysPendingWhileTheOrderIsUnpaid() {
        val uid = SignedIn.passenger()
        val scenario = openWallet()
        compose.onNodeWithText("10000").performClick()
        waitForText("Payment method")
        compose.waitForIdle()
        // The quick amount can be changed to another preset one on the amount screen.
        compose.onNodeWithText("25,000 IQD").performClick()
        compose.onNodeWithText("Card").performClick()
        compose.onNodeWithText("Add funds IQD 25,000").performClick()
        waitForText("Continue to payment")
        waitForText("IQD 25,000")
        // The screen checks the order every 5 s for 5 minutes: the clock is held so the check is still on.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Continue to payment").performClick()
        val id = openedCheckout(scenario)

        callback(scenario, "rideapp://qicard-callback?orderId=$id&status=paid")
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Your payment is being checked.").assertExists()
        compose.onNodeWithText("Payment successful").assertDoesNotExist()
        assertNull(balance(uid))
    }
}
