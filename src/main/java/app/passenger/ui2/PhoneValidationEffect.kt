/*
 * When phone is non-null and not blank, normalizes countryCode with AddressNormalizer and passes
 * phone and that result to updatePreferredLanguage on a new UserRepository; a null or blank phone
 * does nothing.
 */
package app.passenger.ui2

import app.payment.AddressNormalizer
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

class PhoneValidationEffect(
    private val phone: String?,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val currentPhone = phone
        if (currentPhone != null && !currentPhone.isBlank()) {
            val preferredLanguage = AddressNormalizer.normalize(countryCode)
            UserRepository().updatePreferredLanguage(currentPhone, preferredLanguage)
        }
    }
}
