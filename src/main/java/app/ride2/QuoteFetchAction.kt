/*
 * Runs a distance check on a new QuoteCalculator with the stored key and amount.
 */
package app.ride2

import app.quote.QuoteCalculator

class QuoteFetchAction(
    private val key: String,
    private val amount: Double,
) {
    suspend fun run(): Any? = QuoteCalculator().checkDistance(key, amount)
}
