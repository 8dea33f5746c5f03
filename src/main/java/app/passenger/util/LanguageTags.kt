package app.passenger.util

import app.payment.AddressNormalizer
import java.util.Locale

/** The app's language code for a tag ("system", "ar", "en", "ckb-Arab-IQ", "kmr-Arab-IQ"). */
fun normalizeLanguageTag(tag: String?): String = AddressNormalizer.normalizeLanguageCode(tag)

/** The language to ask the geocoder in: the app's, or the device's while the app follows the system. */
fun toGeocodingLanguage(tag: String): String = normalizeLanguageTag(tag).takeUnless { it == "system" } ?: Locale.getDefault().language
