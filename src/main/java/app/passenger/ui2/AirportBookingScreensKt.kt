/*
 * Runs a Compose wizard that books an airport taxi to or from an airport: direction, a map point
 * for pickup or destination, airport, schedule and vehicle. AirportBookingScreen holds the flow's
 * state as remembered MutableState values and passes them to the step composables and to plain
 * functions. advanceAirportStep moves one step per button press; on the ride-type step it calls
 * submitAirportBooking, which validates the inputs, fetches a route and creates the booking in a
 * coroutine. A pricing config loaded once, narrowed by a per-city override, sets the airport list,
 * availability and scheduling window. Map steps reverse-geocode the camera position through one
 * cancellable job.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:JvmName("AirportBookingScreensKt")

package app.passenger.ui2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.passenger.common.isSameResolvedLocation
import app.passenger.common.rememberPassengerNavState
import app.passenger.data.AirportBookingRepository
import app.ride.RideRepository
import app.passenger.data.PassengerProfileRepository
import app.passenger.data.SavedPlace
import app.passenger.data.SavedPlacesRepository
import app.passenger.data.ServiceAreaRepository
import app.passenger.location.ReverseGeocodeCache
import app.passenger.location.cityFromAddress
import app.passenger.location.cityFromCoordinates
import app.passenger.location.extractCityName
import app.passenger.maps.DirectionsClient
import app.passenger.maps.GeocodingClient
import app.passenger.theme.LocalAppColors
import app.passenger.util.normalizeLanguageTag
import app.passenger.util.toGeocodingLanguage
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.AirportTaxiCityOverride
import com.seltetix.core.models.AirportTaxiPricingConfig
import com.seltetix.core.models.resolveCityOverrideEntry
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Reads a slot of the LocalAppColors composition local, so the color follows whichever theme
 * provider wraps the caller. The accessors below work the same way for other slots.
 */
@Composable
fun getOnSurfaceColor(): Color = LocalAppColors.current.textPrimary

@Composable
fun getSecondaryColor(): Color = LocalAppColors.current.textSecondary

@Composable
fun getMutedColor(): Color = LocalAppColors.current.textMuted

@Composable
fun getAccentColor(): Color = LocalAppColors.current.primary

/**
 * Returns the same textSecondary slot as getSecondaryColor, so hint and secondary text share a
 * color.
 */
@Composable
fun getHintColor(): Color = LocalAppColors.current.textSecondary

/**
 * Same slot as getAccentColor: both return the palette's primary color.
 */
@Composable
fun getPrimaryColor(): Color = LocalAppColors.current.primary

@Composable
fun getCardColor(): Color = LocalAppColors.current.card

@Composable
fun getBorderColor(): Color = LocalAppColors.current.border

@Composable
fun getSurfaceVariantColor(): Color = LocalAppColors.current.surfaceVariant

/**
 * Hosts the whole booking flow. It holds every input in remembered state, loads pricing and
 * profile data in effects, derives the active city override, and renders one step at a time under
 * a shared header and a continue/confirm button. onBooked receives the id returned by
 * createAirportBooking. When onNavigate is null, no bottom bar is shown.
 */
