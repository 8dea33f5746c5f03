/*
 * Pairs an ISO country code with a dial code, with localized names resolved through DialCodes.
 */
package app.passenger.ui2

import java.util.Locale

data class CountryDialCode(
    val iso: String,
    @JvmField
    val dialCode: String
) {
    fun localizedName(locale: Locale): String {
        return DialCodes.getCountryName(iso, locale)
    }
}
