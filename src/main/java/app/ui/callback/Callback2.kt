package app.ui.callback

/** A callback of two values: the checkout reports to it whether it went through and its message (CheckoutResetAction). */
fun interface Callback2 {
    fun invoke(success: Boolean, message: String?)
}
