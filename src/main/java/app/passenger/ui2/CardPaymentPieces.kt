package app.passenger.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.valvovik.payment.PaymentProcessor
import com.google.firebase.auth.FirebaseAuth
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The Areeba card form's (CardPaymentForm's) pieces that no file declares.

/** The form's header pill: the screen's title. */
val PaymentHeaderContent: @Composable () -> Unit = {
    Text(
        stringResource(R.string.wallet_areeba_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontWeight = FontWeight.SemiBold,
    )
}

/** The amount card: the first commit's amount block, its subtitle naming what the card pays (cardLabel). */
@Suppress("UNCHECKED_CAST")
fun AmountCardContent(amount: Double, cardLabel: MutableState<String?>): @Composable ColumnScope.() -> Unit = {
    WalletAmountContent2(amount, cardLabel as MutableState<String>)
}

/** The card number field's input: InputActionHandler's card entry (grouped digits, the brand into brand). */
fun CardNumberChange(viewModel: PaymentProcessor, number: MutableState<String>, brand: MutableState<String?>): (String) -> Unit {
    val handler = InputActionHandler(viewModel, number, brand)
    return { handler(it) }
}

/** Whether a card number can be charged: 13 to 19 digits passing the Luhn check. */
fun isValidCardNumber(number: String): Boolean {
    val digits = number.filter { it.isDigit() }
    if (digits.length !in 13..19) return false
    val sum = digits.reversed().mapIndexed { index, c -> (c - '0').let { if (index % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum()
    return sum % 10 == 0
}

/**
 * Pay now: tokenises the card, then charges the order (sessionId) for the user (merchantId);
 * approved, the gateway's transaction goes to reference; refused, its message to error. The
 * gateway's own status (PaymentProcessor.currentStatus) tells the form the rest.
 */
class PayAction(
    private val isVerifying: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val currency: String,
    private val expiry: MutableState<String>,
    private val error: MutableState<String?>,
    private val viewModel: PaymentProcessor,
    private val number: MutableState<String>,
    private val cvv: MutableState<String>,
    private val name: MutableState<String>,
    private val amount: Double,
    private val merchantId: String,
    private val sessionId: String,
    private val reference: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        if (isSubmitting.value || isVerifying.value) return
        isSubmitting.value = true
        error.value = null
        val (month, year) = expiry.value.split("/").let { it.getOrElse(0) { "" }.trim() to it.getOrElse(1) { "" }.trim() }
        scope.launch {
            try {
                val token = viewModel.tokenize(number.value.filter { it.isDigit() }, month, year, cvv.value, name.value)
                val result = viewModel.process(token, amount.toInt(), sessionId, "Wallet Top-up ($currency)", merchantId)
                if (result.success) reference.value = result.transactionId ?: result.paymentId else error.value = result.error
            } catch (e: Exception) {
                error.value = e.message
            } finally {
                isSubmitting.value = false
            }
        }
    }
}

/** Done on an approved payment: hands the reference (or the gateway's) on once, and closes the form. */
class DoneAction(
    private val onSuccess: (String?) -> Unit,
    private val dismissState: MutableState<Boolean>,
    private val reference: MutableState<String?>,
    private val gatewayReference: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (dismissState.value) return
        dismissState.value = true
        onSuccess(reference.value ?: gatewayReference.value)
    }
}

/** The signed-in user's id, whom a card payment is charged for. */
internal fun payerId(): String = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()

/** An event that hands on a session (InputActionHandler's last kind, DismissCallbackAction); guess: nothing in the first commit makes one. */
class RideEvent2(val session: Any?)
