package app.parsing

import app.mapping.RideRecordMapper
import app.util.ClockUtils
import com.google.firebase.Timestamp
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Driver
import com.seltetix.core.models.DriverStatus
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideSecurity
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.RideTripInfo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import com.seltetix.core.models.Vehicle
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/** Reads ride, driver and payment fields from raw document maps. */
object RideDocumentParser {

    @JvmStatic
    fun parseDriverWorld(raw: Any?): DriverWorld? {
        // Unlike driver status, underscores are kept here. "AIRPORT_TAXI" maps to airport, but
        // "airport taxi" gives null.
        return when (raw?.toString()?.trim()?.lowercase(Locale.ROOT)) {
            "taxi" -> DriverWorld.taxi
            "airport", "airport_taxi" -> DriverWorld.airport
            "delivery" -> DriverWorld.delivery
            "tuktuk", "tuk_tuk" -> DriverWorld.tuktuk
            "kia" -> DriverWorld.kia
            "cargo", "shipping" -> DriverWorld.shipping
            "crane" -> DriverWorld.crane
            "lifting" -> DriverWorld.lifting
            "delivery" -> DriverWorld.delivery
            else -> null
        }
    }

    @JvmStatic

    fun toLowerWithLocale(composer: Locale, i: String, trim: String, locale: Locale, composerValue: String): String {
        // Lowercases with the passed locale rather than the device default; under a Turkish locale
        // "I" becomes dotless "ı".
        return trim.lowercase(locale)
    }


    /**
     * Builds a PaymentMethod from a loosely typed map. Returns null when obj is not a map or when
     * its type is missing or unrecognized. Every other field falls back to a default.
     */
    @JvmStatic
    fun toPaymentMethod(obj: Any?): PaymentMethod? {
        val map = obj as? Map<*, *> ?: return null
        val typeValue = map["type"]
        var paymentType: PaymentType? = null
        val trimmedType = if (typeValue != null) typeValue.toString().trim() else null
        if (trimmedType != null) {
            // Underscores and hyphens are removed before matching, so "credit_card", "Credit-Card"
            // and " CREDITCARD " all reach "creditcard".
            val compactType = trimmedType.replace("_", "", false).replace("-", "", false)
            val locale = Locale.ROOT
            val lowerCase = RideDocumentParser.toLowerWithLocale(locale, "ROOT", compactType, locale, "toLowerCase(...)")
            paymentType = when (lowerCase) {
                "card", "creditcard", "credit" -> PaymentType.creditCard
                "cash" -> PaymentType.cash
                "wallet" -> PaymentType.wallet
                "areeba" -> PaymentType.areeba
                "debitcard", "debit" -> PaymentType.debitCard
                "qicard", "qi" -> PaymentType.qiCard
                "fibcard", "fib" -> PaymentType.fibCard
                "zaincash" -> PaymentType.zainCash
                "simulator" -> PaymentType.simulator
                else -> null
            }
        }
        if (paymentType == null) {
            return null
        }
        val id = map["id"] as? String ?: ""
        // Without a name, the enum constant's name is used instead, e.g. "cash".
        val name = map["name"] as? String ?: paymentType.name
        val icon = map["icon"] as? String ?: ""
        val last4 = map["last4"] as? String
        val expiryDate = map["expiryDate"] as? String
        // "default" is only consulted when "isDefault" is not a boolean
        val isDefault = map["isDefault"] as? Boolean ?: (map["default"] as? Boolean ?: false)
        // Any Number is accepted, including Int. Non-numeric values such as strings give null.
        val walletBalance = map["walletBalance"]
        return PaymentMethod(
            id, paymentType, name, icon, last4, expiryDate, isDefault,
            if (walletBalance is Number) walletBalance.toDouble() else null
        )
    }

    @JvmStatic
    fun toDoubleValue(value: Any?): Double {
        // Null or non-numeric input gives 0.0, so a missing rating cannot be told apart from a
        // real 0.0.
        return when (value) {
            is Double -> value
            is Float -> value.toDouble()
            is Long -> value.toDouble()
            is Int -> value.toDouble()
            else -> 0.0
        }
    }

