/*
 * Runs the tuk-tuk booking flow in Compose. One screen composable keeps all of its state in
 * remembered MutableStates and shows one of three views: a full-screen map picker while pickMode
 * is non-null, a ride-selection sheet once both points exist, or a fallback form. Confirmed pickup
 * and dropoff points set a city id. That city id drives a zone check through TukTukZoneRepository
 * and a fare lookup in the loaded pricing config, and both use the zone test and haversine
 * distance defined here. Reverse geocoding goes through ReverseGeocodeCache, which is cleared when
 * the screen first composes. Submitting runs local checks in validateAndRequestRide and then
 * launches the repository call that creates the ride, with isBooking set while that call runs.
 */
package app.passenger.ui2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TukTukAvailabilityMode
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.TukTukPricingData
import com.seltetix.core.models.TukTukZone
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import components.AssistantButton
import components.CircleIconButton
import components.LocationConfirmCard
import components.RideSelectionSheet
import components.SavedLocationsSheet
import components.normalizeLanguageCode
import components.rememberVoiceSearch
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import data.TukTukZoneRepository
import app.ride.UserRepository
import geo.CityResolver
import geo.ReverseGeocodeCache
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import maps.GeocodingClient
import maps.PlaceSuggestion
import maps.PlacesSearchClient
import theme.AppTheme
import widgets.LocationSearchBar
import widgets.rememberAssistantBarState
import widgets.rememberShimmerBrush

// Whether tuk-tuk service is offered at the given location
fun isAvailableAt(pricingData: TukTukPricingData, location: LatLng): Boolean {
    // The result depends on availabilityMode. none blocks every point, all allows every point, and
    // zones requires the point to fall inside at least one active zone. A zone whose shape data
    // for its own type is null counts as not containing the point.
    return when (pricingData.availabilityMode) {
        TukTukAvailabilityMode.none -> false
        TukTukAvailabilityMode.all -> true
        TukTukAvailabilityMode.zones -> {
            val activeZones = pricingData.zones.filter { it.isActive }
            // In zones mode with no active zone, service is off everywhere. any() over an empty
            // list would also give false, so this line only exits early.
            if (activeZones.isEmpty()) return false
            activeZones.any { zone ->
                when (zone.type) {
                    TukTukZone.ZoneType.circle -> {
                        val circle = zone.circle ?: return@any false
                        // Circle test: the haversine distance in kilometres is converted to metres
                        // and compared with the radius, with the boundary counted as inside.
                        // Example: centre (0, 0) and point (0, 0.001) are about 0.111 km apart, or
                        // 111 m, so the point is inside a 150 m radius.
                        val distMeters = distanceKm(
                            from = LatLng(circle.center.latitude, circle.center.longitude),
                            to = location
                        ) * 1000.0
                        distMeters <= circle.radiusMeters
                    }
                    TukTukZone.ZoneType.rectangle -> {
                        val rect = zone.rectangle ?: return@any false
                        // The corners are normalised with min/max, so the test still works if the
                        // stored southWest and northEast are swapped. Both ranges are inclusive,
                        // so a point on an edge is inside.
                        val minLat = minOf(rect.southWest.latitude, rect.northEast.latitude)
                        val maxLat = maxOf(rect.southWest.latitude, rect.northEast.latitude)
                        val minLng = minOf(rect.southWest.longitude, rect.northEast.longitude)
                        val maxLng = maxOf(rect.southWest.longitude, rect.northEast.longitude)
                        location.latitude in minLat..maxLat && location.longitude in minLng..maxLng
                    }
                    TukTukZone.ZoneType.polygon -> {
                        val coords = zone.polygon ?: return@any false
                        // Fewer than three vertices cannot enclose an area, so such a zone never
                        // matches.
                        if (coords.size < 3) return@any false
                        // Ray casting; the tiny epsilon avoids division by zero on horizontal edges
                        var inside = false
                        // j trails i by one vertex and starts at the last vertex, so the first
                        // edge tested closes the polygon from its last point back to its first.
                        var j = coords.size - 1
                        for (i in coords.indices) {
                            val xi = coords[i].longitude
                            val yi = coords[i].latitude
                            val xj = coords[j].longitude
                            val yj = coords[j].latitude
                            // Longitude is treated as x and latitude as y on a flat plane. An edge
                            // counts when it straddles the point's latitude and the point lies
                            // west of where the edge crosses that latitude. Example: unit square
                            // (0,0)-(1,1) and point (0.5, 0.5): only the edge at longitude 1 lies
                            // east of the point, giving one toggle, so the point is inside. The
                            // strict > comparisons count a vertex that sits exactly on the point's
                            // latitude once, not twice.
                            val intersect = ((yi > location.latitude) != (yj > location.latitude)) &&
                                (location.longitude < (xj - xi) * (location.latitude - yi) / ((yj - yi) + 1e-12) + xi)
                            if (intersect) inside = !inside
                            j = i
                        }
                        inside
                    }
                }
            }
        }
    }
}

