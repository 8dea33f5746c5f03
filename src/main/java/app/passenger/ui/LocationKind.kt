package app.passenger.ui

/** Which end of a trip a shared location is, by the names the sheet's when-mapping (VehicleTypeSwitchMap) gives them. */
enum class LocationKind { PICKUP, DESTINATION }