    @JvmStatic
    fun parseDriver(id: String, raw: Map<String, Any?>): Driver {
        // The as? cast checks only that the value is a Map; keys and values are not checked. When
        // vehicle is missing or not a map, every vehicle string becomes empty and every optional
        // field null.
        val vehicleRaw = raw["vehicle"] as? Map<String, Any?>

        return Driver(
            id = if (id.isNotBlank()) id else (raw["id"] as? String ?: ""),
            userNumericId = raw["userNumericId"] as? String,
            name = raw["name"] as? String ?: "",
            phoneNumber = raw["phoneNumber"] as? String ?: "",
            rating = toDoubleValue(raw["rating"]),
            totalRides = toIntOrNull(raw["totalRides"]) ?: 0,
            photoURL = raw["photoURL"] as? String,
            vehicle = Vehicle(
                vehicleRaw?.get("make") as? String ?: "",
                vehicleRaw?.get("model") as? String ?: "",
                vehicleRaw?.get("color") as? String ?: "",
                vehicleRaw?.get("licensePlate") as? String ?: "",
                vehicleRaw?.get("licensePlateCity") as? String,
                vehicleRaw?.get("licensePlateCode") as? String,
                vehicleRaw?.get("licensePlateLetter") as? String,
                vehicleRaw?.get("licensePlateDigits") as? String,
                vehicleRaw?.get("licensePlateType") as? String,
                toIntOrNull(vehicleRaw?.get("year")),
                null
            ),
            currentLocation = (raw["currentLocation"] as? Map<String, Any?>)?.let {
                // If currentLocation exists but lacks latitude or longitude, that coordinate reads
                // as 0.0. If the whole map is missing, currentLocation is null.
                Coordinate(
                    latitude = toDoubleValue(it["latitude"]),
                    longitude = toDoubleValue(it["longitude"])
                )
            },
            geohash = raw["geohash"] as? String,
            status = when ((raw["status"]?.toString())?.trim()?.replace("_", "")?.lowercase(Locale.ROOT)) {
                "available", "online", "idle" -> DriverStatus.available
                "onride", "ontrip", "busy" -> DriverStatus.onTrip
                else -> DriverStatus.offline
            },
            driverWorld = parseDriverWorld(raw["driverWorld"]),
            driverWorlds = (raw["driverWorlds"] as? List<Any?> ?: emptyList()).mapNotNull(::parseDriverWorld),
            intercityCities = (raw["intercityCities"] as? List<Any?> ?: emptyList()).mapNotNull { it as? String },
            currentCity = raw["currentCity"] as? String ?: "",
            fcmToken = raw["fcmToken"] as? String
        )
    }

    /**
     * Accepts only Double, Long, Int and Float. Null and every other type, including numeric
     * strings, Short and BigDecimal, read as 0.0, so a missing value and a real zero look the
     * same.
     */
    @JvmStatic
    fun toDouble(obj: Any?): Double {
        if (obj is Double) {
            return obj
        }
        if (obj is Long) {
            return obj.toDouble()
        }
        if (obj is Int) {
            return obj.toDouble()
        }
        if (obj is Float) {
            return obj.toDouble()
        }
        return 0.0
    }

    @JvmStatic
    fun toDoubleOrNull(obj: Any?): Double? {
        if (obj is Double) {
            return obj
        }
        if (obj is Long) {
            return obj.toDouble()
        }
        if (obj is Int) {
            return obj.toDouble()
        }
        if (obj is Float) {
            return obj.toDouble()
        }
        return null
    }