// Great-circle distance in kilometres (haversine)
fun distanceKm(from: LatLng, to: LatLng): Double {
    // Haversine formula. Example: two points one degree of latitude apart give dLat ≈ 0.01745 rad,
    // a ≈ 7.6e-5 and c ≈ 0.01745, so the result is about 111.2 km.
    val dLat = Math.toRadians(to.latitude - from.latitude)
    val dLng = Math.toRadians(to.longitude - from.longitude)
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    // 6371 is the mean Earth radius in kilometres, so the result is in km. Callers multiply by
    // 1000 when they need metres.
    return 6371.0 * c
}

// Outlined card showing a single message
@Composable
fun showLabel(text: String) {
    // Used for the unavailable-city and unavailable-area notices and for any non-blank booking
    // error on the fallback form.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        border = BorderStroke(1.dp, AppTheme.colors.border)
    ) {
        Text(text = text, modifier = Modifier.padding(16.dp))
    }
}

/**
 * Every lastLocation call in this screen runs only after hasLocationPermission has been checked,
 * which is why the MissingPermission lint is suppressed here.
 */
@SuppressLint("MissingPermission")
@Composable
fun TukTukBookingScreen(
    onBack: () -> Unit,
    onOpenAssistant: ((String) -> Unit)?,
    onBooked: (Any?) -> Unit
) {
    val isDark = AppTheme.colors.isDark
    val rideRepository = remember { RideRepository() }
    val userRepository = remember { UserRepository() }
    val pricingConfigRepository = remember { PricingConfigRepository() }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // This is read on every composition. When no user is signed in it is null, and submitting then
    // does nothing and shows no error, because both submitBooking and validateAndRequestRide
    // require it.
    val userId = FirebaseAuth.getInstance().currentUser?.uid
    val context = LocalContext.current
    // The maps key is read once from the manifest meta-data. Missing meta-data or a failed lookup
    // yields an empty string, which is then passed to both the geocoding and the places clients.
    val apiKey = remember {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ai.metaData?.getString("com.google.android.geo.API_KEY") ?: ""
        } catch (_: Exception) { "" }
    }
    val geocoder = remember { GeocodingClient(apiKey) }
    val placesClient = remember { PlacesSearchClient(apiKey) }
    // Its value is read inside effects and resolveAddress. Because it is also a key of the
    // autocomplete effect, a language change reruns the suggestions.
    val language = AppLanguage.state
    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }

    // These strings are resolved during composition because the callbacks and the non-composable
    // validateAndRequestRide cannot call stringResource themselves.
    val title = stringResource(R.string.passenger_tuktuk_title)
    val errorLocations = stringResource(R.string.passenger_tuktuk_error_locations)
    val estimatedPriceLabel = stringResource(R.string.passenger_logistics_estimated_price)
    val priceUnavailable = stringResource(R.string.passenger_price_unavailable)
    val unavailableCity = stringResource(R.string.passenger_tuktuk_unavailable_city)
    val unavailableArea = stringResource(R.string.passenger_tuktuk_unavailable_area)
    val minDistance = stringResource(R.string.passenger_tuktuk_min_distance)
    val pickupLabel = stringResource(R.string.passenger_tuktuk_pickup)
    val currentLocationLabel = stringResource(R.string.passenger_current_location)

    // The reverse-geocode cache is emptied once each time this screen enters composition.
    LaunchedEffect(Unit) {
        ReverseGeocodeCache.clear()
    }

    val pickupAddress = remember { mutableStateOf("") }
    val dropoffAddress = remember { mutableStateOf("") }
    val pickup = remember { mutableStateOf<LatLng?>(null) }
    val dropoff = remember { mutableStateOf<LatLng?>(null) }
    // The city is taken from the confirmed pickup address text first, with the coordinates as the
    // fallback. It is recomputed when either changes, and it stays null until a pickup is
    // confirmed or when neither lookup matches. A null city keeps canBook false.
    val cityId = remember(pickupAddress.value, pickup.value) {
        CityResolver.cityFromAddress(pickupAddress.value)
            ?: CityResolver.cityFromCoordinates(pickup.value?.latitude, pickup.value?.longitude)
    }
    val riderNote = remember { mutableStateOf("") }
    val isBooking = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The screen starts in pickup mode, so the first thing the user sees is the map picker.
    val pickMode = remember { mutableStateOf<LocationPickMode?>(LocationPickMode.Pickup) }
    val pricingConfig = remember { mutableStateOf<TukTukPricingConfig?>(null) }
    val user = remember { mutableStateOf<User?>(null) }
    val currencyCode = remember { mutableStateOf("") }
    // isCityAvailable stays false until the pricing config has loaded and holds an entry for
    // cityId. isAreaAvailable starts true, so nothing is blocked before the first check.
    val isCityAvailable = remember { mutableStateOf(false) }
    val isAreaAvailable = remember { mutableStateOf(true) }
    val zoneRepository = remember { TukTukZoneRepository() }

    // Zone check for the pickup point; reset whenever the pickup or the city changes
    val zoneAvailable = remember(pickup.value?.toString(), cityId) { mutableStateOf<Boolean?>(null) }
    // The effect is keyed on the string form of the pickup, so a new LatLng with the same
    // coordinates does not restart it. A null result from the repository leaves zoneAvailable
    // null, and canBook treats null as not blocking, since it only rejects false.
    LaunchedEffect(pickup.value?.toString(), cityId) {
        val location = pickup.value
        // Exiting here leaves the freshly reset null in place.
        if (cityId == null || location == null) return@LaunchedEffect
        val data = zoneRepository.getPricingData(cityId)
        zoneAvailable.value = data?.let { isAvailableAt(it, location) }
    }

    val price = remember { mutableStateOf<Double?>(null) }
    val paymentType = remember { mutableStateOf(PaymentType.cash) }
    // The pin is the point being edited on the map. It only becomes pickup or dropoff when
    // onConfirm copies it over.
    val pinLatLng = remember { mutableStateOf<LatLng?>(null) }
    val pinAddress = remember { mutableStateOf("") }
    val currentLocation = remember { mutableStateOf<LatLng?>(null) }
    // This marks a camera move caused by picking a suggestion or saved location. The next
    // camera-idle at exactly that point then keeps the known address instead of reverse-geocoding
    // it again.
    val programmaticTarget = remember { mutableStateOf<LatLng?>(null) }
    val isResolving = remember { mutableStateOf(false) }
    // This holds the reverse geocode that is in flight, so a newer camera move or selection can
    // cancel it before a stale address lands in pinAddress.
    val geocodeJob = remember { mutableStateOf<Job?>(null) }
    val searchQuery = remember { mutableStateOf("") }
    val suggestions = remember { mutableStateOf<List<PlaceSuggestion>>(emptyList()) }

    val backgroundColors = if (isDark) {
        listOf(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f)
        )
    } else {
        listOf(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surface.copy(alpha = 0.55f)
        )
    }
    val backgroundBrush = Brush.verticalGradient(backgroundColors)
    val highlightBrush = rememberShimmerBrush(
        listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), Color.Transparent)
    )

    // Permission is checked once per context, and fine or coarse permission is enough. Because the
    // only key is context, a permission granted later while the screen stays composed is not seen
    // here.
    val hasLocationPermission = remember(context) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    // Switching between picking the pickup and picking the dropoff clears any half-typed search
    // and its suggestions.
    LaunchedEffect(pickMode.value) {
        searchQuery.value = ""
        suggestions.value = emptyList()
    }

    // The effect restarts on every keystroke, pin move or language change, and the restart cancels
    // the previous autocomplete call. Results are biased toward the pin, else the pickup, else the
    // dropoff, and a blank query or a closed picker clears them.
    LaunchedEffect(pickMode.value, searchQuery.value, pinLatLng.value, language.value) {
        val query = searchQuery.value
        if (pickMode.value == null || query.isBlank()) {
            suggestions.value = emptyList()
        } else {
            suggestions.value = placesClient.autocomplete(
                query, pinLatLng.value ?: pickup.value ?: dropoff.value, language.value
            )
        }
    }

    // The pricing config loads once. The currency code is empty if the config is null, and the
    // user profile is fetched only when someone is signed in.
    LaunchedEffect(Unit) {
        pricingConfig.value = pricingConfigRepository.getConfig()
        currencyCode.value = pricingConfig.value?.currency.orEmpty()
        val id = userId ?: return@LaunchedEffect
        user.value = userRepository.getUser(id)
    }

    // The last known device location seeds the pin only while no pickup has been confirmed. If the
    // provider has no cached fix, the pin stays empty.
    LaunchedEffect(hasLocationPermission) {
        if (!hasLocationPermission) return@LaunchedEffect
        locationClient.lastLocation.addOnSuccessListener { location ->
            if (location == null || pickup.value != null) return@addOnSuccessListener
            val latLng = LatLng(location.latitude, location.longitude)
            pinLatLng.value = latLng
            currentLocation.value = latLng
            scope.launch {
                pinAddress.value = resolveAddress(currentLocationLabel, language, geocoder, latLng)
            }
        }
    }

    // City availability, area availability and price are recomputed whenever an input changes. The
    // area counts as available when there is no city pricing or no pickup yet, because the city
    // check reports those cases. The price is set only when both points and city pricing exist,
    // using fareFor on the haversine distance.
    LaunchedEffect(pickup.value, dropoff.value, pricingConfig.value, cityId) {
        val pricingData = if (cityId != null) pricingConfig.value?.cities?.get(cityId) else null
        isCityAvailable.value = pricingData != null
        val from = pickup.value
        val to = dropoff.value
        isAreaAvailable.value = pricingData == null || from == null || isAvailableAt(pricingData, from)
        price.value = if (pricingData != null && from != null && to != null) {
            pricingData.fareFor(distanceKm(from, to))
        } else {
            null
        }
    }

    // zoneAvailable uses != false, so an unknown (null) zone result does not disable booking.
    // isBooking keeps the button disabled while a request runs.
    val canBook = pickup.value != null && dropoff.value != null && cityId != null && !isFlagSet(isBooking) &&
        isCityAvailable.value && isAreaAvailable.value && zoneAvailable.value != false

    // The keys are the current coordinate values read through the helpers, so the distance is
    // recalculated only when a point changes.
    val distance = remember(pickupLatLngOf(pickup), dropoffLatLngOf(dropoff)) {
        val from = pickupLatLngOf(pickup)
        val to = dropoffLatLngOf(dropoff)
        if (from != null && to != null) distanceKm(from, to) else null
    }
    // Travel time at an assumed 30 km/h, never below one minute
    val etaMinutes = remember(distance) {
        // Example: 2.5 km gives 2.5 / 30 × 60 = 5 minutes. 0.2 km gives 0.4, which ceil rounds up
        // to 1.
        distance?.let { ceil(it / 30.0 * 60.0).toInt().coerceAtLeast(1) }
    }

    // There is a single ride type. When no fare is known it carries 0.0, and it is rebuilt when
    // the title or the price changes.
    val rideTypes = remember(title, price.value) {
        listOf(
            RideType(
                "tuktuk", title, "bicycle", price.value ?: 0.0, 0.0, 0.0,
                capacity = 2,
                estimatedWaitTime = 0,
                rideDescription = "Fast & Affordable",
                rideDescriptionAr = "\u0633\u0631\u064a\u0639 \u0648\u0627\u0642\u062a\u0635\u0627\u062f\u064a"
            )
        )
    }

    // The wallet option is offered if the user has a wallet payment method or a positive wallet
    // balance. A null user gives false.
    val hasWallet = remember(user.value) {
        user.value?.paymentMethods?.any { it.type == PaymentType.wallet } == true ||
            (user.value?.walletBalance ?: 0.0) > 0.0
    }

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The scale stays at 1 while booking is disabled. Otherwise it shrinks slightly while pressed
    // and rests slightly enlarged.
    val buttonScale by animateFloatAsState(
        targetValue = if (!canBook) 1f else if (isPressed) 0.985f else 1.01f,
        label = "tuktukButtonScale"
    )

    // Unlike the startup effect, this moves the pin even when a pickup is already set. Setting
    // currentLocation asks the map to recentre there.
    fun moveToCurrentLocation() {
        if (!hasLocationPermission) return
        locationClient.lastLocation.addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener
            val latLng = LatLng(location.latitude, location.longitude)
            pinLatLng.value = latLng
            currentLocation.value = latLng
            scope.launch {
                pinAddress.value = resolveAddress(currentLocationLabel, language, geocoder, latLng)
            }
        }
    }

    // This pre-check rejects only a confirmed-negative zone result for a signed-in user in an
    // available city. Every other case is left to validateAndRequestRide.
    fun submitBooking() {
        if (userId != null && isCityAvailable.value && zoneAvailable.value == false) {
            errorMessage.value = unavailableArea
            return
        }
        validateAndRequestRide(
            userId, unavailableCity, unavailableArea, errorLocations, cityId, priceUnavailable, minDistance,
            scope, isCityAvailable, errorMessage, isAreaAvailable, pickup, dropoff, price, isBooking,
            context, locationClient, hasLocationPermission, title, rideRepository, onBooked,
            pricingConfig, pickupAddress, dropoffAddress, paymentType, user
        )
    }

    // Picking a point on the map
    val mode = pickMode.value
    // While a point is being picked, the picker fills the screen and the return skips the other
    // two views.
    if (mode != null) {
        showLocationPickerRow(
            mode = mode,
            location = pinLatLng.value,
            address = pinAddress.value,
            currentLocation = currentLocation.value,
            isResolving = isResolving.value,
            hasLocationPermission = hasLocationPermission,
            searchQuery = searchQuery.value,
            suggestions = suggestions.value,
            onSearchQueryChange = { searchQuery.value = it },
            onSuggestionSelected = { suggestion ->
                geocodeJob.value?.cancel()
                pinLatLng.value = suggestion.latLng
                pinAddress.value = suggestion.address
                programmaticTarget.value = suggestion.latLng
                currentLocation.value = suggestion.latLng
                isResolving.value = false
                searchQuery.value = ""
                suggestions.value = emptyList()
            },
            onUseMyLocation = ::moveToCurrentLocation,
            onCurrentLocationConsumed = { currentLocation.value = null },
            onCameraIdle = { latLng ->
                pinLatLng.value = latLng
                if (programmaticTarget.value == latLng) {
                    // The camera has settled on the point set by a selection, so the marker is
                    // consumed and the address that came with the selection is kept.
                    programmaticTarget.value = null
                } else {
                    // This cancels any earlier lookup and shows the loading state. isResolving is
                    // cleared only when this job finishes; a cancelled job leaves it to the job
                    // that replaced it.
                    geocodeJob.value?.cancel()
                    isResolving.value = true
                    geocodeJob.value = scope.launch {
                        pinAddress.value = resolveAddress(currentLocationLabel, language, geocoder, latLng)
                        isResolving.value = false
                    }
                }
            },
            onBack = {
                val hasPoint = if (mode == LocationPickMode.Pickup) pickup.value != null else dropoff.value != null
                if (hasPoint) pickMode.value = null else onBack()
            },
            onConfirm = {
                val latLng = pinLatLng.value
                if (latLng != null) {
                    // Confirming a pickup moves straight to dropoff picking if no dropoff exists,
                    // and otherwise closes the picker. Confirming a dropoff always closes it. With
                    // no pin nothing happens.
                    if (mode == LocationPickMode.Pickup) {
                        pickup.value = latLng
                        pickupAddress.value = pinAddress.value
                        pickMode.value = if (dropoff.value == null) LocationPickMode.Dropoff else null
                    } else {
                        dropoff.value = latLng
                        dropoffAddress.value = pinAddress.value
                        pickMode.value = null
                    }
                    // This drops the pending recentre request so the next map shown does not jump
                    // back to this point.
                    currentLocation.value = null
                }
            },
            onOpenAssistant = onOpenAssistant,
            savedLocations = user.value?.savedLocations ?: emptyList(),
            onSavedLocationSelected = { saved ->
                val latLng = LatLng(saved.latitude, saved.longitude)
                geocodeJob.value?.cancel()
                pinLatLng.value = latLng
                pinAddress.value = saved.address
                programmaticTarget.value = latLng
                currentLocation.value = latLng
                isResolving.value = false
                searchQuery.value = ""
                suggestions.value = emptyList()
            }
        )
        // This return keeps the ride selection and the form from composing under the picker.
        return
    }

    // Both points chosen: ride selection
    if (pickupLatLngOf(pickup) != null && dropoffLatLngOf(dropoff) != null) {
        // The arguments are positional and must follow showRideSelection's parameter order. The
        // second lambda edits the existing dropoff and the third discards it.
        showRideSelection(
            title,
            pickupLatLngOf(pickup),
            dropoffLatLngOf(dropoff),
            rideTypes,
            rideTypes.first(),
            { },
            {
                // The picker reopens with the pin, address and camera already on the current
                // dropoff, so confirming without moving keeps it.
                pinLatLng.value = dropoff.value
                pinAddress.value = dropoffAddress.value
                currentLocation.value = dropoff.value
                pickMode.value = LocationPickMode.Dropoff
            },
            {
                // This clears the dropoff and its address completely, so the picker starts without
                // a pin.
                dropoff.value = null
                dropoffAddress.value = ""
                pinLatLng.value = null
                pinAddress.value = ""
                currentLocation.value = null
                pickMode.value = LocationPickMode.Dropoff
            },
            onBack,
            ::moveToCurrentLocation,
            ::submitBooking,
            { paymentType.value = it },
            paymentType.value,
            hasWallet,
            errorMessage.value,
            isFlagSet(isBooking),
            price.value ?: 0.0,
            distance,
            etaMinutes
        )
        // This return keeps the fallback form from composing under the selection sheet.
        return
    }

    // The fallback form is reached when the picker is closed but a point is still missing, for
    // example after backing out of dropoff picking with only a pickup set.
    val assistantBarState = rememberAssistantBarState()
    Scaffold(
        bottomBar = {
            if (onOpenAssistant != null) AssistantBottomBar(assistantBarState, onOpenAssistant)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundBrush)
                .padding(innerPadding)
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(vertical = 12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircleIconButton(Icons.AutoMirrored.Filled.ArrowBack, null, onBack)
                    Text(text = title, fontWeight = FontWeight.SemiBold)
                }
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Before a pickup address exists, the current-location label is shown in its
                    // place.
                    showActionBanner(
                        pickupLabel,
                        pickupAddress.value.ifBlank { currentLocationLabel },
                        Icons.Filled.MyLocation
                    )
                    showActionBanner(title, dropoffAddress.value, Icons.Filled.Place)
                }
                showRouteMap(pickup.value, dropoff.value, isFlagSet(isBooking))
                // The unavailable-city notice takes precedence. The area notice appears only when
                // the city is not the problem.
                when {
                    cityId != null && !isCityAvailable.value -> showLabel(unavailableCity)
                    !isAreaAvailable.value || zoneAvailable.value == false -> showLabel(unavailableArea)
                }
                errorMessage.value?.takeIf { it.isNotBlank() }?.let { showLabel(it) }
                OutlinedTextField(
                    value = riderNote.value,
                    onValueChange = { riderNote.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )
                // The price is shown with two decimals using the default locale. Tapping the
                // action reopens the pickup picker.
                showTitledBanner(
                    title = estimatedPriceLabel,
                    subtitle = price.value?.let { "%.2f".format(it) } ?: priceUnavailable,
                    actionText = title,
                    gradient = highlightBrush,
                    onClick = { pickMode.value = LocationPickMode.Pickup }
                )
                // The button stays disabled until canBook holds, and it shares interactionSource
                // with the scale animation above.
                Button(
                    onClick = ::submitBooking,
                    enabled = canBook,
                    interactionSource = interactionSource,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .graphicsLayer {
                            scaleX = buttonScale
                            scaleY = buttonScale
                        }
                ) {
                    Text(text = title)
                }
            }
        }
    }
}

