/*
 * Maps a ride's security codes and verification flag to Firestore fields with fixed names. The two
 * alias properties share the backing values of the digits and verified fields. As a result,
 * snake_case documents load into the same object, saving writes both spellings, and a document
 * holding both spellings keeps whichever setter runs last.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Unknown stored fields are ignored without warnings.
 */
@IgnoreExtraProperties
data class RideSecurity(
    @get:PropertyName("fullCode") @set:PropertyName("fullCode") var fullCode: String = "",
    @get:PropertyName("userVisibleCode") @set:PropertyName("userVisibleCode") var userVisibleCode: String = "",
    @get:PropertyName("driverVisibleCode") @set:PropertyName("driverVisibleCode") var driverVisibleCode: String = "",
    @get:PropertyName("requiredUserDigits") @set:PropertyName("requiredUserDigits") var requiredUserDigits: String = "",
    @get:PropertyName("isVerified") @set:PropertyName("isVerified") var isVerified: Boolean = false
) {
    // Snake_case alias of requiredUserDigits for stored documents
    @get:PropertyName("required_user_digits")
    @set:PropertyName("required_user_digits")
    var requiredUserDigits_alias: String
        get() = requiredUserDigits
        set(value) { requiredUserDigits = value }

    // Snake_case alias of isVerified for stored documents
    @get:PropertyName("is_verified")
    @set:PropertyName("is_verified")
    var isVerified_alias: Boolean
        get() = isVerified
        set(value) { isVerified = value }
}
