/*
 * Handles payment form submission by copying name, phone, notes and payer role into paymentForm.
 * It then stores a PaymentMethod labelled walletLabel for wallet payments and cardLabel for any
 * other type, clears processingState and finally calls onSubmitted.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride2.MessageDraft
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType

class PaymentSubmitHandler(
    val paymentForm: MessageDraft,
    val walletLabel: String,
    val cardLabel: String,
    val onSubmitted: () -> Unit,
    val methodState: MutableState<PaymentMethod?>,
    val processingState: MutableState<Boolean>
) : Function5<String, String, String, String, PaymentType, Unit> {
    override fun invoke(name: String, phone: String, boxNotes: String, payer: String, payType: PaymentType) {
        paymentForm.name = name
        paymentForm.phone = phone
        paymentForm.note = boxNotes
        paymentForm.role = payer
        methodState.value = PaymentMethod(
            type = payType,
            label2 = if (payType == PaymentType.wallet) walletLabel else cardLabel
        )
        processingState.value = false
        // Called last, so it runs after the form and method state are updated.
        onSubmitted()
    }
}
