package app.passenger.ui

/** The service a shared location is booked with (the sheet's when-mapping, VehicleTypeSwitchMap, names it VehicleChoice). */
internal typealias ExternalServiceType = VehicleChoice

enum class VehicleChoice {
    TAXI,
    KIA_PICKUP,
    CRANE
}
