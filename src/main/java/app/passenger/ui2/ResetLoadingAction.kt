/*
 * Resets the ZainCash payment service, then clears the loading flag once reset returns.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.ZainCashPayment

suspend fun run(service: ZainCashPayment, loadingState: MutableState<Boolean>) {
        service.reset()
        loadingState.value = false
    }
