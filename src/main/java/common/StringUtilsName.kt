package common

/** app.payment.StringUtils under the name the screens of this package import. */
typealias StringUtils = app.payment.StringUtils

/** A language code in the form the geocoders take (AddressNormalizer.normalize). */
fun normalize(code: String?): String = app.payment.AddressNormalizer.normalize(code)