@Composable
fun AirportBookingScreen(onBack: () -> Unit, onBooked: (String) -> Unit, onNavigate: ((String) -> Unit)?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the reverse-geocode cache is emptied once when the screen enters
    // composition. Addresses shown on this visit are fetched again rather than reused from an
    // earlier visit.
    LaunchedEffect(Unit) {
        ReverseGeocodeCache.clear()
    }
    val navState = rememberPassengerNavState()
    val bookingRepository = remember { AirportBookingRepository() }
    val savedPlacesRepository = remember { SavedPlacesRepository() }
    val profileRepository = remember { PassengerProfileRepository() }
    // Maps API key from the manifest meta-data; empty when missing or unreadable
    val mapsApiKey = remember {
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData?.getString("com.google.android.geo.API_KEY") ?: ""
        } catch (e: Exception) {
            ""
        }
    }
    // Both clients are built once from the same key and live for as long as the screen stays in
    // composition.
    val geocodingClient = remember { GeocodingClient(mapsApiKey) }
    val directionsClient = remember { DirectionsClient(mapsApiKey) }
    val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    // Kept as a State and handed to helpers, which read .value only when they run, so a geocode
    // launched later uses the language current at that moment.
    val languageTag = AppLanguage.tag
    // Read again on every recomposition. When no user is signed in, saved places and the name are
    // not loaded, and submitAirportBooking returns without doing anything.
    val userId = FirebaseAuth.getInstance().currentUser?.uid

    // Plain string flag. Every branch tests for "to_airport", so any other value is handled as the
    // from-airport flow.
    val direction = remember { mutableStateOf("to_airport") }
    // Each direction keeps its own step, so switching direction on the first step does not disturb
    // the other flow's position.
    val toAirportStep = remember { mutableStateOf(ToAirportStep.Direction) }
    val fromAirportStep = remember { mutableStateOf(FromAirportStep.Direction) }
    val isSubmitting = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val pricingConfig = remember { mutableStateOf<AirportTaxiPricingConfig?>(null) }
    val airports = remember { mutableStateOf<List<AirportTaxiPricingConfig.AirportConfig>>(emptyList()) }
    val selectedAirport = remember { mutableStateOf<AirportTaxiPricingConfig.AirportConfig?>(null) }
    val pickupCity = remember { mutableStateOf("") }
    val passengerName = remember { mutableStateOf<String?>(null) }
    val pickupLatLng = remember { mutableStateOf<LatLng?>(null) }
    val pickupAddress = remember { mutableStateOf("") }
    val destinationLatLng = remember { mutableStateOf<LatLng?>(null) }
    val destinationAddress = remember { mutableStateOf("") }
    val currentLatLng = remember { mutableStateOf<LatLng?>(null) }
    val currentAddress = remember { mutableStateOf("") }
    // One marker shared by the pickup and destination maps. It records the last point whose
    // address finished resolving, so updateMapLocation can skip repeat lookups.
    val lastResolvedLatLng = remember { mutableStateOf<LatLng?>(null) }
    val savedPlaces = remember { mutableStateOf<List<SavedPlace>>(emptyList()) }
    val showSavedPlaces = remember { mutableStateOf(false) }
    val isResolvingAddress = remember { mutableStateOf(false) }
    // Holds at most one in-flight reverse-geocode job, so a newer camera position can cancel the
    // older lookup.
    val addressJob = remember { mutableStateOf<Job?>(null) }
    val serviceAreaRepository = remember { ServiceAreaRepository() }

    // Keyed by the pickup point's toString and the pickup city. Any change to either discards the
    // old value and starts again at null until the effect below fills it.
    val serviceAreaCity = remember(pickupLatLng.value?.toString(), pickupCity.value) { mutableStateOf<String?>(null) }
    // Restarts with the same keys as the state above. A lookup still running for an earlier point
    // is cancelled when the point or city changes.
    LaunchedEffect(pickupLatLng.value?.toString(), pickupCity.value) {
        serviceAreaCity.value = serviceAreaRepository.findCity(pickupLatLng.value, pickupCity.value)
    }

    // Not remembered, so it is checked again on every recomposition. A permission granted while
    // the screen is open takes effect on the next recomposition and restarts the location effect
    // keyed on it.
    val hasLocationPermission =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED

    val isScheduled = remember { mutableStateOf(false) }
    val scheduledAt = remember { mutableStateOf<Date?>(null) }
    val selectedVehicleId = remember { mutableStateOf<String?>(null) }

    val largeLabel = stringResource(R.string.passenger_airport_vehicle_large)
    val xlLabel = stringResource(R.string.passenger_airport_vehicle_xl)
    val createErrorMessage = stringResource(R.string.passenger_airport_create_error)
    val unavailableMessage = stringResource(R.string.passenger_airport_service_unavailable)
    val toAirportBadge = stringResource(R.string.passenger_airport_badge_to_airport)
    val fromAirportBadge = stringResource(R.string.passenger_airport_badge_from_airport)
    val continueText = stringResource(R.string.passenger_airport_continue)
    val confirmText = stringResource(R.string.passenger_airport_confirm_booking)
    val currentLocationText = stringResource(R.string.passenger_current_location)

    // Rebuilt only when the airport code or direction changes. With no airport, both options cost
    // 50000.0: the xl price copies the large one. With an airport, each price comes from priceTo
    // for the current direction and the "large" or "xl" key.
    val vehicleOptions = remember(selectedAirport.value?.code, direction.value) {
        val airport = selectedAirport.value
        val largePrice = airport?.priceTo(direction.value, "large") ?: 50000.0
        val xlPrice = if (airport != null) airport.priceTo(direction.value, "xl") else largePrice
        listOf(
            VehicleOption("airport_business", largeLabel, 4, largePrice),
            VehicleOption("airport_xl", xlLabel, 6, xlPrice),
        )
    }
    // Falls back to the first option when no id is stored or the stored id is not in the list. The
    // list always has two entries, so a vehicle is selected from the start.
    val selectedVehicle = remember(vehicleOptions, selectedVehicleId.value) {
        vehicleOptions.firstOrNull { it.id == selectedVehicleId.value } ?: vehicleOptions.firstOrNull()
    }
    val selectedVehicleIdValue = selectedVehicle?.id
    // Uses the same 50000.0 default when no vehicle is selected, and formats again only when the
    // selected price changes.
    val priceText = remember(selectedVehicle?.price) { formatPriceIqd(selectedVehicle?.price ?: 50000.0) }

    // Runs once per entry into composition. Pricing loads whether or not anyone is signed in;
    // saved places and the passenger name need a user id.
    LaunchedEffect(Unit) {
        pricingConfig.value = profileRepository.loadAirportTaxiPricing()
        if (userId != null) {
            savedPlaces.value = savedPlacesRepository.load(userId)
            passengerName.value = profileRepository.loadName(userId)
        }
    }

    // Picks the city used to look up a per-city override. From the airport, it uses the airport's
    // own city; to the airport, it uses the city parsed from the pickup address. Either falls back
    // to pickupCity. Blank or whitespace-only values count as missing, so resolveCityOverrideEntry
    // may receive null. Before the config loads, there is no override at all.
    val cityOverride = remember(
        pricingConfig.value,
        pickupCity.value,
        pickupAddress.value,
        direction.value,
        selectedAirport.value?.code,
    ) {
        val config = pricingConfig.value
        if (config == null) {
            null
        } else {
            val city = (
                if (direction.value == "from_airport") {
                    selectedAirport.value?.city?.trim()?.takeIf { it.isNotBlank() }
                } else {
                    extractCityName(pickupAddress.value).takeIf { it.isNotBlank() }
                }
                ) ?: pickupCity.value.trim().takeIf { it.isNotBlank() }
            resolveCityOverrideEntry(config.cityOverrides, city)
        }
    }

    // Order of precedence: the override's flag, then the global config flag, then true while the
    // config is still loading. The service therefore shows as active until data says otherwise.
    val serviceActive = remember(pricingConfig.value, cityOverride) {
        cityOverride?.isServiceActive ?: (pricingConfig.value?.isServiceActive ?: true)
    }

    // Uses the override's airport list when the override has one, otherwise the global list. The
    // current selection is kept only if an equal entry is still in the new list; otherwise the
    // first airport is selected, or null when the list is empty.
    LaunchedEffect(pricingConfig.value, cityOverride) {
        val config = pricingConfig.value ?: return@LaunchedEffect
        airports.value = cityOverride?.airports ?: config.airports
        if (selectedAirport.value !in airports.value) {
            selectedAirport.value = airports.value.firstOrNull()
        }
    }

    // Clears the stored point and address for the end the airport fills: the destination when
    // going to the airport, the pickup when coming from it. submitAirportBooking takes that end
    // from the airport coordinate instead. Does nothing until an airport is selected.
    LaunchedEffect(selectedAirport.value?.code, direction.value) {
        if (selectedAirport.value == null) return@LaunchedEffect
        if (direction.value == "to_airport") {
            destinationLatLng.value = null
            destinationAddress.value = ""
        } else {
            pickupLatLng.value = null
            pickupAddress.value = ""
        }
    }

    // Fetches the last known device location whenever the direction or the permission changes. A
    // SecurityException or a null location ends the effect quietly. The point is copied into the
    // pickup only for trips to the airport, and only when no pickup was chosen, so a user's choice
    // is never overwritten here.
    LaunchedEffect(direction.value, hasLocationPermission) {
        if (!hasLocationPermission) return@LaunchedEffect
        val location = try {
            locationClient.lastLocation.await()
        } catch (e: SecurityException) {
            null
        } ?: return@LaunchedEffect
        val latLng = LatLng(location.latitude, location.longitude)
        currentLatLng.value = latLng
        currentAddress.value = resolveAddressOrFallback(currentLocationText, languageTag, geocodingClient, latLng)
        if (direction.value == "to_airport" && pickupLatLng.value == null) {
            pickupLatLng.value = latLng
            pickupAddress.value = currentAddress.value
        }
    }

    // Same precedence as serviceActive, except that the global flag counts only when it is
    // explicitly false. A missing config or a null flag allows scheduling.
    val allowScheduling = cityOverride?.allowScheduling ?: (pricingConfig.value?.allowScheduling != false)

    // Computed when the keys change, not on every frame, so the earliest time stays fixed from
    // that moment. For example, with minScheduleHoursAhead of 2, remembering it at 10:00 gives
    // 12:00 until the config or override changes. Uses the default config while nothing has
    // loaded.
    val minScheduleDate = remember(pricingConfig.value, cityOverride) {
        val config = pricingConfig.value ?: AirportTaxiPricingConfig.getDefaultConfig()
        val hours = cityOverride?.minScheduleHoursAhead ?: config.minScheduleHoursAhead
        Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hours) }.time
    }

    // When scheduling is disabled, the toggle and the chosen time are both reset, so a booking
    // cannot keep a scheduled time the current city does not allow.
    LaunchedEffect(allowScheduling) {
        if (!allowScheduling) {
            isScheduled.value = false
            scheduledAt.value = null
        }
    }

    Scaffold(
        bottomBar = {
            if (onNavigate != null) {
                PassengerBottomBar(state = navState, onNavigate = onNavigate)
            }
        },
        containerColor = Color.Transparent,
    ) { innerPadding ->
        val isToAirport = direction.value == "to_airport"
        // Only the ride-type step is last. There the button reads confirm and advancing submits
        // the booking instead of moving on.
        val isLastStep = if (isToAirport) {
            toAirportStep.value == ToAirportStep.RideType
        } else {
            fromAirportStep.value == FromAirportStep.RideType
        }
        // Recreated on each recomposition, so it captures the current selectedVehicle and
        // serviceActive values rather than stale ones. The header button and the map's confirm
        // button both use it.
        val advance = {
            advanceAirportStep(
                direction, toAirportStep, userId, serviceActive, unavailableMessage, selectedVehicle, scope,
                errorMessage, selectedAirport, languageTag, pickupLatLng, destinationLatLng, pickupAddress,
                destinationAddress, isSubmitting, directionsClient, bookingRepository, onBooked, createErrorMessage,
                isScheduled, scheduledAt, passengerName, fromAirportStep,
            )
        }
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The step number is the enum ordinal plus one, so a step with ordinal 0 passes 1 and
            // lights the first progress segment. The price subtitle appears only once a vehicle is
            // resolved.
            AirportHeader(
                step = (if (isToAirport) toAirportStep.value.ordinal else fromAirportStep.value.ordinal) + 1,
                subtitle = if (selectedVehicle != null) priceText else null,
                badgeText = if (isToAirport) toAirportBadge else fromAirportBadge,
                onBack = onBack,
            )
            Box(modifier = Modifier.weight(1f)) {
                // Exactly one step renders, chosen by direction and that direction's step. The
                // else branch covers the ride-type step of both flows.
                when {
                    (isToAirport && toAirportStep.value == ToAirportStep.Direction) ||
                        (!isToAirport && fromAirportStep.value == FromAirportStep.Direction) ->
                        AirportDirectionStep(direction.value) { direction.value = it }

                    // The map centers on the chosen pickup, or on the device location when none is
                    // chosen. The marker always shows the device location.
                    isToAirport && toAirportStep.value == ToAirportStep.Pickup ->
                        AirportPickupStep(
                            mapCenter = pickupLatLng.value ?: currentLatLng.value,
                            markerPosition = currentLatLng.value,
                            address = pickupAddress.value,
                            isResolving = isResolvingAddress.value,
                            onCameraIdle = { latLng ->
                                updateMapLocation(
                                    scope, pickupLatLng, lastResolvedLatLng, pickupAddress, isResolvingAddress,
                                    addressJob, currentLocationText, languageTag, geocodingClient, latLng,
                                )
                            },
                            onUseCurrentLocation = {
                                currentLatLng.value?.let {
                                    // Copies the address already resolved for the current
                                    // location, so no new geocode request is made.
                                    pickupLatLng.value = it
                                    pickupAddress.value = currentAddress.value
                                }
                            },
                            onOpenSavedPlaces = { showSavedPlaces.value = true },
                            onConfirm = advance,
                            onBack = { toAirportStep.value = ToAirportStep.Direction },
                        )

                    // Mirror of the pickup step for trips from the airport: camera moves and the
                    // current-location button write the destination instead.
                    !isToAirport && fromAirportStep.value == FromAirportStep.Destination ->
                        AirportDestinationStep(
                            mapCenter = destinationLatLng.value ?: currentLatLng.value,
                            markerPosition = currentLatLng.value,
                            address = destinationAddress.value,
                            isResolving = isResolvingAddress.value,
                            onCameraIdle = { latLng ->
                                updateMapLocation(
                                    scope, destinationLatLng, lastResolvedLatLng, destinationAddress,
                                    isResolvingAddress, addressJob, currentLocationText, languageTag,
                                    geocodingClient, latLng,
                                )
                            },
                            onUseCurrentLocation = {
                                currentLatLng.value?.let {
                                    destinationLatLng.value = it
                                    destinationAddress.value = currentAddress.value
                                }
                            },
                            onOpenSavedPlaces = { showSavedPlaces.value = true },
                            onConfirm = advance,
                            onBack = { fromAirportStep.value = FromAirportStep.Direction },
                        )

                    (isToAirport && toAirportStep.value == ToAirportStep.Airport) ||
                        (!isToAirport && fromAirportStep.value == FromAirportStep.Airport) ->
                        AirportSelectionStep(
                            airports = airports.value,
                            selectedCode = selectedAirport.value?.code,
                            subtitle = serviceAreaCity.value ?: "",
                            onSelected = { selectedAirport.value = it },
                        )

                    (isToAirport && toAirportStep.value == ToAirportStep.Schedule) ||
                        (!isToAirport && fromAirportStep.value == FromAirportStep.Schedule) ->
                        AirportScheduleStep(
                            allowScheduling = allowScheduling,
                            isScheduled = isScheduled.value,
                            scheduledAt = scheduledAt.value ?: minScheduleDate,
                            onScheduledChange = {
                                isScheduled.value = it
                                if (it && scheduledAt.value == null) scheduledAt.value = minScheduleDate
                            },
                            onPickDate = { showScheduleDatePicker(cityOverride, context, pricingConfig, scheduledAt) },
                        )

                    else ->
                        AirportRideTypeStep(selectedVehicleIdValue, vehicleOptions, priceText) {
                            // Only the id is stored. The selected vehicle is re-derived from the
                            // option list, which falls back to the first option if the id
                            // disappears.
                            selectedVehicleId.value = it.id
                        }
                }
            }
            // The notice appears on every step while the service is inactive. Moving between steps
            // stays possible; only the final submit is refused.
            if (!serviceActive) {
                AirportNoticeCard(unavailableMessage)
            }
            errorMessage.value?.let { AirportNoticeCard(it) }
            // Disabled only while a submission is running, so the intermediate steps can always be
            // advanced.
            Button(
                onClick = advance,
                enabled = !isSubmitting.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(text = if (isLastStep) confirmText else continueText)
            }
        }
    }

    // Choosing a saved place writes it into the current-location state rather than into pickup or
    // destination. It becomes the map marker and the value the current-location button copies. Any
    // pending resolving flag is cleared and the sheet closes.
    if (showSavedPlaces.value) {
        ModalBottomSheet(
            onDismissRequest = { showSavedPlaces.value = false },
            containerColor = getCardColor(),
        ) {
            savedPlaces.value.forEach { place ->
                AirportLocationOption(place.name) {
                    currentLatLng.value = place.latLng
                    currentAddress.value = place.name
                    isResolvingAddress.value = false
                    showSavedPlaces.value = false
                }
            }
        }
    }
}

