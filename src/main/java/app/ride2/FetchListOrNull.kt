/*
 * Loads the promo list, returning null on any failure except cancellation.
 */
package app.ride2

import app.ride.PromoRepository
import java.util.concurrent.CancellationException

class FetchListOrNull(private val source: PromoRepository) {
    suspend fun fetch(): List<*>? = try {
        source.loadPromos()
    } catch (cause: CancellationException) {
        // Rethrown so cancelling the caller still stops it.
        throw cause
    } catch (e: Throwable) {
        null
    }
}
