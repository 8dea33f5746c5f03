/*
 * Repeatedly asks QiCardPaymentManager.verifyPayment for the order's status and writes a matching
 * caller-supplied text to messageState. pollingFlag blocks a rerun and is set on success, which
 * also calls onSuccess with the order id; attemptsFlag is set before the loop and cleared after
 * it.
 */
package app.passenger.ui2

import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.QiCardPaymentResponse
import androidx.compose.runtime.MutableState
import app.payment.AppUiHelpers
import kotlinx.coroutines.delay

/** Polls the QiCard payment status until a terminal state or 5 minutes elapse. */
public class PaymentStatusPoller(
  private val successText: String,
  private val methodName: String,
  private val pendingText: String,
  private val canceledText: String,
  private val failedText: String,
  private val onSuccess: (String) -> Unit,
  private val resultState: MutableState<QiCardPaymentResponse?>,
  private val pollingFlag: MutableState<Boolean>,
  private val attemptsFlag: MutableState<Boolean>,
  private val statusSource: QiCardPaymentManager,
  private val messageState: MutableState<String?>,
  private val statusState: MutableState<PaymentStatus?>,
)
{
  /** Checks the status every 5 s, updating the message, until the payment succeeds, fails or times out. */
  public suspend fun poll()
  {
    // Without a stored response or order id, nothing is polled and neither flag changes.
    val response = resultState.value ?: return
    val transactionId = response.orderId ?: return
    if (pollingFlag.value) return
    attemptsFlag.value = true
    // attempts grows by 5 per pass against 300, so at most 60 checks run 5 s apart, about 5
    // minutes.
    val size = 300
    var attempts = 0
    while (pollingFlag.value.not() && attempts < size)
    {
      // An exception and a null reply both leave key null, which shows the pending text, and
      // polling goes on.
      val raw = runCatching { statusSource.verifyPayment(transactionId) }.getOrNull()
      val key = raw?.lowercase()
      val status = when (key)
      {
        null -> pendingText
        "completed", "success", "paid", "deposited", "approved", "captured", "authorised", "authorized" -> successText
        "failed", "failure", "rejected", "declined", "error", "expired" -> failedText
        "canceled", "cancelled" -> canceledText
        "pending", "initiated", "created" -> pendingText
        "3ds_required", "awaiting_3ds" -> "$methodName: 3DS"
        else -> key
      }
      messageState.value = status
      if (key in AppUiHelpers.setOfArgs("completed", "success", "paid", "deposited", "approved", "captured", "authorised", "authorized") || statusState.value == PaymentStatus.COMPLETED)
      {
        pollingFlag.value = true
        onSuccess(transactionId)
        break
      }
      // Failure and cancel keys stop the loop without setting pollingFlag, so a later poll call
      // may start again.
      if (key in AppUiHelpers.setOfArgs("failed", "failure", "rejected", "declined", "error", "expired", "canceled", "cancelled")) break
      delay(5000)
      attempts += 5
    }
    attemptsFlag.value = false
  }
}
