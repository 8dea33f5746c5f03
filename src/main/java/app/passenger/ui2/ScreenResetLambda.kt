/*
 * Wraps a PaymentManager so that resetting it can be called like a function.
 */
package app.passenger.ui2

import app.valvovik.payment.PaymentManager

class ScreenResetLambda(private val viewModel: PaymentManager) {
    operator fun invoke() {
        viewModel.reset()
    }
}