/**
 * Runs the final checks in order and, if all pass, books the ride in a coroutine. A missing user,
 * airport, vehicle, point or address returns without a message. An inactive service or an unknown
 * city sets errorMessage. During the network call isSubmitting is true, which disables the confirm
 * button.
 */
fun submitAirportBooking(
    userId: String?,
    serviceActive: Boolean,
    unavailableMessage: String,
    vehicle: VehicleOption?,
    scope: CoroutineScope,
    errorMessage: MutableState<String?>,
    direction: MutableState<String>,
    selectedAirport: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    languageTag: State<String>,
    pickupLatLng: MutableState<LatLng?>,
    destinationLatLng: MutableState<LatLng?>,
    pickupAddress: MutableState<String>,
    destinationAddress: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    directionsClient: DirectionsClient,
    bookingRepository: AirportBookingRepository,
    onBooked: (String) -> Unit,
    createErrorMessage: String,
    isScheduled: MutableState<Boolean>,
    scheduledAt: MutableState<Date?>,
    passengerName: MutableState<String?>,
) {
    // No signed-in user: returns with no error shown and no state changed.
    if (userId == null) return
    if (!serviceActive) {
        errorMessage.value = unavailableMessage
        return
    }
    val currentDirection = direction.value
    // A missing airport or vehicle also returns quietly, before any message or submitting flag is
    // set.
    val airport = selectedAirport.value ?: return
    if (vehicle == null) return
    val airportLatLng = LatLng(airport.coordinate.latitude, airport.coordinate.longitude)
    // Decides whether to use the airport's localized name. The Arabic-script tags checked here
    // select nameAr.
    val language = normalizeLanguageTag(languageTag.value)
    val isArabic = language == "ar" ||
        normalizeLanguageTag(language).let { it == "ckb-Arab-IQ" || it == "kmr-Arab-IQ" }
    // nameAr is used only when non-blank, so an Arabic-language user still gets the default name
    // when no localized one exists.
    val airportName = if (isArabic && !airport.nameAr.isBlank()) airport.nameAr else airport.name

    // Going to the airport, the trip starts at the chosen pickup and a missing pickup aborts.
    // Otherwise it starts at the airport coordinate.
    val origin: LatLng = if (currentDirection == "to_airport") {
        pickupLatLng.value ?: return
    } else {
        airportLatLng
    }
    // Defaults to the airport. For trips from the airport it is replaced by the chosen
    // destination, and a missing destination aborts.
    var destination = airportLatLng
    if (currentDirection != "to_airport") {
        destination = destinationLatLng.value ?: return
    }
    // The airport end of the trip is labeled with the airport name. The user's end must have a
    // non-blank resolved address, otherwise the submit stops.
    val originAddress: String
    if (currentDirection == "to_airport") {
        originAddress = pickupAddress.value
        if (originAddress.isBlank()) return
    } else {
        originAddress = airportName
    }
    var destinationText = airportName
    if (currentDirection != "to_airport") {
        destinationText = destinationAddress.value
        if (destinationText.isBlank()) return
    }

    // The city comes from the origin's address text first, then from its coordinates. Only when
    // both give null is the fixed literal message shown and the submit stopped. For trips from the
    // airport, the origin is the airport, so the city is found from its name or coordinate.
    val city = cityFromAddress(originAddress) ?: cityFromCoordinates(origin.latitude, origin.longitude)
    if (city == null) {
        errorMessage.value = "\u062a\u0639\u0630\u0651\u0631 \u062a\u062d\u062f\u064a\u062f \u0645\u062f\u064a\u0646\u0629 \u0646\u0642\u0637\u0629 \u0627\u0644\u0627\u0644\u062a\u0642\u0627\u0637."
        return
    }
    // Set before the coroutine starts, so a second tap during the request is blocked. The finally
    // block clears it after both success and failure.
    isSubmitting.value = true
    scope.launch {
        try {
            // The route is requested before the booking is written. A routing failure falls into
            // the same catch, so no booking is created without a route. The scheduled time is sent
            // only when the schedule toggle is on.
            val route = directionsClient.route(origin, destination)
            val bookingId = bookingRepository.createAirportBooking(
                userId = userId,
                direction = currentDirection,
                airport = airport,
                vehicle = vehicle,
                origin = origin,
                destination = destination,
                originAddress = originAddress,
                destinationAddress = destinationText,
                city = city,
                route = route,
                scheduledAt = if (isScheduled.value) scheduledAt.value else null,
                passengerName = passengerName.value,
            )
            // Called from inside the coroutine with the repository's new booking id, only when
            // both calls succeeded.
            onBooked(bookingId)
        } catch (e: Exception) {
            // Any exception from routing or booking shows the same generic create-error text, and
            // the entered data is kept for a retry.
            errorMessage.value = createErrorMessage
        } finally {
            isSubmitting.value = false
        }
    }
}