    /**
     * Numbers are truncated toward zero: 2.9 gives 2 and -2.9 gives -2. A Long outside the Int
     * range keeps only its low 32 bits, so 4294967297L gives 1. A Double outside the range clamps
     * to Int.MIN_VALUE or Int.MAX_VALUE, and NaN gives 0. Strings, including "5", give null.
     */
    @JvmStatic
    fun toIntOrNull(obj: Any?): Int? {
        if (obj is Int) {
            return obj
        }
        if (obj is Long) {
            return obj.toInt()
        }
        if (obj is Double) {
            return obj.toInt()
        }
        if (obj is Float) {
            return obj.toInt()
        }
        return null
    }

    /**
     * Numbers are read as milliseconds since the epoch, and a fractional value is truncated. A
     * value given in seconds lands within weeks of 1970.
     */
    @JvmStatic
    fun toDate(obj: Any?): Date? {
        if (obj is Date) {
            return obj
        }
        if (obj is Timestamp) {
            return obj.toDate()
        }
        if (obj is Number) {
            return Date(obj.toLong())
        }
        return null
    }

    /**
     * Never returns null. A non-map gives Location(). Within a map, a missing id or address
     * becomes "", a missing coordinate becomes 0.0, 0.0, and a missing timestamp becomes the
     * current time.
     */
    @JvmStatic
    fun toLocation(obj: Any?): Location {
        val map = obj as? Map<*, *> ?: return Location()
        val coordinateMap = map["coordinate"] as? Map<*, *>
        val id = map["id"] as? String ?: ""
        val address = map["address"] as? String ?: ""
        val coordinate = Coordinate(toDouble(coordinateMap?.get("latitude")), toDouble(coordinateMap?.get("longitude")))
        val timestamp = toDate(map["timestamp"]) ?: Date()
        return Location(id, address, coordinate, timestamp)
    }

