/*
 * Wraps a provider-address lookup for one location and query as a suspend function, returning the
 * string, or null, that the presenter's resolveWithTimeout gives back.
 */
package app.places

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class ProviderLookupCoroutine(
    private val presenter: Geocoder2,
    private val location: LatLng,
    private val query: String
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // The scope argument is not used; the lookup runs inside resolveWithTimeout.
        return presenter.resolveWithTimeout { presenter.lookupProviderAddress(location, query) }
    }
}
