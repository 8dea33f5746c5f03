package data

import app.ride.RideRepository
import com.seltetix.core.models.Ride

/** The ride a session follows (RideEffectLambda kind 5): read again from the rides when the screen comes back. */
class SessionRepository {
    suspend fun load(rides: RideRepository, rideId: String): Ride? = rides.getRide(rideId)
}
