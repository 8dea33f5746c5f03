/*
 * Stores in target whatever LogisticsComposables.resolveAddressText returns for current, scope,
 * repository and loc.
 */
package app.passenger.ui2

import app.places.PlacesRepository
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.MutableState

suspend fun resolveAndStore(
    loc: LatLng,
    current: String,
    scope: MutableState<Any?>,
    repository: PlacesRepository,
    target: MutableState<String>,
) {
    target.value = LogisticsComposables.resolveAddressText(current, scope, repository, loc)
}
