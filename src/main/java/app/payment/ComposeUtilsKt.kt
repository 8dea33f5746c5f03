package app.payment

import app.ride2.IraqiCityResolver

/**
 * The shared helpers and screens the app calls as ComposeUtilsKt.X: from Kotlin by name, and from
 * Java as statics (with composer and flags for the composables), so each member is @JvmStatic.
 * Members are written from their callers as they come into the build.
 */
object ComposeUtilsKt {
    /** The city an address lies in (its governorate name), or the trimmed address when none is known. */
    @JvmStatic
    fun shortenAddress(address: String): String = IraqiCityResolver.resolveCityName(address)
}
