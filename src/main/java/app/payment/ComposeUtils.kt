package app.payment

import app.ride2.IraqiCityResolver

/** The city an address lies in (its governorate name), or the trimmed address when none is known. */
fun shortenAddress(address: String): String = IraqiCityResolver.resolveCityName(address)