fun isStateTrue(state: MutableState<Boolean>): Boolean = state.value

/**
 * Lists the given airports as choice cards, marking the one whose code equals selectedCode. Each
 * card shows the same subtitle, the service-area city passed in by the screen.
 */
@Composable
fun AirportSelectionStep(
    airports: List<AirportTaxiPricingConfig.AirportConfig>,
    selectedCode: String?,
    subtitle: String,
    onSelected: (AirportTaxiPricingConfig.AirportConfig) -> Unit,
) {
    // Reads the app language tag directly rather than taking it as a parameter, and uses it only
    // to choose between name and nameAr.
    val language = normalizeLanguageTag(AppLanguage.tag.value)
    val isArabic = language == "ar" ||
        normalizeLanguageTag(language).let { it == "ckb-Arab-IQ" || it == "kmr-Arab-IQ" }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 18.dp)) {
        Text(
            text = stringResource(R.string.passenger_airport_step_select_airport_title),
            color = getOnSurfaceColor(),
            fontSize = AirportDimens.StepTitleSize,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(14.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Items are keyed by position, so a card's identity follows its index in the list.
            items(airports) { airport ->
                AirportChoiceCard(
                    title = if (isArabic && airport.nameAr.isNotBlank()) airport.nameAr else airport.name,
                    subtitle = subtitle,
                    selected = airport.code == selectedCode,
                    onClick = { onSelected(airport) },
                )
            }
        }
    }
}

