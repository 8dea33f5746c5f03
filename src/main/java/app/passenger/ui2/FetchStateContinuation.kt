/*
 * Serves as the suspension frame for fetchState: its fields keep that function's locals across
 * suspension points, and each resumption stores the result, marks the label and re-enters
 * fetchState with this frame. The suppressions let it extend ContinuationImpl, which is internal
 * to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of fetchState between resumptions.
class FetchStateContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var client: ZainCashPayment? = null
    var stateHolder: MutableState<*>? = null
    var firstString: String? = null
    var secondString: String? = null
    var responseHolder: ZainCashPaymentResult.Info? = null
    var thirdString: String? = null
    var firstInt = 0
    var secondInt = 0
    var timestamp = 0L
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption rather than a fresh call, the usual
        // convention for state-machine code.
        label = label or Integer.MIN_VALUE
        return fetchState(null, null, null, null, 0, 0L, this)
    }
}
