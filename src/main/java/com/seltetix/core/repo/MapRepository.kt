package com.seltetix.core.repo

import app.firebase.FirestoreProvider
import app.passenger.ui2.isRideActive
import app.ride.RideRepository
import com.seltetix.core.models.Ride

/** The rides the map shows (LaunchLoadingStateLambda): the signed-in passenger's rides still under way. */
class MapRepository(private val rides: RideRepository = RideRepository()) {
    suspend fun currentRides(): List<Ride> {
        val userId = FirestoreProvider.session().currentUser?.uid ?: return emptyList()
        return rides.getRecentRidesSnapshot(userId).filter(::isRideActive)
    }
}
