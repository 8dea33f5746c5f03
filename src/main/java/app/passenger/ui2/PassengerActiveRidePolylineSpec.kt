package app.passenger.ui2

/**
 * Holds a polyline's points, ARGB colour and width, with equality over all three values.
 */
class PassengerActiveRidePolylineSpec(
    val width: Float,
    val colorArgb: Int,
    val points: List<Any>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerActiveRidePolylineSpec) return false
        if (points != other.points) return false
        if (colorArgb != other.colorArgb) return false
        // Float.compareTo counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equality consistent with width.hashCode.
        return width.compareTo(other.width) == 0
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares.
        var result = points.hashCode()
        result = 31 * result + colorArgb.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String =
        "PassengerActiveRidePolylineSpec(points=" + points + ", colorArgb=" + colorArgb + ", width=" + width + ")"
}
