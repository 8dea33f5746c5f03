package com.seltetix.core.models

// The types DriverRegistrationData names, with the values and fields it uses.

enum class DriverServiceType(val requiresVehicle: Boolean) { taxi(true), towing(true), shipping(true) }

enum class VehicleOwnership { private_vehicle }

enum class TowingVehicleType

enum class ShippingTruckType

class ShippingWorker

enum class DriverRegistrationStatus { draft }

data class DriverOnboardingStep(val id: String, val title: String, val icon: String)
