/*
 * refresh only delegates to reset on the wrapped PaymentProcessor.
 */
package app.passenger.ui2

import app.valvovik.payment.PaymentProcessor

class ViewModelRefresher(private val viewModel: PaymentProcessor) {
    fun refresh() {
        viewModel.reset()
    }
}
