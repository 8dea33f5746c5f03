package app.ride

import app.firebase.FirestoreProvider
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideType
import com.google.firebase.firestore.Source
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RideDataTest {
    private val rides = RideRepository()
    private val db get() = FirestoreProvider.firestore()

    private suspend fun request(userId: String) = rides.requestRide(
        Ride(
            userId = userId,
            pickupLocation = Location(address = "Karrada", coordinate = Coordinate(33.30, 44.42)),
            dropLocation = Location(address = "Mansour", coordinate = Coordinate(33.32, 44.35)),
        ),
        RideType(id = "economy", name = "Economy"), 5000.0, 4000.0, null,
    )

    private suspend fun driverSets(rideId: String, status: String) =
        db.collection("rides").document(rideId).update(mapOf("status" to status, "driverId" to "driver-1")).await()

    private fun failure(block: suspend () -> Unit): String? =
        runCatching { runBlocking { block() } }.exceptionOrNull()?.message

    @Test
    fun requestedRideIsSearching() = runBlocking {
        val user = "u-" + UUID.randomUUID()
        val ride = request(user)
        val active = rides.getActiveRide(user)!!
        assertEquals(ride.id, active.id)
        assertEquals(RideStatus.searching, active.status)
        assertEquals(5000.0, active.offeredFare)
    }

    @Test
    fun cancelledRideKeepsItsReason() = runBlocking {
        val ride = request("u-" + UUID.randomUUID())
        rides.cancelRide(ride.id, "Driver too far")
        val stored = rides.getRide(ride.id)!!
        assertEquals(RideStatus.cancelled, stored.status)
        assertEquals("Driver too far", stored.cancellationReason)
    }

    @Test
    fun newRequestSupersedesAnUnassignedRideButNotOneWithADriver() = runBlocking {
        val user = "u-" + UUID.randomUUID()
        val first = request(user)
        val second = request(user)
        assertEquals(RideStatus.cancelled, rides.getRide(first.id)!!.status)
        assertEquals(second.id, rides.getActiveRide(user)!!.id)

        driverSets(second.id, "driverAssigned")
        assertEquals("Active ride in progress", failure { request(user) })
        assertEquals(RideStatus.driverAssigned, rides.getActiveRide(user)!!.status)
    }

    @Test
    fun cancellingAMissingRideFails() {
        assertTrue(failure { rides.cancelRide("missing-" + UUID.randomUUID(), "x") } != null)
    }

    @Test
    fun chatMessagePastThePassengerLimitIsRefused() = runBlocking {
        val user = "u-" + UUID.randomUUID()
        val ride = request(user)
        driverSets(ride.id, "inProgress")
        val chat = RideChatRepository()
        chat.sendMessage(ride.id, user, "a".repeat(150), "Ann")
        assertEquals("Chat locked.", failure { chat.sendMessage(ride.id, user, "more", "Ann") })
        val doc = chat.chatsCollection.document(ride.id).get().await()
        assertEquals(100L, doc.getLong("passengerCharsUsed"))
    }

    @Test
    fun chatCountsEachSideApartAndOnlyDuringTheTrip() = runBlocking {
        val user = "u-" + UUID.randomUUID()
        val ride = request(user)
        val chat = RideChatRepository()
        assertEquals("Chat is available during active ride only.", failure { chat.sendMessage(ride.id, user, "hi", "") })
        assertEquals("Ride not found.", failure { chat.sendMessage("missing-" + UUID.randomUUID(), user, "hi", "") })

        driverSets(ride.id, "inProgress")
        chat.sendMessage(ride.id, user, "p".repeat(60), "")
        chat.sendMessage(ride.id, "driver-1", "d".repeat(60), "")
        val seed = chat.toChat(chat.chatsCollection.document(ride.id).get().await())
        assertEquals(60 to 60, seed.passengerCharsUsed to seed.driverCharsUsed)
        assertEquals(listOf("Passenger", "Captain"), seed.messages.map { (it as Map<*, *>)["senderName"] })
    }

    @Test
    fun complaintIsStored() = runBlocking {
        val rideId = "r-" + UUID.randomUUID()
        ComplaintRepository().submit(Complaint(rideId = rideId, driverId = "driver-1", passengerId = "u-1", type = "rude", description = "Shouted"))
        val stored = db.collection("complaints").whereEqualTo("rideId", rideId).get(Source.DEFAULT).await().documents.single()
        assertEquals("rude", stored.getString("type"))
        assertEquals("new", stored.getString("status"))
    }
}
