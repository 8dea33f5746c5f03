package sheet

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentState
import payment.PaymentManager

/**
 * The pay sheet's failure card action (kind 4, try again): the payment goes back to idle and the
 * sheet to its start, so the amount can be paid anew.
 */
class SheetAction(
    private val session: PaymentManager,
    private val completedState: MutableState<Boolean>,
    private val statusState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        session.statusState.value = PaymentState.IDLE
        completedState.value = false
        statusState.value = false
    }
}
