package app.passenger.ui2

import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SavedLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The where-to card's rules: which places it lists, and which it can hand to the home. */
@RunWith(RobolectricTestRunner::class)
class BookingWhereToRulesTest {
    private fun drop(address: String) = Ride(dropLocation = Location(address = address, coordinate = Coordinate(30.5, 47.7)))

    @Test
    fun savedPlacesComeFirstRecentOnesAreDistinctAndUnsavedAndOnlyMissingHomeOrWorkGetsAnAddRow() {
        val recent = listOf(drop("Karrada"), drop(""), drop("Mansour"), drop("Karrada"), drop("Ashar"), drop("Zubair")).recentDropPlaces()
        assertEquals(listOf("Karrada", "Mansour", "Ashar"), recent.map { it.address })
        val home = SavedLocation("p1", "Grandma", Location(address = "Karrada"), "house.fill")
        assertEquals(
            listOf(SavedLocationHolder(home), AddressHolder(recent[1]), AddressHolder(recent[2]), AddPlaceItem(false)),
            whereToPlaces(listOf(home), recent),
        )
    }

    @Test
    fun aPlaceWithoutAPointIsNotHandedToTheHomeAndABlankAddressTakesTheTitle() {
        RideFlowCoordinator.emitRideEvent(null)
        assertFalse(prefillDrop(SavedLocationHolder(SavedLocation("p1", "Gym"))))
        assertFalse(prefillDrop(AddPlaceItem(true)))
        assertEquals(null, RideFlowCoordinator.rideEventState.value)
        prefillDrop(SavedLocationHolder(SavedLocation("p2", "Gym", Location(address = " ", coordinate = Coordinate(33.3, 44.4)))))
        assertEquals(RoutePrefill(0.0, 0.0, "", 33.3, 44.4, "Gym"), RideFlowCoordinator.rideEventState.value)
    }
}
