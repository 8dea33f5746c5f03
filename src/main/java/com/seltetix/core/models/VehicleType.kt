package com.seltetix.core.models

/** A logistics vehicle type under the name the shipment panel's chosen-vehicle state gives it (ShipmentPanelContent). */
typealias VehicleType = LogisticsVehicleType
