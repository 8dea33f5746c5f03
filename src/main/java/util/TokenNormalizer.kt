package util

import java.util.Locale

/** Reduces free text to a keyword token: lowercase letters and digits only ("Ride_Horn" gives "ridehorn"). */
object TokenNormalizer {
    fun compact(text: String): String =
        text.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
}