// Icon tile followed by a title and a subtitle
@Composable
fun showActionBanner(title: String, subtitle: String, icon: ImageVector, highlighted: Boolean = false) {
    // This builds a tinted icon tile next to a weighted column that takes the remaining row width,
    // with the title above the subtitle.
    Row(
        modifier = Modifier.padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(42.dp),
            shape = RoundedCornerShape(14.dp),
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

// Outlined card with title, subtitle and an action button over a gradient
@Composable
fun showTitledBanner(title: String, subtitle: String, actionText: String, gradient: Brush, onClick: () -> Unit) {
    // The gradient is painted behind the column's content inside the outlined card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        border = BorderStroke(1.5.dp, AppTheme.colors.border)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradient)
                .padding(16.dp)
        ) {
            Text(text = title, fontWeight = FontWeight.SemiBold)
            Text(text = subtitle)
            Button(onClick = onClick) { Text(text = actionText) }
        }
    }
}

// Full-screen map for picking the pickup or drop-off point
@Composable
fun showLocationPickerRow(
    mode: LocationPickMode,
    location: LatLng?,
    address: String,
    currentLocation: LatLng?,
    isResolving: Boolean,
    hasLocationPermission: Boolean,
    searchQuery: String,
    suggestions: List<PlaceSuggestion>,
    onSearchQueryChange: (String) -> Unit,
    onSuggestionSelected: (PlaceSuggestion) -> Unit,
    onUseMyLocation: () -> Unit,
    onCurrentLocationConsumed: () -> Unit,
    onCameraIdle: (LatLng) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onOpenAssistant: ((String) -> Unit)?,
    savedLocations: List<SavedLocation>,
    onSavedLocationSelected: (SavedLocation) -> Unit,
) {
    // Recognised speech is passed to the same callback as typed text, so it drives the
    // autocomplete effect in the same way.
    val voiceSearch = rememberVoiceSearch(onSearchQueryChange)
    val showSavedLocations = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // The map runs in pin mode with no route. The pin colour and type follow whether the
        // pickup or the dropoff is being picked.
        TukTukMap(
            modifier = Modifier.fillMaxSize(),
            pickup = null,
            dropoff = null,
            route = null,
            pinLocation = location,
            currentLocation = currentLocation,
            pinMode = true,
            pinType = if (mode == LocationPickMode.Pickup) MapPinType.Pickup else MapPinType.Dropoff,
            myLocationEnabled = hasLocationPermission,
            onCurrentLocationConsumed = onCurrentLocationConsumed,
            onCameraIdle = onCameraIdle
        )
        // The clear action sends an empty query, which in turn empties the suggestions through the
        // screen's autocomplete effect.
        LocationSearchBar(
            searchQuery,
            onSearchQueryChange,
            { onSearchQueryChange("") },
            true,
            true,
            voiceSearch.isListening,
            "",
            onBack,
            voiceSearch.start,
            { showSavedLocations.value = true },
            onUseMyLocation,
            suggestions,
            onSuggestionSelected
        )
        if (showSavedLocations.value) {
            // Choosing a saved location applies it through the screen's callback and then closes
            // the sheet. Dismissing only closes it.
            SavedLocationsSheet(
                savedLocations,
                { showSavedLocations.value = false },
                { saved ->
                    onSavedLocationSelected(saved)
                    showSavedLocations.value = false
                }
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            // The loading text and busy state show only while resolving with no address yet, so an
            // earlier address stays visible during a re-resolve. The bottom padding is smaller
            // when the assistant button sits below the card.
            LocationConfirmCard(
                Modifier.padding(bottom = if (onOpenAssistant != null) 12.dp else 16.dp),
                if (isResolving && address.isBlank()) stringResource(R.string.passenger_location_loading) else address,
                stringResource(
                    if (mode == LocationPickMode.Pickup) R.string.passenger_pickup_point else R.string.passenger_dropoff_point
                ),
                stringResource(R.string.common_confirm),
                onConfirm,
                isResolving && address.isBlank(),
                if (mode == LocationPickMode.Pickup) AppTheme.colors.pickupColor else AppTheme.colors.dropoffColor,
                if (mode == LocationPickMode.Pickup) Icons.Filled.MyLocation else Icons.Filled.Place
            )
            // The assistant button appears only when the caller supplies an assistant handler.
            // Opening it without text sends an empty string.
            if (onOpenAssistant != null) {
                AssistantButton(
                    source = "aio",
                    onSend = onOpenAssistant,
                    onOpen = { onOpenAssistant("") }
                )
            }
        }
    }
}

