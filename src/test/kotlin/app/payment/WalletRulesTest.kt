package app.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.passenger.ui2.PaymentStatusPoller
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentProcessor
import app.valvovik.payment.PaymentState
import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.PaymentStatus4
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.QiCardPaymentResponse
import app.valvovik.payment.ValvovikPaymentManager
import app.valvovik.payment.ZainCashPayment
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the top-up rests on: what a callback link may settle, the amount limits and the QiCard poll. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before fun signIn() {
        uid = SignedIn.passenger()
    }

    private fun markPaid(id: String, status: String = "paid") {
        db.collection("gateway_payments").document(id).update("status", status)
    }

    private fun openLinks(vararg links: String) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        for (link in links) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun callbackLinksSettleAPaymentOnlyAsItsVerifyAnswers() {
        val fib = runBlocking { PaymentManager.createPayment(6000.0, "Wallet Top-up", "exampleapp://fib-callback") }.paymentId!!
        val qi = runBlocking { QiCardPaymentManager.initPayment(8000.0, "IQD", "Wallet Top-up", null, null, "rideapp://qicard-callback", "rideapp://qicard-cancel") }.orderId!!
        ZainCashPayment.reset()
        PaymentProcessor.reset()

        // Paid links whose verify answers unpaid, fails or never runs.
        openLinks(
            "exampleapp://fib-callback?status=paid&paymentId=$fib",
            "exampleapp://fib-callback?status=paid",
            "rideapp://qicard-callback?status=completed&orderId=no-such-order",
            "exampleapp://zaincash-callback?status=success",
            "exampleapp://areeba-callback?status=approved&transactionId=t-1",
        )
        assertEquals(PaymentStatus4.PENDING, PaymentManager.status.value)
        assertEquals(PaymentStatus.PENDING, QiCardPaymentManager.status.value)
        assertEquals(PaymentState.IDLE, ZainCashPayment.state.value)
        assertEquals(PaymentStatus.IDLE, PaymentProcessor.currentStatus.value)
        assertEquals("t-1", PaymentProcessor.transactionIdFlow.value)
        assertNull(db.collection("users").document(uid).get().result.getDouble("walletBalance"))

        // Once paid, the ids are found where each gateway puts them, nested redirects included.
        markPaid(fib)
        markPaid(qi)
        openLinks(
            "exampleapp://fib-callback?redirect=" + Uri.encode("https://fib.example/return?paymentId=$fib&status=paid"),
            "rideapp://qicard-callback?qiOrderId=$qi#status=success",
        )
        assertEquals(PaymentStatus4.PAID, PaymentManager.status.value)
        assertEquals(PaymentStatus.COMPLETED, QiCardPaymentManager.status.value)
        assertEquals(14000.0, db.collection("users").document(uid).get().result.getDouble("walletBalance")!!, 0.0)

        // A cancel link cancels without a verify.
        openLinks("exampleapp://fib-cancel?paymentId=$fib")
        assertEquals(PaymentStatus4.CANCELLED, PaymentManager.status.value)
    }

    @Test
    fun aCallbackValueThatReadsAsAnOpaqueUriIsSkippedInTheSearch() {
        // A time such as 12:30 parses with "12" as its scheme; the id nested after it is still found.
        val link = Uri.parse("exampleapp://fib-callback?paidAt=12:30&redirect=" + Uri.encode("https://fib.example/return?paymentId=p-1"))
        assertEquals("p-1", AppUiHelpers.findQueryParameter(link, setOf("paymentId")))
        assertEquals("p-1", MainActivity.findNestedCallbackParam(link, setOf("paymentId")))
    }

    @Test
    fun amountLimits() = runBlocking {
        ZainCashPayment.reset()
        val below = runCatching { ZainCashPayment.initPayment(249.0, "o-1", "Wallet Top-up", "en") }.exceptionOrNull()
        assertEquals("Minimum payment amount is 250 IQD", below?.message)
        assertEquals(PaymentState.IDLE, ZainCashPayment.state.value)
        ZainCashPayment.initPayment(250.0, "o-2", "Wallet Top-up", "en")
        assertEquals(PaymentState.PENDING, ZainCashPayment.state.value)

        val zero = runCatching { ValvovikPaymentManager.initPayment(0.0, "rider", "Wallet Top-up", null) }.exceptionOrNull()
        assertEquals("Amount must be positive", zero?.message)
        assertEquals(PaymentState.IDLE, ValvovikPaymentManager.status.value)
    }

    @Test
    fun qiCardPollEndsOnPaidOnRefusalAndAfterFiveMinutes() = runTest {
        fun poller(orderId: String, onSuccess: (String) -> Unit, done: androidx.compose.runtime.MutableState<Boolean>, message: androidx.compose.runtime.MutableState<String?>) =
            PaymentStatusPoller(
                "paid", "QiCard", "pending", "cancelled", "failed", onSuccess,
                mutableStateOf(QiCardPaymentResponse(orderId, "https://checkout")), done, mutableStateOf(false),
                QiCardPaymentManager, message, mutableStateOf(null),
            )

        val paidOrder = QiCardPaymentManager.initPayment(5000.0, "IQD", "Wallet Top-up", null, null, "rideapp://qicard-callback", "rideapp://qicard-cancel").orderId!!
        val successes = mutableListOf<String>()
        val done = mutableStateOf(false)
        val message = mutableStateOf<String?>(null)
        val paid = poller(paidOrder, { successes += it }, done, message)
        // Two unpaid checks five seconds apart, then the order is paid before the third.
        val job = launch { paid.poll() }
        testScheduler.advanceTimeBy(6_000)
        assertEquals("unpaid", message.value)
        markPaid(paidOrder)
        job.join()
        assertEquals(listOf(paidOrder), successes)
        assertTrue(done.value)
        paid.poll()
        assertEquals(1, successes.size)

        val refused = QiCardPaymentManager.initPayment(5000.0, "IQD", "Wallet Top-up", null, null, "rideapp://qicard-callback", "rideapp://qicard-cancel").orderId!!
        markPaid(refused, "declined")
        val start = currentTime
        poller(refused, { successes += it }, mutableStateOf(false), message).poll()
        assertEquals("failed", message.value)
        assertEquals(start, currentTime)

        val silent = mutableStateOf(false)
        poller("no-such-order", { successes += it }, silent, message).poll()
        assertEquals("pending", message.value)
        assertEquals(start + 300_000, currentTime)
        assertFalse(silent.value)
        assertEquals(1, successes.size)
    }
}
