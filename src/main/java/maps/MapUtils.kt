package maps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.LocationRole
import app.passenger.ui2.PlacePrediction
import app.passenger.ui2.PlaceResult
import app.passenger.ui2.PlaceSearchCoroutine
import app.passenger.ui2.StopType
import app.places.PlacesClient
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import app.passenger.ui2.ThemeKeys
import app.passenger.ui2.showPassengerMap
import app.places.Geocoder2
import app.ride2.GeoUtils
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

/**
 * The map screens and map helpers the screens call as MapUtils.X (static from Java, with the
 * composer and flags). Its other import names (app.maps, app.ridelayout, RideLayout, T0, ...) are
 * typealiases of this object.
 */
object MapUtils {
    /** Edit profile (profile/edit), which the graph's ScreenRoute 10 calls under this name. */
    @JvmStatic
    @Composable
    fun MapScreen(onFinished: () -> Unit) = app.passenger.ui2.ProfileEditScreen(onFinished)


    /**
     * The home tab: the map with the pickup at the device's position (named by its reverse-geocoded
     * address) and the drop the user picks. [onOpenChat] opens a ride's chat, [onOpenAio] the aio
     * tab and [onNavigate] any route of the app's graph.
     */
    @JvmStatic
    @Composable
    fun MapScreen(onOpenChat: (String) -> Unit, onOpenAio: () -> Unit, onNavigate: (String) -> Unit, isIntercity: Boolean) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val palette = LocalPassengerPalette.current
        val geocoder = remember { Geocoder2(mapsApiKey(context)) }
        val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
        val pickup = remember { mutableStateOf<LatLng?>(null) }
        val pickupAddress = remember { mutableStateOf("") }
        val drop = remember { mutableStateOf<LatLng?>(null) }
        val dropAddress = remember { mutableStateOf("") }
        val picking = remember { mutableStateOf(StopType.Pickup) }
        val placesClient = remember { PlacesClient(mapsApiKey(context)) }
        val searchRole = remember { mutableStateOf<LocationRole?>(LocationRole.DROP) }
        val query = remember { mutableStateOf("") }
        val results = remember { mutableStateOf<List<PlacePrediction>>(emptyList()) }
        val sessionToken = remember { mutableStateOf<Any?>(java.util.UUID.randomUUID().toString()) }
        val current = remember { mutableStateOf<LatLng?>(null) }
        val hasPermission = remember(context) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        // A point becomes the pickup or the drop, whichever is being picked, and its address is
        // looked up in the app's language.
        val setPoint = { point: LatLng, kind: StopType ->
            val target = if (kind == StopType.Dropoff) drop to dropAddress else pickup to pickupAddress
            target.first.value = point
            scope.launch {
                target.second.value = geocoder.lookupCachedAddress(point, ThemeKeys.arabicKey.value).orEmpty()
            }
            Unit
        }
        LaunchedEffect(hasPermission) {
            GeoUtils.requestCurrentLocation(context, locationClient, hasPermission) { point ->
                current.value = point
                if (point != null) setPoint(point, StopType.Pickup)
            }
        }
        LaunchedEffect(query.value) {
            PlaceSearchCoroutine(placesClient, searchRole, query, results, pickup, drop, current, sessionToken).search()
        }
        // A chosen prediction is looked up for its coordinates, then becomes the drop under its
        // name (its address where it has no name).
        val choose = { place: PlaceResult ->
            scope.launch {
                val resolved = if (place.latitude == 0.0 && place.longitude == 0.0) {
                    runCatching { placesClient.fetchPlaceDetails(place.placeId, ThemeKeys.arabicKey.value) }.getOrNull()
                } else place
                if (resolved != null) {
                    drop.value = LatLng(resolved.latitude, resolved.longitude)
                    dropAddress.value = resolved.name.ifBlank { resolved.address }
                    query.value = ""
                }
            }
            Unit
        }
        Box(Modifier.fillMaxSize()) {
            showPassengerMap(
                modifier = Modifier.fillMaxSize(),
                origin = pickup.value,
                destination = drop.value,
                pickup = pickup.value,
                dropoff = drop.value,
                pickMode = true,
                pinType = picking.value,
                showUserLocation = hasPermission,
                onMapClick = { point -> setPoint(point, picking.value) },
                onPick = { point -> setPoint(point, picking.value) },
            )
            Column(
                Modifier.statusBarsPadding().padding(16.dp).fillMaxWidth()
                    .background(palette.card, RoundedCornerShape(16.dp)).padding(16.dp)
            ) {
                Text(stringResource(R.string.passenger_current_location), color = palette.textSecondary, style = MaterialTheme.typography.labelMedium)
                Text(pickupAddress.value.ifBlank { stringResource(R.string.passenger_location_loading) }, color = palette.textPrimary)
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    placeholder = { Text(stringResource(R.string.passenger_aio_where_to)) },
                    singleLine = true,
                )
                if (dropAddress.value.isNotBlank()) Text(dropAddress.value, color = palette.textPrimary, modifier = Modifier.padding(top = 8.dp))
                for (place in results.value) {
                    Column(Modifier.fillMaxWidth().clickable { choose(place) }.padding(vertical = 8.dp)) {
                        Text(place.name, color = palette.textPrimary)
                        Text(place.address, color = palette.textSecondary, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    /** The maps key of the manifest's meta-data, or "" when it has none. */
    fun mapsApiKey(context: android.content.Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.geo.API_KEY") ?: ""
    } catch (_: Exception) { "" }
}
