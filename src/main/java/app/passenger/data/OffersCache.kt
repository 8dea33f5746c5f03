package app.passenger.data

import app.passenger.ui2.PassengerOffer

/** The offers last loaded or claimed in this process, read before the stored copy (readCachedOffers). */
object OffersCache {
    var memory: List<PassengerOffer>? = null
}