/**
 * Top bar with a back button, a fixed title, an optional price subtitle and a direction badge,
 * followed by a progress row. step is expected in the range 1 to 5 to fill the bar fully on the
 * last step.
 */
@Composable
fun AirportHeader(step: Int, subtitle: String?, badgeText: String, onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(62.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                onClick = onBack,
                modifier = Modifier.size(AirportDimens.BackButtonSize),
                shape = CircleShape,
                color = getCardColor(),
                border = BorderStroke(1.dp, getBorderColor()),
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.padding(8.dp))
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.passenger_airport_header_title),
                    color = getOnSurfaceColor(),
                    fontSize = AirportDimens.HeaderTitleSize,
                    fontWeight = FontWeight.Bold,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = getPrimaryColor(),
                        fontSize = AirportDimens.HeaderSubtitleSize,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Surface(
                shape = RoundedCornerShape(AirportDimens.NoticeRadius),
                color = getPrimaryColor().copy(alpha = 0.15f),
                border = BorderStroke(1.dp, getPrimaryColor().copy(alpha = 0.3f)),
            ) {
                Text(
                    text = badgeText,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = getPrimaryColor(),
                )
            }
        }
        // Five-segment progress bar; segments before the current step are highlighted
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A segment is lit when its index is below step. For example, step 3 lights indices 0,
            // 1 and 2 and leaves 3 and 4 in the border color; step 5 lights all five.
            for (index in 0 until 5) {
                val color = if (index < step) getPrimaryColor() else LocalAppColors.current.border
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(5.dp)
                        .clip(RoundedCornerShape(AirportDimens.ProgressRadius))
                        .background(color),
                )
            }
        }
    }
}

/**
 * Offers the two directions and reports the exact strings "to_airport" and "from_airport", which
 * the screen compares against everywhere.
 */
@Composable
fun AirportDirectionStep(selected: String?, onSelected: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text(
            text = stringResource(R.string.passenger_airport_step_direction_title),
            color = getOnSurfaceColor(),
            fontSize = AirportDimens.StepTitleSize,
            fontWeight = FontWeight.Bold,
        )
        AirportChoiceCard(
            title = stringResource(R.string.passenger_airport_badge_to_airport),
            subtitle = stringResource(R.string.passenger_airport_direction_to_subtitle),
            selected = selected == "to_airport",
            onClick = { onSelected("to_airport") },
        )
        AirportChoiceCard(
            title = stringResource(R.string.passenger_airport_badge_from_airport),
            subtitle = stringResource(R.string.passenger_airport_direction_from_subtitle),
            selected = selected == "from_airport",
            onClick = { onSelected("from_airport") },
        )
    }
}

/**
 * Fixed 96dp card. A selected card gets a 2dp primary-colored border and a primary-colored title,
 * an unselected one a 1dp border-colored outline.
 */
@Composable
fun AirportChoiceCard(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().height(96.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(AirportDimens.CardRadius),
        colors = CardDefaults.cardColors(containerColor = getCardColor()),
        border = BorderStroke(
            if (selected) 2.dp else 1.dp,
            if (selected) getPrimaryColor() else getBorderColor(),
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = title,
                color = if (selected) getPrimaryColor() else getOnSurfaceColor(),
                fontWeight = FontWeight.Bold,
            )
            Text(text = subtitle, color = getSecondaryColor())
        }
    }
}

/**
 * toInt truncates toward zero before formatting, and grouping follows the default locale. In
 * en-US, 50000.0 gives "50,000 IQD" and 1234.9 gives "1,234 IQD".
 */
fun formatPriceIqd(value: Double): String =
    NumberFormat.getIntegerInstance(Locale.getDefault()).format(value.toInt()) + " IQD"

/**
 * Maps free-text vehicle names to "business" or "xl", otherwise returns the trimmed, lowercased
 * input. The English words are substring matches, while the listed non-Latin words and "large"
 * must equal the whole text. The business check runs first, so "Family Premium" becomes
 * "business", "XL Van" becomes "xl", and "Sedan" becomes "sedan".
 */
fun normalizeCarType(value: String): String {
    val normalized = value.trim().lowercase(Locale.ROOT)
    if (normalized.contains("business") || normalized.contains("comfort") || normalized.contains("premium") ||
        setOf(
            "\u0631\u0627\u062d\u0629",
            "\u0628\u0632\u0646\u0633",
            "\u0628\u064a\u0632\u0646\u0633",
            "\u0641\u0627\u062e\u0631",
        ).contains(normalized) || normalized == "large"
    ) {
        return "business"
    }
    if (normalized.contains("xl") || normalized.contains("family") ||
        setOf(
            "\u0639\u0627\u0626\u0644\u064a",
            "\u0625\u0643\u0633 \u0625\u0644",
            "\u0627\u0643\u0633 \u0627\u0644",
        ).contains(normalized)
    ) {
        return "xl"
    }
    return normalized
}

