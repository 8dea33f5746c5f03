package app.util

import app.parsing.RideDocumentParser
import com.google.firebase.Timestamp
import com.seltetix.core.models.AcceptanceStats
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.ProfileCompletionQuestionType
import com.seltetix.core.models.ProfileCompletionResponse
import com.seltetix.core.models.RideCancelStats
import com.seltetix.core.models.RideRateLimit
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TrustedContact
import com.seltetix.core.models.User
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Date
import java.util.Locale

/** Reads a user document's raw map into the User model. */
object ClockUtils {
    /** The client's clock now, as the creation time of a document built here. */
    fun currentTimestamp(): Date = Date()

    /**
     * Matching trims the input and ignores case. Both "passenger" and "user" map to "User", and
     * anything else gives null so callers can drop it.
     */
    fun toRoleName(value: Any?): String? {
        val raw = value?.toString()?.trim()?.lowercase(Locale.ROOT) ?: return null
        return when (raw) {
            "admin" -> "Admin"
            "driver" -> "Driver"
            "passenger", "user" -> "User"
            else -> null
        }
    }

    /**
     * A Number is read as epoch milliseconds, and a fractional value is truncated by toLong.
     */
    fun toDate(value: Any?): Date? = when (value) {
        is Date      -> value
        is Timestamp -> value.toDate()
        is Number    -> Date(value.toLong())
        else         -> null
    }

