package app.address

import java.util.Locale

private val plusCode = Regex("^[23456789CFGHJMPQRVWX]{2,8}\\+[23456789CFGHJMPQRVWX]*(\\s.*)?$", RegexOption.IGNORE_CASE)
private val coordinates = Regex("^-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?$")

/**
 * Trims each part of an address (split on ',' and the Arabic comma), collapses its spaces, and
 * drops blank parts and parts already given, e.g. " A ,  B  B,,A" gives "A, B B".
 */
fun normalizeAddress(address: String): String =
    address.split(',', '\u060c')
        .map { it.trim().replace(Regex("\\s+"), " ") }
        .filter { it.isNotBlank() }
        .distinct()
        .joinToString(", ")

// A road name that names no road: blank, or the "unnamed road" label of the geocoders.
fun isUnusableRoadName(name: String): Boolean {
    val text = name.trim().lowercase(Locale.ROOT)
    return text.isBlank() || text == "unnamed road" || text == "طريق بدون اسم"
}

// An address that names no place: blank, a plus code, bare coordinates or an unnamed road.
fun isUnusableAddress(address: String): Boolean {
    val text = address.trim()
    return text.isBlank() || plusCode.matches(text) || coordinates.matches(text) || isUnusableRoadName(text)
}