// Card summarising the route between pickup and destination
@Composable
fun showRouteMap(pickup: LatLng?, destination: LatLng?, isLoading: Boolean) {
    // When both points exist, the card shows the raw haversine distance in km as unformatted text.
    // Otherwise the card is empty.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        border = BorderStroke(1.dp, AppTheme.colors.border)
    ) {
        if (pickup != null && destination != null) {
            Text(
                text = distanceKm(pickup, destination).toString(),
                color = Color.White,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

// Map with the route and the ride type sheet
@Composable
fun showRideSelection(
    title: String,
    pickup: LatLng?,
    dropoff: LatLng?,
    rideTypes: List<RideType>,
    selectedRideType: RideType,
    onRideTypeSelected: (RideType) -> Unit,
    onEditDropoff: () -> Unit,
    onChangeDropoff: () -> Unit,
    onBack: () -> Unit,
    onUseMyLocation: () -> Unit,
    onConfirm: () -> Unit,
    onPaymentTypeChange: (PaymentType) -> Unit,
    paymentType: PaymentType,
    hasWallet: Boolean,
    errorMessage: String?,
    isBooking: Boolean,
    price: Double,
    distance: Double?,
    etaMinutes: Int?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // The map shows pickup and dropoff with no route. Camera-idle events are ignored here
        // because no pin is being edited.
        TukTukMap(
            modifier = Modifier.fillMaxSize(),
            pickup = pickup,
            dropoff = dropoff,
            route = null,
            myLocationEnabled = true,
            onCameraIdle = { }
        )
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleIconButton(Icons.AutoMirrored.Filled.ArrowBack, null, onBack)
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            CircleIconButton(Icons.Filled.MyLocation, null, onUseMyLocation)
        }
        // The arguments are passed by position in the order RideSelectionSheet declares, and only
        // serviceType is named.
        RideSelectionSheet(
            rideTypes,
            selectedRideType,
            onRideTypeSelected,
            onConfirm,
            onChangeDropoff,
            onEditDropoff,
            null,
            null,
            onPaymentTypeChange,
            paymentType,
            hasWallet,
            "",
            errorMessage,
            false,
            distance,
            etaMinutes,
            isBooking,
            price,
            serviceType = ServiceType.TUKTUK
        )
    }
}

// Reverse-geocodes a point in the app language, falling back to the given text
suspend fun resolveAddress(
    fallback: String,
    language: State<String>,
    geocoder: GeocodingClient,
    latLng: LatLng
): String {
    // The language is normalised before use, and the cache is consulted with the point and that
    // code, with the geocoder call supplied as the fetch. A null result falls back to the given
    // text, for example the current-location label.
    val languageCode = normalizeLanguageCode(language.value)
    val address = ReverseGeocodeCache.getOrFetch(latLng, languageCode) {
        geocoder.reverseGeocode(latLng, languageCode)
    }
    return address ?: fallback
}

/**
 * This is a thin accessor. It is called during composition, so the state read is still tracked for
 * recomposition.
 */
fun pickupLatLngOf(cityPickup: MutableState<LatLng?>): LatLng? {
    return cityPickup.value
}

fun dropoffLatLngOf(cityDropoff: MutableState<LatLng?>): LatLng? {
    return cityDropoff.value
}

/**
 * This returns the flag's current value. Reading it during composition recomposes callers when it
 * flips.
 */
fun isFlagSet(flagRef: MutableState<Boolean>): Boolean {
    return flagRef.value
}

// Checks availability, locations, price and minimum distance, then books the ride in the background
fun validateAndRequestRide(
    userId: String?,
    unavailableCityMessage: String,
    unavailableAreaMessage: String,
    missingLocationsMessage: String,
    cityId: String?,
    priceUnavailableMessage: String,
    minDistanceMessage: String,
    scope: CoroutineScope,
    isCityAvailable: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    isAreaAvailable: MutableState<Boolean>,
    pickup: MutableState<LatLng?>,
    dropoff: MutableState<LatLng?>,
    price: MutableState<Double?>,
    isBooking: MutableState<Boolean>,
    context: Context,
    locationClient: FusedLocationProviderClient,
    hasLocationPermission: Boolean,
    rideName: String,
    rideRepository: RideRepository,
    onBooked: (Any?) -> Unit,
    pricingConfig: MutableState<TukTukPricingConfig?>,
    pickupAddress: MutableState<String>,
    dropoffAddress: MutableState<String>,
    paymentType: MutableState<PaymentType>,
    user: MutableState<User?>,
) {
    // Checks run in order: signed in, city available, area available, both points set, city id
    // known, fare known, and at least 1 km. The first failure sets its message and stops, except
    // the signed-in check, which returns silently.
    if (userId == null) return
    if (!isCityAvailable.value) {
        errorMessage.value = unavailableCityMessage
    } else if (!isAreaAvailable.value) {
        errorMessage.value = unavailableAreaMessage
    } else {
        val from = pickup.value
        val to = dropoff.value
        if (from != null && to != null) {
            if (cityId == null) {
                // This is a fixed literal message rather than a string resource, so it does not
                // follow the app language setting.
                errorMessage.value = "\u062a\u0639\u0630\u0651\u0631 \u062a\u062d\u062f\u064a\u062f \u0645\u062f\u064a\u0646\u0629 \u0646\u0642\u0637\u0629 \u0627\u0644\u0627\u0644\u062a\u0642\u0627\u0637."
            } else {
                val fare = price.value
                if (fare == null) {
                    errorMessage.value = priceUnavailableMessage
                } else {
                    val distance = distanceKm(from, to)
                    // Example: a 0.8 km trip is rejected with the minimum-distance message, while
                    // exactly 1.0 km passes.
                    if (distance < 1.0) {
                        errorMessage.value = minDistanceMessage
                    } else {
                        // isBooking is set before launching so the UI disables booking right away.
                        // The finally block resets it after either success or failure.
                        isBooking.value = true
                        errorMessage.value = null
                        scope.launch {
                            try {
                                val rideId = rideRepository.createTukTukRide(
                                    context, locationClient, hasLocationPermission, from, to, cityId,
                                    distance, rideName, userId, fare, pricingConfig.value,
                                    pickupAddress.value, dropoffAddress.value, paymentType.value, user.value
                                )
                                // The value returned by createTukTukRide is passed through
                                // unchanged.
                                onBooked(rideId)
                            } catch (e: Exception) {
                                // If the exception has no message, this sets the error to null and
                                // no error is shown.
                                errorMessage.value = e.message
                            } finally {
                                isBooking.value = false
                            }
                        }
                    }
                }
            }
        } else {
            // This covers a missing pickup or dropoff, which is only reached after the city and
            // area checks have passed.
            errorMessage.value = missingLocationsMessage
        }
    }
}
