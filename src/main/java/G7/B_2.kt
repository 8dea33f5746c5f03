package G7

import app.passenger.ui2.AioSearchResult
import app.passenger.ui2.RideKind
import app.services.rideKindOf
import com.seltetix.core.models.GridItemContent
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.TaxiRideTypeConfig

/**
 * R8-merged one-argument lambdas of the ride lists, n picks the body: lazy-list keys (16 grid
 * items, 25 rides and 26 shipments of the history, 29 search results) and the steps that turn the
 * taxi pricing config into ride types (18 keeps active configs, 19 makes the ride type, 20 keeps
 * taxi kinds).
 */
@Suppress("UNCHECKED_CAST")
class B_2<R>(private val n: Int) : (Any?) -> R {
    override fun invoke(p1: Any?): R = when (n) {
        16 -> (p1 as GridItemContent).id
        18 -> (p1 as TaxiRideTypeConfig).isActive
        19 -> (p1 as TaxiRideTypeConfig).toRideType()
        20 -> rideKindOf(p1 as RideType) == RideKind.TAXI
        25 -> (p1 as Ride).id
        26 -> (p1 as Shipment).id
        else -> (p1 as AioSearchResult).id
    } as R
}
