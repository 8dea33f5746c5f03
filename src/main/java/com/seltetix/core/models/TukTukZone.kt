/*
 * Holds a named zone, read from and written to Firestore, whose type says which one of circle,
 * rectangle or polygon carries its geometry. Every parameter has a default, so Firestore can build
 * the class without arguments.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class TukTukZone(
    val id: String = "",
    val name: String = "",
    @get:PropertyName("isActive") @set:PropertyName("isActive") var isActive: Boolean = true,
    val type: ZoneType = ZoneType.circle,
    val circle: Circle? = null,
    val rectangle: Rectangle? = null,
    val polygon: List<Coordinate>? = null,
) {

    /**
     * Firestore stores enums by constant name, so the stored type strings must match these
     * lowercase names exactly.
     */
    enum class ZoneType {
        circle,
        rectangle,
        polygon
    }

    /**
     * A radius of 0.0 by default gives a zone with no area.
     */
    @IgnoreExtraProperties
    data class Circle(
        val center: Coordinate = Coordinate(),
        val radiusMeters: Double = 0.0
    )

    @IgnoreExtraProperties
    data class Rectangle(
        val southWest: Coordinate = Coordinate(),
        val northEast: Coordinate = Coordinate()
    )
}