@Composable
fun AirportRideTypeStep(
    selectedId: String?,
    options: List<VehicleOption>,
    priceText: String,
    onSelected: (VehicleOption) -> Unit,
) {
    val largeLabel = stringResource(R.string.passenger_airport_vehicle_large)
    val xlLabel = stringResource(R.string.passenger_airport_vehicle_xl)
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = stringResource(R.string.passenger_airport_step_ride_type_title),
            color = getOnSurfaceColor(),
            fontSize = AirportDimens.StepTitleSize,
            fontWeight = FontWeight.Bold,
        )
        for (option in options) {
            val selected = selectedId == option.id
            // Rewrites the label to the localized large or xl name when normalizeCarType
            // recognizes it. Labels it does not recognize are shown unchanged.
            val label = when (normalizeCarType(option.label)) {
                "business" -> largeLabel
                "xl" -> xlLabel
                else -> option.label
            }
            Card(
                modifier = Modifier.fillMaxWidth().height(94.dp).clickable { onSelected(option) },
                shape = RoundedCornerShape(AirportDimens.CardRadius),
                colors = CardDefaults.cardColors(containerColor = getCardColor()),
                border = BorderStroke(
                    if (selected) 2.dp else 1.dp,
                    if (selected) getPrimaryColor() else getBorderColor(),
                ),
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = label,
                        color = if (selected) getPrimaryColor() else getOnSurfaceColor(),
                        fontWeight = FontWeight.Bold,
                    )
                    // Each card shows its own option price, while the summary card below shows
                    // priceText for the selected vehicle.
                    Text(text = formatPriceIqd(option.price), color = getSecondaryColor())
                }
            }
        }
        // Summary card with the selected vehicle's formatted price, the same text as the header
        // subtitle.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AirportDimens.CardRadius),
            colors = CardDefaults.cardColors(containerColor = getCardColor()),
            border = BorderStroke(1.dp, getBorderColor()),
        ) {
            Text(
                text = priceText,
                modifier = Modifier.padding(16.dp),
                color = getOnSurfaceColor(),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Shows a toggle for booking ahead. When scheduling is allowed and on, a tappable card shows the
 * chosen time and opens the picker. When scheduling is not allowed, the toggle is disabled and a
 * ride-now note is shown instead of the time card.
 */
@Composable
fun AirportScheduleStep(
    allowScheduling: Boolean,
    isScheduled: Boolean,
    scheduledAt: Date?,
    onScheduledChange: (Boolean) -> Unit,
    onPickDate: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.passenger_airport_step_schedule_title),
            color = getOnSurfaceColor(),
            fontSize = AirportDimens.StepTitleSize,
            fontWeight = FontWeight.Bold,
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AirportDimens.CardRadius),
            colors = CardDefaults.cardColors(containerColor = getCardColor()),
            border = BorderStroke(1.dp, getBorderColor()),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Switch(checked = isScheduled, onCheckedChange = onScheduledChange, enabled = allowScheduling)
            }
        }
        if (allowScheduling && isScheduled) {
            Card(
                modifier = Modifier.fillMaxWidth().clickable { onPickDate() },
                shape = RoundedCornerShape(AirportDimens.CardRadius),
                colors = CardDefaults.cardColors(containerColor = getCardColor()),
                border = BorderStroke(1.dp, getBorderColor()),
            ) {
                // Formatted with the default locale's date-time style. scheduledAt is non-null in
                // practice because the screen passes minScheduleDate as a fallback.
                Text(
                    text = scheduledAt?.let { DateFormat.getDateTimeInstance().format(it) } ?: "",
                    modifier = Modifier.padding(16.dp),
                    color = getOnSurfaceColor(),
                )
            }
        }
        if (!allowScheduling) {
            Text(
                text = stringResource(R.string.passenger_airport_ride_now_only),
                color = getSecondaryColor(),
                fontSize = AirportDimens.NoteTextSize,
            )
        }
    }
}

/**
 * Step state machine. Each call moves the active direction's step forward by one, and on the
 * ride-type step it submits instead. Intermediate steps change only the step value; all input
 * checks happen in submitAirportBooking.
 */
fun advanceAirportStep(
    direction: MutableState<String>,
    toAirportStep: MutableState<ToAirportStep>,
    userId: String?,
    serviceActive: Boolean,
    unavailableMessage: String,
    vehicle: VehicleOption?,
    scope: CoroutineScope,
    errorMessage: MutableState<String?>,
    selectedAirport: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    languageTag: State<String>,
    pickupLatLng: MutableState<LatLng?>,
    destinationLatLng: MutableState<LatLng?>,
    pickupAddress: MutableState<String>,
    destinationAddress: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    directionsClient: DirectionsClient,
    bookingRepository: AirportBookingRepository,
    onBooked: (String) -> Unit,
    createErrorMessage: String,
    isScheduled: MutableState<Boolean>,
    scheduledAt: MutableState<Date?>,
    passengerName: MutableState<String?>,
    fromAirportStep: MutableState<FromAirportStep>,
) {
    // The to-airport order is Direction, Pickup, Airport, Schedule, RideType; the from-airport
    // branch below swaps Pickup for Destination.
    if (direction.value == "to_airport") {
        when (toAirportStep.value) {
            ToAirportStep.Direction -> toAirportStep.value = ToAirportStep.Pickup
            ToAirportStep.Pickup -> toAirportStep.value = ToAirportStep.Airport
            ToAirportStep.Airport -> toAirportStep.value = ToAirportStep.Schedule
            ToAirportStep.Schedule -> toAirportStep.value = ToAirportStep.RideType
            ToAirportStep.RideType -> submitAirportBooking(
                userId, serviceActive, unavailableMessage, vehicle, scope, errorMessage, direction,
                selectedAirport, languageTag, pickupLatLng, destinationLatLng, pickupAddress, destinationAddress,
                isSubmitting, directionsClient, bookingRepository, onBooked, createErrorMessage, isScheduled,
                scheduledAt, passengerName,
            )
        }
    } else {
        when (fromAirportStep.value) {
            FromAirportStep.Direction -> fromAirportStep.value = FromAirportStep.Destination
            FromAirportStep.Destination -> fromAirportStep.value = FromAirportStep.Airport
            FromAirportStep.Airport -> fromAirportStep.value = FromAirportStep.Schedule
            FromAirportStep.Schedule -> fromAirportStep.value = FromAirportStep.RideType
            FromAirportStep.RideType -> submitAirportBooking(
                userId, serviceActive, unavailableMessage, vehicle, scope, errorMessage, direction,
                selectedAirport, languageTag, pickupLatLng, destinationLatLng, pickupAddress, destinationAddress,
                isSubmitting, directionsClient, bookingRepository, onBooked, createErrorMessage, isScheduled,
                scheduledAt, passengerName,
            )
        }
    }
}

