/*
 * Records a passenger horn press in two places and reports the result with a toast. First it
 * writes a local timestamp to private SharedPreferences, then it writes a Date to the ride's
 * document in the repository. invoke is a suspend function, so it must run in a coroutine;
 * notifyHorn builds the action and calls it once.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.util.Date
import kotlinx.coroutines.tasks.await

private class HornNotifyAction(
    private val context: android.content.Context,
    private val repository: RideRepository,
    private val ride: Ride
) {
    suspend operator fun invoke() {
        // The local stamp is written before the remote update and stays whatever that update's
        // outcome; apply() saves it asynchronously.
        context.applicationContext
            .getSharedPreferences("horn_echo_guard", android.content.Context.MODE_PRIVATE)
            .edit()
            .putLong("last_passenger_horn_at", System.currentTimeMillis())
            .apply()
        // await suspends until the update task finishes and throws if it fails. runCatching turns
        // that failure into the failure toast instead of passing it on.
        runCatching {
            repository.ridesCollection.document(ride.id)
                .update("lastPassengerHornAt", Date())
                .await()
        }.onSuccess {
            Toast.makeText(context, context.getString(R.string.passenger_active_horn_notified), Toast.LENGTH_SHORT).show()
        }.onFailure {
            Toast.makeText(context, context.getString(R.string.passenger_active_horn_failed), Toast.LENGTH_SHORT).show()
        }
    }
}

/** The ride screen's horn: tells the driver the passenger is waiting. */
internal suspend fun notifyHorn(context: android.content.Context, repository: RideRepository, ride: Ride) = HornNotifyAction(context, repository, ride)()
