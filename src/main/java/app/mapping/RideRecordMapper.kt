package app.mapping

import com.seltetix.core.models.Ride
import java.util.Locale

/** Brings a ride read from a document to the form the app writes. */
object RideRecordMapper {
    /**
     * The pickup city id is compared lowercased and trimmed, so it is read that way; a blank id
     * becomes null.
     */
    fun normalize(ride: Ride): Ride =
        ride.copy(pickupCityId = ride.pickupCityId?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() })
}
