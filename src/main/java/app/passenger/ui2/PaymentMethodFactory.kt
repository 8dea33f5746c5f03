/*
 * Builds a new PaymentMethod from the current form states and hands it to onCreated on each
 * invocation. The id is a fresh random UUID, the name is the entered number or defaultName, and
 * the icon name follows the payment type. Expiry and the extra field are kept only when
 * maskCardNumber is true and they are not blank; otherwise both stay null.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import java.util.UUID

class PaymentMethodFactory(
    private val typeState: MutableState<PaymentType>,
    private val numberState: MutableState<String>,
    private val expiryState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val defaultState: MutableState<Boolean>,
    private val defaultName: String,
    private val onCreated: (PaymentMethod) -> Unit,
    private val maskCardNumber: Boolean,
) : () -> Unit {
    override fun invoke() {
        val id = UUID.randomUUID().toString()
        val options = paymentOptions
        val type = typeState.value
        val number = numberState.value
        // isBlank treats whitespace as empty, so a number of "   " still falls back to
        // defaultName.
        val name = if (number.isBlank()) defaultName else number
        val iconSystemName =
            when (typeState.value) {
                PaymentType.cash -> "dollarsign.circle.fill"
                PaymentType.wallet -> "wallet.pass.fill"
                PaymentType.creditCard, PaymentType.debitCard -> "creditcard.fill"

                PaymentType.zainCash,
                PaymentType.fibCard,
                PaymentType.qiCard,
                PaymentType.areeba,
                PaymentType.valvovik,
                PaymentType.simulator,
                -> "creditcard.and.123"
            }
        var expiryMonth: String? = null
        if (maskCardNumber) {
            val expiry = expiryState.value
            if (!expiry.isBlank()) {
                expiryMonth = expiry
            }
        }
        var cardholderName: String? = null
        if (maskCardNumber) {
            val extra = extraState.value
            if (!extra.isBlank()) {
                cardholderName = extra
            }
        }
        val isDefault = defaultState.value
        val method =
            PaymentMethod(
                id,
                type,
                name,
                iconSystemName,
                expiryMonth,
                cardholderName,
                isDefault,
            )
        onCreated(method)
    }
}
