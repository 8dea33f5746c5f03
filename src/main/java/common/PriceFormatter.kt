package common

/** Fares as the ride type rows show them (RideItem): whole dinars, grouped, with the currency after. */
object PriceFormatter {
    fun formatFare(amount: Double): String = app.payment.FareCalculator.formatFare("IQD", amount)
}
