package app.passenger.ui2

import app.places.PlacesRepository
import com.google.android.gms.maps.model.LatLng

suspend fun resolveAndStore(
    loc: LatLng,
    current: String,
    scope: a0.k0_2,
    repository: PlacesRepository,
    target: a0.b0_2<String>,
) {
    // The resolved text replaces target's previous value, even when the lookup keeps current.
    target.value = LogisticsComposables.resolveAddressText(current, scope, repository, loc)
}
