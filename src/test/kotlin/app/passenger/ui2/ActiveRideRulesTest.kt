package app.passenger.ui2

import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the ride's screens rest on: where a ride's status leads (RideStateResolver) and which ride is the current one (RideSelector). */
@RunWith(RobolectricTestRunner::class)
class ActiveRideRulesTest {
    private fun ride(status: RideStatus, id: String = "r1", created: Long = 1_000) = Ride(id = id, status = status, createdAt = Date(created))

    @Test
    fun eachStatusLeadsOnceToItsScreenAndAFinishedRideToItsRatingOnlyWhenSeenUnderWay() {
        val resolver = RideStateResolver()
        assertEquals(NavTarget.DriverSearch("findDriver"), resolver.decide(ride(RideStatus.searching), "main").navTarget)
        assertEquals(NavTarget.AirportSearch("airport/search/r1"), RideStateResolver().decide(ride(RideStatus.searching).copy(isAirportTaxi = true), "main").navTarget)
        assertEquals(NavTarget.ActiveRide("activeRide"), resolver.decide(ride(RideStatus.driverAssigned), "findDriver").navTarget)
        // The same status again leaves the passenger where they went.
        assertEquals(NavTarget.Noop, resolver.decide(ride(RideStatus.driverAssigned), "main/aio").navTarget)
        assertEquals(RideProgress.inProgress, resolver.decide(ride(RideStatus.inProgress), "main/aio").bannerType)
        assertEquals(NavTarget.Rating("rating/r1"), resolver.decide(ride(RideStatus.completed), "activeRide").navTarget)
        // A ride found completed at the start is let go without its rating.
        val found = RideStateResolver().decide(ride(RideStatus.completed, id = "r2"), "main")
        assertEquals(NavTarget.Noop, found.navTarget)
        assertTrue(found.clearActiveRide)
    }

    @Test
    fun aCancelledRideIsToldAndLeavesTheRideRoutesUnlessNoDriverWasFound() {
        val cancelled = ride(RideStatus.cancelled).copy(cancellationReason = "driver_far", cancelledBy = CancellationSource.passenger)
        val onRide = RideStateResolver().decide(cancelled, "activeRide")
        assertTrue(onRide.shouldGoMain && onRide.showCancelledToast && onRide.clearRideParams && onRide.clearActiveRide)
        assertEquals("driver_far", onRide.cancelledReason)
        assertEquals(false, RideStateResolver().decide(cancelled, "wallet").shouldGoMain)
        val noDriver = cancelled.copy(cancelledBy = CancellationSource.system, cancellationReason = "No driver found")
        val search = RideStateResolver().decide(noDriver, "findDriver")
        assertEquals(NavTarget.Noop, search.navTarget)
        assertEquals(false, search.showCancelledToast)
    }

    @Test
    fun theCurrentRideIsTheNewestNotOverOrUnratedAndACancelledOneOnlyWhileItIsActive() {
        RideFlowCoordinator.updateActiveRide(null)
        val selector = RideSelector()
        val rated = ride(RideStatus.completed, id = "rated", created = 3_000).copy(rating = 5)
        val unrated = ride(RideStatus.completed, id = "unrated", created = 2_000)
        val cancelled = ride(RideStatus.cancelled, id = "gone", created = 4_000)
        assertEquals("unrated", selector.select(listOf(rated, unrated, cancelled))?.id)
        assertEquals(null, selector.select(listOf(unrated.copy(ratingSkipped = true), rated)))
        RideFlowCoordinator.updateActiveRide(ride(RideStatus.driverAssigned, id = "gone"))
        assertEquals("gone", selector.select(listOf(unrated, cancelled))?.id)
        RideFlowCoordinator.updateActiveRide(null)
    }
}
