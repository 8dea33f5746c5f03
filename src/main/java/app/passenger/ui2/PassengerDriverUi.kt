package app.passenger.ui2

/**
 * Nullable fields may be absent; name, id, phone, vehicleDisplayName and plate are always present.
 */
data class PassengerDriverUi(
    val name: String,
    val id: String,
    val numericId: String?,
    val phone: String,
    val vehicleDisplayName: String,
    val plate: String,
    val avatarUrl: String?,
    val plateCity: String?,
    val plateCode: String?,
    val plateLetter: String?,
    val plateDigits: String?,
    val plateType: String?,
    val rating: Double?,
    val vehicleColor: String?
)
