package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * Defaults give a no-argument constructor; the timestamp defaults to the moment of construction.
 */
@IgnoreExtraProperties
data class Location(
    val id: String = "",
    val address: String = "",
    val coordinate: Coordinate = Coordinate(),
    val timestamp: Date = Date(),
) {
    /** A point whose address may be unknown yet (the tuk-tuk request's address states): blank then. */
    constructor(id: String, address: String?, coordinate: Coordinate) : this(id, address.orEmpty(), coordinate, Date())
}
