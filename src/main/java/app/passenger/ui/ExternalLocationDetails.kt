package app.passenger.ui

/**
 * A parsed location; coordinates and texts may each be missing. The normalized keys compare
 * locations for duplicates.
 */
data class ExternalLocationDetails(
    val latitude: Double?,
    val longitude: Double?,
    val displayName: String?,
    val addressText: String?,
    val normalizedCoordinateKey: String?,
    val normalizedAddressKey: String?
) {
    fun address(): String = addressText.orEmpty()
}