/**
 * Supplies the pickup label and confirm text to the shared map step; every other argument passes
 * through unchanged.
 */
@Composable
fun AirportPickupStep(
    mapCenter: LatLng?,
    markerPosition: LatLng?,
    address: String,
    isResolving: Boolean,
    onCameraIdle: (LatLng) -> Unit,
    onUseCurrentLocation: () -> Unit,
    onOpenSavedPlaces: () -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    AirportMapStep(
        mapCenter, markerPosition, address, isResolving, onCameraIdle, onUseCurrentLocation, onOpenSavedPlaces,
        onConfirm, onBack,
        stringResource(R.string.passenger_airport_pickup_label),
        stringResource(R.string.passenger_airport_pickup_confirm),
    )
}

/**
 * Same as the pickup wrapper but with the destination label and confirm text.
 */
@Composable
fun AirportDestinationStep(
    mapCenter: LatLng?,
    markerPosition: LatLng?,
    address: String,
    isResolving: Boolean,
    onCameraIdle: (LatLng) -> Unit,
    onUseCurrentLocation: () -> Unit,
    onOpenSavedPlaces: () -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    AirportMapStep(
        mapCenter, markerPosition, address, isResolving, onCameraIdle, onUseCurrentLocation, onOpenSavedPlaces,
        onConfirm, onBack,
        stringResource(R.string.passenger_airport_destination_label),
        stringResource(R.string.passenger_airport_destination_confirm),
    )
}

/**
 * A full-screen map with a top bar, two location shortcuts, and a bottom card showing the resolved
 * address with a confirm button. Confirm stays disabled while an address is resolving, so it
 * cannot advance with an address that is still being updated.
 */
@Composable
fun AirportMapStep(
    mapCenter: LatLng?,
    markerPosition: LatLng?,
    address: String,
    isResolving: Boolean,
    onCameraIdle: (LatLng) -> Unit,
    onUseCurrentLocation: () -> Unit,
    onOpenSavedPlaces: () -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
    label: String,
    confirmText: String,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The center pin marks the point being chosen. onCameraIdle hands each resting camera
        // position to the screen, which stores it and starts a reverse geocode.
        AirportMap(
            modifier = Modifier.fillMaxSize(),
            cameraTarget = mapCenter,
            markerPosition = markerPosition,
            showCenterPin = true,
            onCameraIdle = onCameraIdle,
        )
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    onClick = onBack,
                    modifier = Modifier.size(AirportDimens.MapButtonSize),
                    shape = CircleShape,
                    color = getSurfaceVariantColor(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.padding(10.dp))
                }
                Surface(
                    modifier = Modifier.weight(1f).height(AirportDimens.SearchBarHeight),
                    shape = RoundedCornerShape(AirportDimens.BarRadius),
                    color = getSurfaceVariantColor(),
                ) {
                    Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.padding(12.dp))
                }
                Surface(
                    modifier = Modifier.size(AirportDimens.MapButtonSize),
                    shape = CircleShape,
                    color = getSurfaceVariantColor(),
                ) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null, modifier = Modifier.padding(10.dp))
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Opens the saved-places sheet on the left, and on the right copies the device
                // location into this step's point.
                AirportLocationOption(stringResource(R.string.passenger_airport_saved_places), onOpenSavedPlaces)
                AirportLocationOption(stringResource(R.string.passenger_airport_current_location), onUseCurrentLocation)
            }
        }
        val colors = LocalAppColors.current
        Card(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(AirportDimens.CardRadius),
            colors = CardDefaults.cardColors(containerColor = colors.card),
            border = BorderStroke(1.dp, colors.border),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = label, color = getSecondaryColor())
                Text(text = address, color = getOnSurfaceColor(), fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(12.dp))
                // Shares the screen's advance lambda, so confirming here has the same effect as
                // the main continue button.
                Button(onClick = onConfirm, enabled = !isResolving, modifier = Modifier.fillMaxWidth()) {
                    Text(text = confirmText)
                }
            }
        }
    }
}

/**
 * Small outlined chip used for the map shortcuts and for each saved place in the bottom sheet.
 */
@Composable
fun AirportLocationOption(text: String, onClick: () -> Unit) {
    Surface(
        onClick = { onClick() },
        shape = RoundedCornerShape(AirportDimens.CardRadius),
        color = getSurfaceVariantColor(),
        border = BorderStroke(1.dp, getBorderColor()),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = getOnSurfaceColor(),
        )
    }
}

/**
 * Bordered card for the unavailable-service and error messages shown above the main button.
 */
@Composable
fun AirportNoticeCard(text: String) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(AirportDimens.NoticeRadius),
        colors = CardDefaults.cardColors(containerColor = getCardColor()),
        border = BorderStroke(1.dp, getBorderColor()),
    ) {
        Text(text = text, modifier = Modifier.padding(12.dp), color = getOnSurfaceColor())
    }
}

/**
 * Opens a date dialog and then a time dialog, and writes the chosen moment into scheduledAt. The
 * allowed window runs from now plus minScheduleHoursAhead to now plus maxScheduleDaysAhead, with
 * override values taking precedence over the config and the default config used when nothing has
 * loaded.
 */
