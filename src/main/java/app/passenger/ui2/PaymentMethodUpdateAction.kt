/*
 * Builds a new payment-method list around one selected method and hands it to
 * PaymentComposables.startPaymentRequest, together with the scope, both boolean states and the
 * repositories. The constructor used picks the mode. Putting selectedMethod first sets mode 0,
 * which makes that method the default. Putting the list first sets mode 1, which removes it.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import kotlinx.coroutines.CoroutineScope

class PaymentMethodUpdateAction : () -> Unit {
    // 0: make the selected method the default one; otherwise remove it and keep one method as default
    val mode: Int
    val paymentMethodsState: MutableState<List<PaymentMethod>>
    val selectedMethod: PaymentMethod
    /**
     * Passed to the request as given; it is never compared with selectedMethod.id here.
     */
    val selectedMethodId: String
    val coroutineScope: CoroutineScope
    val stateFlowA: MutableState<Boolean>
    val stateFlowB: MutableState<Boolean>
    val updater: UserRepository
    val callback: RideRepository

    constructor(
        paymentMethodsState: MutableState<List<PaymentMethod>>,
        selectedMethod: PaymentMethod,
        selectedMethodId: String,
        coroutineScope: CoroutineScope,
        stateFlowA: MutableState<Boolean>,
        stateFlowB: MutableState<Boolean>,
        updater: UserRepository,
        callback: RideRepository
    ) {
        this.mode = 1
        this.paymentMethodsState = paymentMethodsState
        this.selectedMethod = selectedMethod
        this.selectedMethodId = selectedMethodId
        this.coroutineScope = coroutineScope
        this.stateFlowA = stateFlowA
        this.stateFlowB = stateFlowB
        this.updater = updater
        this.callback = callback
    }

    constructor(
        selectedMethod: PaymentMethod,
        paymentMethodsState: MutableState<List<PaymentMethod>>,
        selectedMethodId: String,
        coroutineScope: CoroutineScope,
        stateFlowA: MutableState<Boolean>,
        stateFlowB: MutableState<Boolean>,
        updater: UserRepository,
        callback: RideRepository
    ) {
        this.mode = 0
        this.selectedMethod = selectedMethod
        this.paymentMethodsState = paymentMethodsState
        this.selectedMethodId = selectedMethodId
        this.coroutineScope = coroutineScope
        this.stateFlowA = stateFlowA
        this.stateFlowB = stateFlowB
        this.updater = updater
        this.callback = callback
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // An already-default method sends no request.
                if (!selectedMethod.isDefault) {
                    // Each method is copied with isDefault true only for the matching id, e.g. [A
                    // default, B, C] with B selected becomes [A, B default, C].
                    val newMethods = paymentMethodsState.value.map { method ->
                        method.copy(isDefault = method.id == selectedMethod.id)
                    }
                    PaymentComposables.startPaymentRequest(selectedMethodId, coroutineScope, stateFlowA, stateFlowB, updater, callback, paymentMethodsState, newMethods)
                }
            }
            else -> {
                val remaining = paymentMethodsState.value.filter { it.id != selectedMethod.id }
                // Removing default A from [A default, B, C] yields [B default, C]; removing B
                // instead keeps [A default, C] unchanged.
                val methodsToPersist = if (remaining.any { it.isDefault }) {
                    remaining
                } else if (remaining.isNotEmpty()) {
                    // no default left: the first remaining method becomes the default
                    remaining.mapIndexed { index, method -> method.copy(isDefault = index == 0) }
                } else {
                    // Removing the only method still sends a request, with an empty list.
                    remaining
                }
                PaymentComposables.startPaymentRequest(selectedMethodId, coroutineScope, stateFlowA, stateFlowB, updater, callback, paymentMethodsState, methodsToPersist)
            }
        }
    }
}
