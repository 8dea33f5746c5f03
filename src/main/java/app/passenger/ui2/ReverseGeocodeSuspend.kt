package app.passenger.ui2

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the distinct, non-empty locality, sub-admin and admin area names of a point;
 * an empty list when nothing is found or the lookup fails.
 */
internal class ReverseGeocodeSuspend(
    private val offersFetched: Context,
    private val offerCount: LatLng
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        // Any geocoder failure, such as an IO error or no backend, gives an empty list instead of
        // an exception.
        return runCatching {
            val geocoder = Geocoder(offersFetched, Locale.getDefault())
            // Only the first match is used.
            val results = geocoder.getFromLocation(offerCount.latitude, offerCount.longitude, 1)
            val address = results?.firstOrNull()
            address?.let {
                // Duplicates are removed after trimming, so a city that is also its own admin area
                // appears once.
                listOfNotNull(it.locality, it.subAdminArea, it.adminArea)
                    .map { v -> v.trim() }
                    .filter { v -> v.isNotEmpty() }
                    .distinct()
            } ?: emptyList()
        }.getOrDefault(emptyList())
    }
}
