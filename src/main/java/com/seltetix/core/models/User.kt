/*
 * Models a user account as read from and written to a Firestore document, holding identity and
 * contact details, wallet, debt and credit amounts with their limits, referral data, separate
 * account-level and rider-level suspension state, and flags for one-time bonus and reward grants.
 * Every constructor parameter has a default, so Kotlin generates the no-argument constructor that
 * Firestore's class mapping needs. Nullable fields default to null, lists to empty and counters
 * and amounts to zero. dateOfBirth and createdAt default to the moment the instance is built, not
 * to a stored value.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * With this annotation, Firestore skips document fields that have no matching property here
 * instead of logging a warning. The two Boolean properties whose names start with "is" carry
 * PropertyName on both getter and field. Bean-style naming would otherwise store isVerified under
 * "verified", so the annotations keep the key as "isVerified" in both directions, and likewise for
 * isProfileCompleted.
 */
@IgnoreExtraProperties
data class User(
    val id: String = "",
    val userNumericId: String? = null,
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val email: String? = null,
    val phoneNumber: String = "",
    val city: String = "",
    val dateOfBirth: Date = Date(),
    val profileImageURL: String? = null,
    val pendingProfileImageURL: String? = null,
    val profileImageStatus: String? = null,
    val profileImageRejectionReason: String? = null,
    val address: String? = null,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val walletBalance: Double = 0.0,
    val cashDebt: Double = 0.0,
    val cashDebtLimit: Double? = null,
    val driverCredit: Double = 0.0,
    val driverCreditLimit: Double? = null,
    val payoutZainCashMsisdn: String? = null,
    val commissionRate: Double? = null,
    val rating: Double? = null,
    val preferredLanguage: String = "ar",
    val preferredTheme: String = "system",
    val savedLocations: List<SavedLocation> = emptyList(),
    val createdAt: Date = Date(),
    val fcmToken: String? = null,
    val preferredRideCategoryId: String? = null,
    val serviceTypeIds: List<String> = emptyList(),
    val ridePriorities: List<String> = emptyList(),
    val profileCompletionResponses: List<ProfileCompletionResponse> = emptyList(),
    val age: Int? = null,
    @get:PropertyName("isProfileCompleted") @field:PropertyName("isProfileCompleted")
    val isProfileCompleted: Boolean = false,
    val occupation: String? = null,
    val referralCode: String? = null,
    val usedReferralCode: String? = null,
    val referredByUserId: String? = null,
    val referralSignupsCount: Int = 0,
    @get:PropertyName("isVerified") @field:PropertyName("isVerified")
    val isVerified: Boolean = false,
    val role: String = "User",
    val roles: List<String> = listOf("User"),
    val driverWorld: DriverWorld? = null,
    val driverWorlds: List<DriverWorld> = emptyList(),
    val approvalStatus: String? = null,
    val rejectionReason: String? = null,
    val accountStatus: String? = null,
    val accountFlags: List<String> = emptyList(),
    val accountSuspendedAt: Date? = null,
    val accountSuspendedReason: String? = null,
    val accountSuspendedReasonCode: String? = null,
    val accountSuspendedUntil: Date? = null,
    val suspensionCount: Int? = null,
    val riderAccountStatus: String? = null,
    val riderSuspendedAt: Date? = null,
    val riderSuspendedReason: String? = null,
    val riderSuspendedReasonCode: String? = null,
    val riderSuspendedUntil: Date? = null,
    val riderSuspensionCount: Int? = null,
    val rideRateLimit: RideRateLimit? = null,
    val rideCancelStats: RideCancelStats? = null,
    val trustedContacts: List<TrustedContact> = emptyList(),
    val acceptanceStats: AcceptanceStats? = null,
    val driverTier: String? = null,
    val initialBonusGranted: Boolean = false,
    val initialBonusAmount: Double? = null,
    val initialBonusGrantedAt: Date? = null,
    val profileCompletionRewardGranted: Boolean = false,
    val profileCompletionRewardAmount: Double? = null,
    val profileCompletionRewardGrantedAt: Date? = null
)