    /**
     * Builds a Ride from a document map, with str passed as the first constructor argument.
     * Missing or mistyped fields fall back to null, false, 0 or empty strings instead of failing.
     * An unknown non-blank status makes toRideStatus throw, which ends the whole conversion.
     */
    @JvmStatic
    fun toRide(str: String, map: Map<String, Any?>): Ride {
        val userId = map["userId"] as? String
        val driverId = map["driverId"] as? String
        val geohash = map["geohash"] as? String
        // Pickup and drop always get a Location, an empty one when absent. stopLocation below
        // stays null when absent.
        val pickupLocation = toLocation(map["pickupLocation"])
        val dropLocation = toLocation(map["dropLocation"])
        val pickupCity = map["pickupCity"] as? String
        val dropCity = map["dropCity"] as? String
        val rideTypeMap = map["rideType"] as? Map<*, *>
        val rideType: RideType
        if (rideTypeMap == null) {
            rideType = RideType()
        } else {
            // The id is looked up in the order androidId, backendId, id. A non-string value at one
            // of these keys is skipped as if missing.
            val typeId = rideTypeMap["androidId"] as? String
                ?: rideTypeMap["backendId"] as? String
                ?: rideTypeMap["id"] as? String
                ?: ""
            val typeName = rideTypeMap["name"] as? String ?: ""
            val typeIcon = rideTypeMap["icon"] as? String ?: ""
            val baseFare = toDouble(rideTypeMap["baseFare"])
            val perKmRate = toDouble(rideTypeMap["perKmRate"])
            val perMinuteRate = toDouble(rideTypeMap["perMinuteRate"])
            val capacity = toIntOrNull(rideTypeMap["capacity"])
            val capacityValue = capacity ?: 0
            val estimatedWaitTime = toIntOrNull(rideTypeMap["estimatedWaitTime"])
            val estimatedWaitTimeValue = estimatedWaitTime ?: 0
            val rideDescription = rideTypeMap["rideDescription"] as? String ?: ""
            val rideDescriptionAr = rideTypeMap["rideDescriptionAr"] as? String ?: ""
            rideType = RideType(
                typeId, typeName, typeIcon, baseFare, perKmRate, perMinuteRate,
                capacity = capacityValue,
                estimatedWaitTime = estimatedWaitTimeValue,
                rideDescription = rideDescription,
                rideDescriptionAr = rideDescriptionAr
            )
        }
        val rideStatus = toRideStatus(map["status"])
        val driverMap = map["driver"] as? Map<*, *>
        val driver: Driver? = if (driverMap == null) {
            null
        } else {
            val driverMapId = driverMap["id"] as? String ?: ""
            // Keys are stringified before parsing. A null key becomes "null", and when two keys
            // stringify alike, the later entry wins.
            parseDriver(driverMapId, driverMap.entries.associateBy({ it.key.toString() }, { it.value }))
        }
        val passengerMap = map["passenger"] as? Map<*, *>
        val user: User? = if (passengerMap == null) {
            null
        } else {
            val passengerMapId = passengerMap["id"] as? String ?: ""
            ClockUtils.parseUser(passengerMapId, passengerMap.entries.associateBy({ it.key.toString() }, { it.value }))
        }
        // estimatedFare defaults to 0.0 when absent, whereas the other amounts below stay null.
        val estimatedFare = toDouble(map["estimatedFare"])
        val finalFare = toDoubleOrNull(map["finalFare"])
        val tollAmount = toDoubleOrNull(map["tollAmount"])
        val parkingOtherAmount = toDoubleOrNull(map["parkingOtherAmount"])
        val distance = toDoubleOrNull(map["distance"])
        val duration = toDoubleOrNull(map["duration"])
        val estimatedDuration = toDoubleOrNull(map["estimatedDuration"])
        // A missing creation time becomes the time of parsing, so two parses of the same map can
        // differ here.
        val createdAt = toDate(map["createdAt"]) ?: Date()
        val acceptedAt = toDate(map["acceptedAt"])
        val lastPassengerHornAt = toDate(map["lastPassengerHornAt"])
        val lastDriverHornAt = toDate(map["lastDriverHornAt"])
        val lastSpeedingAt = toDate(map["lastSpeedingAt"])
        val startedAt = toDate(map["startedAt"])
        val completedAt = toDate(map["completedAt"])
        val cancelledAt = toDate(map["cancelledAt"])
        val cancellationReason = map["cancellationReason"] as? String
        val cancelledByValue = map["cancelledBy"]
        // Trimmed and lowercased, but underscores are kept, unlike in toRideStatus. "User" maps to
        // passenger, and any unknown value maps to null.
        val cancelledBy: String? = if (cancelledByValue != null) {
            val trimmed = cancelledByValue.toString().trim()
            val locale = Locale.ROOT
            RideDocumentParser.toLowerWithLocale(locale, "ROOT", trimmed, locale, "toLowerCase(...)")
        } else {
            null
        }
        val cancellationSource = when (cancelledBy) {
            "driver" -> CancellationSource.driver
            "passenger", "user" -> CancellationSource.passenger
            "admin" -> CancellationSource.admin
            "system" -> CancellationSource.system
            else -> null
        }
        // An unrecognized payment type gives null here even when a paymentMethod map is present.
        val paymentMethod = toPaymentMethod(map["paymentMethod"])
        val rating = toIntOrNull(map["rating"])
        val comment = map["comment"] as? String
        val passengerRating = toIntOrNull(map["passengerRating"])
        val passengerComment = map["passengerComment"] as? String
        val passengerRatingSkipped = map["passengerRatingSkipped"] as? Boolean ?: false
        val stopLocationMap = map["stopLocation"] as? Map<*, *>
        val stopLocation = if (stopLocationMap != null) toLocation(stopLocationMap) else null
        val stopDuration = toDoubleOrNull(map["stopDuration"])
        val isRoundTrip = map["isRoundTrip"] as? Boolean ?: false
        val offeredFare = toDoubleOrNull(map["offeredFare"])
        val isCustomOffer = map["isCustomOffer"] as? Boolean ?: false
        val minimumFare = toDoubleOrNull(map["minimumFare"])
        val promoCode = map["promoCode"] as? String
        val securityMap = map["security"] as? Map<*, *>
        val rideSecurity: RideSecurity? = if (securityMap == null) {
            null
        } else {
            // Codes are stringified, so a numeric 1234 becomes "1234" and a missing code becomes
            // "".
            val fullCode = securityMap["fullCode"]?.toString() ?: ""
            val userVisibleCode = securityMap["userVisibleCode"]?.toString() ?: ""
            val driverVisibleCode = securityMap["driverVisibleCode"]?.toString() ?: ""
            // both camelCase and snake_case keys are accepted
            val requiredUserDigits = (securityMap["requiredUserDigits"] ?: securityMap["required_user_digits"])?.toString() ?: ""
            val isVerified = securityMap["isVerified"] as? Boolean
                ?: (securityMap["is_verified"] as? Boolean ?: false)
            RideSecurity(fullCode, userVisibleCode, driverVisibleCode, requiredUserDigits, isVerified)
        }
        val tripMap = map["trip"] as? Map<*, *>
        val rideTripInfo: RideTripInfo? = if (tripMap == null) {
            null
        } else {
            val canStart = tripMap["canStart"] as? Boolean ?: false
            RideTripInfo(canStart, toDate(tripMap["startedAt"]), toDate(tripMap["endedAt"]))
        }
        val isUrgent = map["isUrgent"] as? Boolean ?: false
        val urgencyFee = toDoubleOrNull(map["urgencyFee"])
        val isAirportTaxi = map["isAirportTaxi"] as? Boolean ?: false
        val airportDirection = map["airportDirection"] as? String
        val scheduledPickupTime = toDate(map["scheduledPickupTime"])
        val airportCode = map["airportCode"] as? String
        val isIntercity = map["isIntercity"] as? Boolean ?: false
        val intercityFromCity = map["intercityFromCity"] as? String
        val intercityToCity = map["intercityToCity"] as? String
        val driverWorld = RideDocumentParser.parseDriverWorld(map["driverWorld"])
        val dispatchState = map["dispatchState"] as? String
        val dispatchWave = toIntOrNull(map["dispatchWave"])
        val dispatchRadiusKm = toDoubleOrNull(map["dispatchRadiusKm"])
        val lastOfferAt = toDate(map["lastOfferAt"])
        val offerExpiresAt = toDate(map["offerExpiresAt"])
        val offeredDriverId = map["offeredDriverId"] as? String
        val driverArrivedAt = toDate(map["driverArrivedAt"])
        val paymentMethodChangedAt = toDate(map["paymentMethodChangedAt"])
        val paymentConfirmedAt = toDate(map["paymentConfirmedAt"])
        val lastSpeedKph = toDoubleOrNull(map["lastSpeedKph"])
        val speedLimitKph = toDoubleOrNull(map["speedLimitKph"])
        val surgeMultiplier = toDoubleOrNull(map["surgeMultiplier"])
        val surgeSource = map["surgeSource"] as? String
        val pickupGeohash = map["pickupGeohash"] as? String
        val topBoxRecipientName = map["topBoxRecipientName"] as? String
        val topBoxRecipientPhone = map["topBoxRecipientPhone"] as? String
        val topBoxNotes = map["topBoxNotes"] as? String
        val topBoxFarePayer = map["topBoxFarePayer"] as? String
        val shareToken = map["shareToken"] as? String
        return RideRecordMapper.normalize(
            Ride(
                str, userId, driverId, geohash, pickupLocation, dropLocation, pickupCity,
                dropCity = dropCity,
                rideType = rideType,
                status = rideStatus,
                driver = driver,
                passenger = user,
                estimatedFare = estimatedFare,
                finalFare = finalFare,
                tollAmount = tollAmount,
                parkingOtherAmount = parkingOtherAmount,
                distance = distance,
                duration = duration,
                estimatedDuration = estimatedDuration,
                createdAt = createdAt,
                acceptedAt = acceptedAt,
                lastPassengerHornAt = lastPassengerHornAt,
                lastDriverHornAt = lastDriverHornAt,
                lastSpeedingAt = lastSpeedingAt,
                startedAt = startedAt,
                completedAt = completedAt,
                cancelledAt = cancelledAt,
                cancellationReason = cancellationReason,
                cancelledBy = cancellationSource,
                paymentMethod = paymentMethod,
                rating = rating,
                comment = comment,
                passengerRating = passengerRating,
                passengerComment = passengerComment,
                passengerRatingSkipped = passengerRatingSkipped,
                stopLocation = stopLocation,
                stopDuration = stopDuration,
                isRoundTrip = isRoundTrip,
                offeredFare = offeredFare,
                isCustomOffer = isCustomOffer,
                minimumFare = minimumFare,
                promoCode = promoCode,
                security = rideSecurity,
                trip = rideTripInfo,
                isUrgent = isUrgent,
                urgencyFee = urgencyFee,
                isAirportTaxi = isAirportTaxi,
                airportDirection = airportDirection,
                scheduledPickupTime = scheduledPickupTime,
                airportCode = airportCode,
                isIntercity = isIntercity,
                intercityFromCity = intercityFromCity,
                intercityToCity = intercityToCity,
                driverWorld = driverWorld,
                dispatchState = dispatchState,
                dispatchWave = dispatchWave,
                dispatchRadiusKm = dispatchRadiusKm,
                lastOfferAt = lastOfferAt,
                offerExpiresAt = offerExpiresAt,
                offeredDriverId = offeredDriverId,
                driverArrivedAt = driverArrivedAt,
                paymentMethodChangedAt = paymentMethodChangedAt,
                paymentConfirmedAt = paymentConfirmedAt,
                lastSpeedKph = lastSpeedKph,
                speedLimitKph = speedLimitKph,
                surgeMultiplier = surgeMultiplier,
                surgeSource = surgeSource,
                pickupGeohash = pickupGeohash,
                topBoxRecipientName = topBoxRecipientName,
                topBoxRecipientPhone = topBoxRecipientPhone,
                topBoxNotes = topBoxNotes,
                topBoxFarePayer = topBoxFarePayer,
                shareToken = shareToken
            )
        )
    }


