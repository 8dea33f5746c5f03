/*
 * Copies the enum name of the selected PaymentType into paymentNameState when run, for example
 * PaymentType.cash gives "cash"; the scope is not used.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.PaymentType
import kotlinx.coroutines.CoroutineScope

class PaymentTypeSyncEffect(
    private val paymentTypeState: MutableState<PaymentType>,
    private val paymentNameState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = paymentTypeState.value.name
        paymentNameState.value = name
    }
}
