package app.passenger.ui2

/** The step of AmountSummary's stepper (guess: the top-up sheet's 1000, SheetContent). */
private const val AMOUNT_STEP = 1000.0

/** AmountSummary's minus: one step down, never below the limit. */
class DecreaseAmount(private val onClick: (Double) -> Unit, private val balance: Double, private val limit: Double) : () -> Unit {
    override fun invoke() = onClick(maxOf(limit, balance - AMOUNT_STEP))
}

/** AmountSummary's plus: one step up. */
class IncreaseAmount(private val onClick: (Double) -> Unit, private val balance: Double) : () -> Unit {
    override fun invoke() = onClick(balance + AMOUNT_STEP)
}