    fun parseUser(id: String, raw: Map<String, Any?>): User {
        val rolesRaw = raw["roles"]
        val roleRaw = raw["role"]
        val rolesFromArray = (rolesRaw as? List<*>)
            ?.mapNotNull { toRoleName(it) }
            ?: emptyList()
        val singleRole = toRoleName(roleRaw)
        // The single role is added first, so it becomes role. distinct() keeps the first
        // occurrence, and an empty result becomes a single "User" role.
        val normalizedRoles = buildList {
            if (singleRole != null) add(singleRole)
            addAll(rolesFromArray)
        }.let { if (it.isEmpty()) listOf("User") else it.distinct() }

        val rolesList = (raw["driverWorlds"] as? List<*>)
            ?.mapNotNull { RideDocumentParser.parseDriverWorld(it) }
            ?: emptyList()
        val singleWorld = RideDocumentParser.parseDriverWorld(raw["driverWorld"])
        // Worlds follow the same ordering as roles, but an empty list stays empty and driverWorld
        // ends up null.
        val workerWorlds = buildList {
            if (singleWorld != null) add(singleWorld)
            addAll(rolesList)
        }.distinct()

        // A blank id argument falls back to the map's id field, then to an empty string.
        val resolvedId = id.ifBlank { raw["id"] as? String ?: "" }
        // Missing or wrong-typed fields fall back to defaults instead of throwing. Absent dates
        // such as dateOfBirth and createdAt become the current time, and non-numeric amounts
        // become 0.0 or null depending on the field.
        return User(
            id                = resolvedId,
            userNumericId     = raw["userNumericId"] as? String,
            firstName         = raw["firstName"] as? String ?: "",
            middleName        = raw["middleName"] as? String ?: "",
            lastName          = raw["lastName"] as? String ?: "",
            email             = raw["email"] as? String,
            phoneNumber       = raw["phoneNumber"] as? String ?: "",
            city              = raw["city"] as? String ?: "",
            dateOfBirth       = toDate(raw["dateOfBirth"]) ?: Date(),
            profileImageURL   = raw["profileImageURL"] as? String,
            pendingProfileImageURL = raw["pendingProfileImageURL"] as? String,
            profileImageStatus = raw["profileImageStatus"] as? String,
            profileImageRejectionReason = raw["profileImageRejectionReason"] as? String,
            address           = raw["address"] as? String,
            paymentMethods    = (raw["paymentMethods"] as? List<*>)
                ?.mapNotNull { RideDocumentParser.toPaymentMethod(it) } ?: emptyList(),
            walletBalance     = asDouble(raw["walletBalance"]),
            cashDebt          = asDouble(raw["cashDebt"]),
            cashDebtLimit     = asDoubleOrNull(raw["cashDebtLimit"]),
            driverCredit      = asDouble(raw["driverCredit"]),
            driverCreditLimit = asDoubleOrNull(raw["driverCreditLimit"]),
            payoutZainCashMsisdn = raw["payoutZainCashMsisdn"] as? String,
            commissionRate    = asDoubleOrNull(raw["commissionRate"]),
            rating            = asDoubleOrNull(raw["rating"]),
            preferredLanguage = raw["preferredLanguage"] as? String ?: "ar",
            preferredTheme    = raw["preferredTheme"] as? String ?: "system",
            savedLocations    = (raw["savedLocations"] as? List<*>)
                ?.mapNotNull { item ->
                    val m = item as? Map<*, *> ?: return@mapNotNull null
                    // Entries that are not maps are dropped, not defaulted.
                    SavedLocation(
                        id = m["id"] as? String ?: "",
                        title = m["title"] as? String ?: "",
                        location = (m["location"] as? Map<*, *>)?.let { sl ->
                            val coordMap = sl["coordinate"] as? Map<*, *>
                            // A location map without a coordinate map still yields a Location at
                            // 0.0, 0.0. Only a missing location map gives null.
                            Location(
                                id = sl["id"] as? String ?: "",
                                address = sl["address"] as? String ?: "",
                                coordinate = Coordinate(
                                    latitude = asDouble(coordMap?.get("latitude")),
                                    longitude = asDouble(coordMap?.get("longitude")),
                                ),
                                timestamp = toDate(sl["timestamp"]) ?: Date(),
                            )
                        },
                        icon = m["icon"] as? String ?: "other",
                    )
                } ?: emptyList(),
            createdAt         = toDate(raw["createdAt"]) ?: Date(),
            fcmToken          = raw["fcmToken"] as? String,
            preferredRideCategoryId = raw["preferredRideCategoryId"] as? String,
            serviceTypeIds    = (raw["serviceTypeIds"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList(),
            ridePriorities    = (raw["ridePriorities"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList(),
            profileCompletionResponses = (raw["profileCompletionResponses"] as? List<*>)
                ?.mapNotNull { rawResponse ->
                    val response = rawResponse as? Map<*, *> ?: return@mapNotNull null
                    val questionTypeRaw = response["questionType"] as? String
                    val questionType = questionTypeRaw?.let {
                        // An unknown or differently cased questionType makes valueOf throw.
                        // runCatching absorbs that, and the value falls back to single_select.
                        runCatching { ProfileCompletionQuestionType.valueOf(it) }.getOrNull()
                    } ?: ProfileCompletionQuestionType.single_select
                    ProfileCompletionResponse(
                        questionId = response["questionId"] as? String ?: "",
                        questionKey = response["questionKey"] as? String ?: "",
                        questionTitle = response["questionTitle"] as? String ?: "",
                        questionType = questionType,
                        answers = (response["answers"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList(),
                        answerLabels = (response["answerLabels"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList(),
                    )
                } ?: emptyList(),
            age               = asIntOrNull(raw["age"]),
            isProfileCompleted = raw["isProfileCompleted"] as? Boolean ?: false,
            occupation        = raw["occupation"] as? String,
            referralCode      = raw["referralCode"] as? String,
            usedReferralCode  = raw["usedReferralCode"] as? String,
            referredByUserId  = raw["referredByUserId"] as? String,
            referralSignupsCount = asIntOrNull(raw["referralSignupsCount"])?.toInt() ?: 0,
            isVerified        = raw["isVerified"] as? Boolean ?: false,
            role              = normalizedRoles.firstOrNull() ?: "User",
            roles             = normalizedRoles,
            driverWorld       = workerWorlds.firstOrNull(),
            driverWorlds      = workerWorlds,
            approvalStatus    = (raw["approvalStatus"] as? String)?.lowercase(),
            rejectionReason   = raw["rejectionReason"] as? String,
            accountStatus     = raw["accountStatus"] as? String,
            accountFlags      = (raw["accountFlags"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList(),
            accountSuspendedAt = toDate(raw["accountSuspendedAt"]),
            accountSuspendedReason = raw["accountSuspendedReason"] as? String,
            accountSuspendedReasonCode = raw["accountSuspendedReasonCode"] as? String,
            accountSuspendedUntil = toDate(raw["accountSuspendedUntil"]),
            suspensionCount = (raw["suspensionCount"] as? Number)?.toInt(),
            riderAccountStatus = raw["riderAccountStatus"] as? String,
            riderSuspendedAt = toDate(raw["riderSuspendedAt"]),
            riderSuspendedReason = raw["riderSuspendedReason"] as? String,
            riderSuspendedReasonCode = raw["riderSuspendedReasonCode"] as? String,
            riderSuspendedUntil = toDate(raw["riderSuspendedUntil"]),
            riderSuspensionCount = (raw["riderSuspensionCount"] as? Number)?.toInt(),
            rideRateLimit     = (raw["rideRateLimit"] as? Map<*, *>)?.let { m ->
                RideRateLimit(
                    maxRequests = asIntOrNull(m["maxRequests"])?.toInt() ?: 0,
                    windowMinutes = asIntOrNull(m["windowMinutes"])?.toInt() ?: 0,
                    blockedUntil = toDate(m["blockedUntil"]),
                )
            },
            rideCancelStats   = (raw["rideCancelStats"] as? Map<*, *>)?.let { m ->
                RideCancelStats(
                    count = asIntOrNull(m["count"])?.toInt() ?: 0,
                    windowHours = asIntOrNull(m["windowHours"])?.toInt() ?: 0,
                    blockedUntil = toDate(m["blockedUntil"]),
                )
            },
            trustedContacts   = (raw["trustedContacts"] as? List<*>)?.mapNotNull { t ->
                val m = t as? Map<*, *> ?: return@mapNotNull null
                // Entries that are not maps are dropped. Missing strings become empty, except
                // relationship, which stays null.
                TrustedContact(
                    id = m["id"] as? String ?: "",
                    name = m["name"] as? String ?: "",
                    phone = m["phone"] as? String ?: "",
                    relationship = m["relationship"] as? String,
                )
            } ?: emptyList(),
            acceptanceStats   = (raw["acceptanceStats"] as? Map<*, *>)?.let { m ->
                AcceptanceStats(
                    offers  = asIntOrNull(m["offers"])?.toInt()  ?: 0,
                    accepts = asIntOrNull(m["accepts"])?.toInt() ?: 0,
                    declines = asIntOrNull(m["declines"])?.toInt() ?: 0,
                    expires = asIntOrNull(m["expires"])?.toInt() ?: 0,
                )
            },
            driverTier        = raw["driverTier"] as? String,
            initialBonusGranted = raw["initialBonusGranted"] as? Boolean ?: false,
            initialBonusAmount = asDoubleOrNull(raw["initialBonusAmount"]),
            initialBonusGrantedAt = toDate(raw["initialBonusGrantedAt"]),
            profileCompletionRewardGranted = raw["profileCompletionRewardGranted"] as? Boolean ?: false,
            profileCompletionRewardAmount = asDoubleOrNull(raw["profileCompletionRewardAmount"]),
            profileCompletionRewardGrantedAt = toDate(raw["profileCompletionRewardGrantedAt"]),
        )
    }

    /**
     * Other types, including Short, Byte and numeric strings, give 0.0.
     */
    fun asDouble(value: Any?): Double = when (value) {
        is Double -> value
        is Long -> value.toDouble()
        is Int -> value.toDouble()
        is Float -> value.toDouble()
        else -> 0.0
    }

    fun asDoubleOrNull(value: Any?): Double? = when (value) {
        is Double -> value
        is Long -> value.toDouble()
        is Int -> value.toDouble()
        is Float -> value.toDouble()
        else -> null
    }

    /**
     * Doubles are truncated toward zero, so 4.9 becomes 4 and -4.9 becomes -4. Out-of-range
     * doubles clamp to the Int limits, and a Long keeps only its low 32 bits.
     */
    fun asIntOrNull(value: Any?): Int? = when (value) {
        is Int -> value
        is Long -> value.toInt()
        is Double -> value.toInt()
        is Float -> value.toInt()
        else -> null
    }

    @JvmStatic fun shareIcon(): ImageVector = Icons.Filled.Share
}
