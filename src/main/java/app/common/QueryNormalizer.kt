package app.common

import app.payment.AddressNormalizer

/** The language code a geocode lookup is keyed and asked by (AddressNormalizer's rules). */
fun normalizeQuery(code: String?): String = AddressNormalizer.normalizeLanguageCode(code)
