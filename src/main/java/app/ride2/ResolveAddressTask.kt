/*
 * After a 90 ms delay, reverse-geocodes location through GeocodeCache and ReverseGeocodeTask, then
 * reports an address and the location, falling back to coordinates when no address comes back.
 */
package app.ride2

import app.payment.AddressNormalizer
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class ResolveAddressTask(
    private val rawAddress: String,
    private val location: LatLng,
    private val onAddress: (String) -> Unit,
    private val onLocation: (LatLng) -> Unit,
    private val onDone: (Boolean) -> Unit,
    private val geocoder: Geocoder2,
) {

    suspend fun run() {
        try {
            delay(90)
            val lang = AddressNormalizer.normalize(rawAddress)
            val geocodeTask = ReverseGeocodeTask(geocoder, location, lang)
            val resolved = GeocodeCache.lookup(location, lang) { geocodeTask.run() }
            // A null or blank result becomes six-decimal coordinates, with Locale.US keeping a dot
            // separator; for example 33.3152, 44.3661 gives "33.315200, 44.366100".
            onAddress(
                resolved?.takeIf { it.isNotBlank() }
                    ?: String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude),
            )
            onLocation(location)
        } catch (_: CancellationException) {
            // Cancellation is swallowed; the done flag is still reset below.
        } finally {
            // Runs on success, on cancellation and on any other exception, which still propagates
            // afterwards.
            onDone(false)
        }
    }
}
