/*
 * Reverse-geocodes a coordinate by querying three providers at once, each wrapped in
 * resolveWithTimeout, and letting chooseBest pick one result. If the language uses Arabic script
 * but the chosen address has no Arabic characters, the three queries run again with "ar", and the
 * first address is the fallback. A non-blank answer is stored in the shared GeocodeCache under the
 * caller's key while holding the cache's lock.
 */
package app.places

import android.os.SystemClock
import app.ride2.GeocodeCache
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal object CoroutineLauncher {
  suspend fun Geocoder2.resolveCachedAddress(
    latLng: LatLng,
    lang: String,
    cacheKey: String,
  ): String? {
    // The scope returns only after all three deferred calls finish, so the wait is set by the
    // slowest of them.
    val fastPair = coroutineScope {
      val osmFast = async { resolveWithTimeout { reverseNominatim(latLng, lang) } }
      val googleFast = async { resolveWithTimeout { geocodeGoogle(latLng, lang) } }
      val photonFast = async { resolveWithTimeout { reversePhoton(latLng, lang) } }

      Triple(first = osmFast.await(), second = googleFast.await(), third = photonFast.await())
    }
    val fast = chooseBest(fastPair.first, fastPair.second, fastPair.third)

    // Example: for "ckb" and "Main St" the else branch queries again in Arabic. For "en" the
    // second test passes. A blank lang counts as Arabic script, so it also queries again.
    val out = if (lang.startsWith(prefix = "ar", ignoreCase = true)) {
      fast?.address
    } else if (
      fast != null &&
        !fast.address.isNullOrBlank() &&
        (!isArabicScriptLanguage(lang.trim().lowercase(Locale.ROOT)) || containsArabicScript(fast.address))
    ) {
      fast.address
    } else {
      // Arabic-script language without Arabic text in the result: query again in Arabic.
      val fastArPair = coroutineScope {
        val osmDeferred = async { resolveWithTimeout { reverseNominatim(latLng, "ar") } }
        val googleDeferred = async { resolveWithTimeout { geocodeGoogle(latLng, "ar") } }
        val photonDeferred = async { resolveWithTimeout { reversePhoton(latLng, "ar") } }

        Triple(
          first = osmDeferred.await(),
          second = googleDeferred.await(),
          third = photonDeferred.await(),
        )
      }
      val fastAr = chooseBest(
        fastArPair.first,
        fastArPair.second,
        fastArPair.third
      )?.address ?: fast?.address
      fastAr
    }

    // Null or blank results are not cached, so a later call queries the providers again.
    if (!out.isNullOrBlank()) {
      synchronized(GeocodeCache.cache) {
        GeocodeCache.cache[cacheKey] = CachedAddress(
          value = out,
          savedAtMs = SystemClock.elapsedRealtime(),
        )
      }
    }
    return out
  }

  // A blank language code counts as Arabic script.
  private fun isArabicScriptLanguage(code: String): Boolean =
    code.isBlank() ||
      code.startsWith("ar") ||
      code.startsWith("ckb") ||
      (code.startsWith("ku") && code.contains("arab")) ||
      (code.startsWith("kmr") && code.contains("arab"))

  /**
   * The ranges are the Unicode Arabic, Arabic Supplement and Arabic Extended-A blocks.
   */
  private fun containsArabicScript(text: String): Boolean =
    !text.isBlank() && text.any { ch ->
      ch in '\u0600'..'\u06FF' || ch in '\u0750'..'\u077F' || ch in '\u08A0'..'\u08FF'
    }
}