fun showScheduleDatePicker(
    cityOverride: AirportTaxiCityOverride?,
    context: Context,
    pricingConfig: MutableState<AirportTaxiPricingConfig?>,
    scheduledAt: MutableState<Date?>,
) {
    val config = pricingConfig.value ?: AirportTaxiPricingConfig.getDefaultConfig()
    val minHours = cityOverride?.minScheduleHoursAhead ?: config.minScheduleHoursAhead
    val maxDays = cityOverride?.maxScheduleDaysAhead ?: config.maxScheduleDaysAhead
    // The current date and time seed both dialogs' initial values; the window bounds are measured
    // from separate instances taken at the same moment.
    val now = Calendar.getInstance()
    val minDate = Calendar.getInstance()
    minDate.add(Calendar.HOUR_OF_DAY, minHours)
    val maxDate = Calendar.getInstance()
    maxDate.add(Calendar.DAY_OF_YEAR, maxDays)
    val dialog = DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            TimePickerDialog(
                context,
                { _, hourOfDay, minute ->
                    val picked = Calendar.getInstance()
                    // Seconds are zeroed. Month is the zero-based value the DatePicker reports,
                    // which matches Calendar's numbering.
                    picked.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                    // Keep the chosen time inside the allowed scheduling window
                    val clamped = when {
                        // Clamps to the window edges. For example, with a 2-hour minimum at 10:00,
                        // picking today at 11:00 stores 12:00. With a 7-day maximum, a later time
                        // on the last allowed day stores exactly now plus 7 days.
                        picked.before(minDate) -> minDate
                        picked.after(maxDate) -> maxDate
                        else -> picked
                    }
                    scheduledAt.value = clamped.time
                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true,
            ).show()
        },
        now.get(Calendar.YEAR),
        now.get(Calendar.MONTH),
        now.get(Calendar.DAY_OF_MONTH),
    )
    // The date picker blocks days outside the window. Times outside it on an edge day are handled
    // by the clamp in the time callback.
    dialog.datePicker.minDate = minDate.timeInMillis
    dialog.datePicker.maxDate = maxDate.timeInMillis
    dialog.show()
}

/**
 * Converts the app tag to the geocoding language and asks the cache for this point and language.
 * The client is called only through the cache's loader. A null result becomes the fallback text.
 */
suspend fun resolveAddressOrFallback(
    fallback: String,
    languageTag: State<String>,
    geocodingClient: GeocodingClient,
    latLng: LatLng,
): String {
    val language = toGeocodingLanguage(languageTag.value)
    val address: String? = ReverseGeocodeCache.getOrLoad(latLng, language) {
        geocodingClient.reverseGeocode(latLng, language)
    }
    return address ?: fallback
}

/**
 * Handles a resting map camera. The point is stored at once, so confirming uses it even before its
 * address arrives. When isSameResolvedLocation reports a change, any earlier lookup is cancelled
 * and a new one launched, so a slow older reply cannot overwrite a newer address. Otherwise the
 * pending job is cancelled and the resolving flag cleared.
 */
fun updateMapLocation(
    scope: CoroutineScope,
    target: MutableState<LatLng?>,
    lastResolved: MutableState<LatLng?>,
    address: MutableState<String>,
    isResolving: MutableState<Boolean>,
    resolveJob: MutableState<Job?>,
    fallback: String,
    languageTag: State<String>,
    geocodingClient: GeocodingClient,
    latLng: LatLng,
) {
    target.value = latLng
    if (!isSameResolvedLocation(lastResolved.value, latLng, address.value)) {
        isResolving.value = true
        resolveJob.value?.cancel()
        resolveJob.value = scope.launch {
            address.value = resolveAddressOrFallback(fallback, languageTag, geocodingClient, latLng)
            // Recorded only after the address is written. A cancelled lookup leaves the previous
            // marker, so the next camera stop at the same point resolves again.
            lastResolved.value = latLng
            isResolving.value = false
        }
    } else {
        resolveJob.value?.cancel()
        isResolving.value = false
    }
}

/**
 * The forms the steps' restart lambdas call (ListItemContent2: flags and composer first; FormSubmitAction:
 * advanceAirportFlow with the ride repository that the booking repository hands rides to). Each hands on
 * to the step above, run with the caller's composer and flags.
 */
fun AirportRideTypeStep(
    changed: Int,
    composer: Composer,
    selectedId: String?,
    priceText: String,
    options: List<VehicleOption>,
    onSelected: (VehicleOption) -> Unit,
) = composeWith(composer, changed) { AirportRideTypeStep(selectedId, options, priceText, onSelected) }

/**
 * Reorders its arguments into the composable's order (airports first) and runs that composable
 * with the given composer and changed flags.
 */
fun AirportSelectionStep(
    changed: Int,
    composer: Composer,
    selectedCode: String?,
    subtitle: String,
    airports: List<AirportTaxiPricingConfig.AirportConfig>,
    onSelected: (AirportTaxiPricingConfig.AirportConfig) -> Unit,
) = composeWith(composer, changed) { AirportSelectionStep(airports, selectedCode, subtitle, onSelected) }

/** The action row (ActionRowContent kind 0; BookingSteps.kt), flags and composer first. */
fun actionRow(flags: Int, composer: Composer, onAction: () -> Unit, onValueChange: (String) -> Unit, onSelect: (String) -> Unit) =
    composeWith(composer, flags) { ActionRow(onAction, onValueChange, onSelect) }

/**
 * Calls content directly with the supplied composer and changed value. The cast is unchecked, so
 * the call succeeds only if content really accepts those two arguments at run time.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
}

/**
 * Same step handling as advanceAirportStep, but takes a RideRepository and wraps it in a new
 * AirportBookingRepository on every call. That wrapper is only used if this call reaches the
 * submit step.
 */
fun advanceAirportFlow(
    direction: MutableState<String>,
    toAirportStep: MutableState<ToAirportStep>,
    userId: String?,
    serviceActive: Boolean,
    unavailableMessage: String,
    vehicle: VehicleOption?,
    scope: CoroutineScope,
    errorMessage: MutableState<String?>,
    selectedAirport: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    languageTag: State<String>,
    pickupLatLng: MutableState<LatLng?>,
    destinationLatLng: MutableState<LatLng?>,
    pickupAddress: MutableState<String>,
    destinationAddress: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    directionsClient: DirectionsClient,
    rides: RideRepository,
    onBooked: (String) -> Unit,
    createErrorMessage: String,
    isScheduled: MutableState<Boolean>,
    scheduledAt: MutableState<Date?>,
    passengerName: MutableState<String?>,
    fromAirportStep: MutableState<FromAirportStep>,
) = advanceAirportStep(
    direction, toAirportStep, userId, serviceActive, unavailableMessage, vehicle, scope, errorMessage,
    selectedAirport, languageTag, pickupLatLng, destinationLatLng, pickupAddress, destinationAddress,
    isSubmitting, directionsClient, AirportBookingRepository(rides), onBooked, createErrorMessage,
    isScheduled, scheduledAt, passengerName, fromAirportStep,
)

/** An airport screen's title, as ScreenContentDispatch 0 restarts it. */
@Composable
fun airportTitle(text: String) = ScreenTitleText(text)
