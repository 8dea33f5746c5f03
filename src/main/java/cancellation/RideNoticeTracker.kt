package cancellation

import com.seltetix.core.models.Ride

/**
 * Tells what a cancelled ride's notice does (cancelledRideToastLambda): the toast once for each
 * search it cancelled ([searchPath], the ride's airport search route), then a wait before the caller
 * leaves the search, as long as a short toast shows (guess: the first commit gives no figure).
 */
object RideNoticeTracker {
    class Notice(val showToast: Boolean, val delayMillis: Long)

    private val noticed = HashSet<String>()

    fun evaluate(ride: Ride, searchPath: String): Notice {
        val first = synchronized(noticed) { noticed.add(searchPath) }
        return Notice(showToast = first, delayMillis = if (first) 2_000L else 0L)
    }
}
