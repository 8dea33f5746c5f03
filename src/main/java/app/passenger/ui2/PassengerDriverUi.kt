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

/** The driver's ids as the copy action reads them (ClickAction kind 2). */
typealias DriverIdInfo = PassengerDriverUi

/** The driver's document id (ClickAction kind 2 copies it when there is no numeric id). */
val PassengerDriverUi.driverId: String get() = id