    /**
     * Maps a server status value to RideStatus. The value is stringified, trimmed, stripped of
     * underscores and lowercased, so "DRIVER_ASSIGNED" and " driverAssigned " both become
     * "driverassigned". Hyphens are kept, so "in-progress" matches nothing.
     */
    @JvmStatic
    fun toRideStatus(obj: Any?): RideStatus {
        val trimmed = if (obj != null) obj.toString().trim() else null
        val lowerCase: String? = if (trimmed != null) {
            val withoutUnderscores = trimmed.replace("_", "", false)
            // Locale.ROOT keeps lowercasing independent of the device language; under a Turkish
            // locale, "I" would not become "i".
            val locale = Locale.ROOT
            RideDocumentParser.toLowerWithLocale(locale, "ROOT", withoutUnderscores, locale, "toLowerCase(...)")
        } else {
            null
        }
        if (lowerCase != null) {
            when (lowerCase) {
                "pending" -> return RideStatus.pending
                "request", "requested" -> return RideStatus.requested
                "searching", "offering" -> return RideStatus.searching
                "driverassigned", "assigned" -> return RideStatus.driverAssigned
                "driverarrived", "arrived" -> return RideStatus.driverArrived
                "started", "inprogress" -> return RideStatus.inProgress
                "completed", "complete" -> return RideStatus.completed
                "paymentrequested" -> return RideStatus.paymentRequested
                "paymentconfirmed" -> return RideStatus.paymentConfirmed
                "cancelled", "canceled", "cancel", "passengercancelled", "passengercanceled" -> return RideStatus.cancelled
            }
        }
        // Null, empty or blank input falls back to pending. Any other unmatched value throws
        // IllegalArgumentException instead of being read as pending, and toRide lets that
        // propagate.
        if (lowerCase != null && !lowerCase.isBlank()) {
            throw IllegalArgumentException("Unrecognized RideStatus '" + obj + "' — refusing to map to pending (EC-40)")
        }
        return RideStatus.pending
    }
}
