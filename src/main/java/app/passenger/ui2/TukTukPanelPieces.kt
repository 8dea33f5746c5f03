@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.TukTukPricingConfig
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LocationHelper
import lookup.PlaceLookup
import rides.RideStore
import theme.appColors

// The pieces of TukTukLocationPanel, the first commit's form of the tuk-tuk screen's summary
// (BookingSubmitter.kt's TukTukBookingScreen); nothing creates the panel.

/** The panel's collapsing scroll (its nestedScrollConnection feeds the screen's top bar). */
typealias PanelScrollBehavior = TopAppBarScrollBehavior

/** Whether the booking is under way. */
fun isLoading(loadingState: MutableState<Boolean>): Boolean = loadingState.value

/** The panel's notice line (the city or area the tuk-tuk doesn't serve), as the screen's label card. */
@Composable
fun PanelTitle(text: String) = showLabel(text)

/** The back button's arrow. */
@Composable
fun BackButtonIcon() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
    }
}

/** A step's header: its icon, title and hint (the logistics form's step header). */
@Composable
fun StepHeader(title: String, hint: String, icon: ImageVector, done: Boolean) =
    LogisticsComposables.StepHeader(title, hint, icon, done, currentComposer, 0, 0)

/** The route card between the two points (the screen's route map card). */
@Composable
fun RouteMapPreview(pickup: LatLng?, dropoff: LatLng?, showRoute: Boolean) = showRouteMap(pickup, dropoff, showRoute)

/** A point's field: a coloured dot, its label and its address (or [hint] while none is chosen); a tap opens its search. */
@Composable
fun LocationPickerField(label: String, hint: String, address: String?, dot: Brush, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(12.dp).background(dot, CircleShape))
        Column(Modifier.weight(1f)) {
            Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(
                address?.takeIf { it.isNotBlank() } ?: hint,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The trip card: the estimated price of [optionsState] (unavailable while unknown), with the distance hint when [showDetails]. */
@Composable
fun TripOptionsContent(optionsState: MutableState<*>, showDetails: Boolean) {
    val price = optionsState.value as? Number
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.passenger_logistics_estimated_price), fontWeight = FontWeight.SemiBold)
        Text(price?.let { "%.2f".format(it.toDouble()) } ?: stringResource(R.string.passenger_price_unavailable))
        if (showDetails) {
            Text(stringResource(R.string.passenger_tuktuk_min_distance), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The note card: a field for the driver's note. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NoteCardContent(label: String, placeholder: String, noteState: MutableState<*>) {
    val note = noteState as MutableState<String>
    OutlinedTextField(
        value = note.value,
        onValueChange = { note.value = it },
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
    )
}

/** The submit button's face: a gradient, and the request label or a spinner while booking. */
@Composable
fun SubmitButtonContent(canSubmit: Boolean, loadingState: MutableState<Boolean>, showDetails: Boolean) {
    val colors = appColors()
    val brush = if (canSubmit) Brush.horizontalGradient(listOf(colors.primary, colors.primaryDeep))
    else Brush.horizontalGradient(listOf(colors.buttonDisabled, colors.buttonDisabled))
    Box(Modifier.fillMaxSize().background(brush), contentAlignment = Alignment.Center) {
        if (loadingState.value) {
            CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.passenger_tuktuk_submit), color = Color.White, fontWeight = FontWeight.Bold)
                if (showDetails) Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Opens the pickup's search (kind 1): the pickup becomes the searched point, a new search starts
 * from its address and the places near it are looked up in [language].
 */
@Suppress("UNCHECKED_CAST")
class PickupSearchAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val placeLookup: PlaceLookup,
    private val pickup: MutableState<LatLng?>,
    private val searchQuery: MutableState<*>,
    private val pickupAddress: MutableState<String?>,
    private val searchResults: MutableState<*>,
    private val activeSearch: MutableState<*>,
    private val searchVersion: MutableState<Any?>,
    private val language: String,
) : () -> Unit {
    override fun invoke() = startPlaceSearch(
        LocationPickMode.Pickup, pickupAddress.value, pickup.value, scope, placeLookup, searchQuery, searchResults, activeSearch, searchVersion, language,
    )
}

/**
 * Opens the drop-off's search (kind 1), once a pickup is chosen; before that it shows
 * [missingPickupMessage] in the panel's error line.
 */
class DropoffSearchAction(
    private val missingPickupMessage: String,
    private val pickup: MutableState<LatLng?>,
    private val error: MutableState<String?>,
    private val activeSearch: MutableState<*>,
    private val dropoff: MutableState<LatLng?>,
    private val searchQuery: MutableState<*>,
    private val dropoffAddress: MutableState<String?>,
    private val searchResults: MutableState<*>,
    private val scope: CoroutineScope,
    private val language: String,
    private val searchVersion: MutableState<Any?>,
    private val placeLookup: PlaceLookup,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (pickup.value == null) {
            error.value = missingPickupMessage
            return
        }
        error.value = null
        startPlaceSearch(
            LocationPickMode.Dropoff, dropoffAddress.value, dropoff.value ?: pickup.value, scope, placeLookup, searchQuery, searchResults, activeSearch, searchVersion, language,
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun startPlaceSearch(
    mode: LocationPickMode, address: String?, near: LatLng?, scope: CoroutineScope, placeLookup: PlaceLookup,
    searchQuery: MutableState<*>, searchResults: MutableState<*>, activeSearch: MutableState<*>, searchVersion: MutableState<Any?>, language: String,
) {
    val query = address.orEmpty()
    (activeSearch as MutableState<Any?>).value = mode
    (searchQuery as MutableState<Any?>).value = query
    (searchResults as MutableState<Any?>).value = emptyList<Any>()
    val version = ((searchVersion.value as? Int) ?: 0) + 1
    searchVersion.value = version
    if (query.isBlank()) return
    scope.launch {
        val found = placeLookup.autocomplete(query, near, language)
        // A newer search started meanwhile keeps its own results.
        if (searchVersion.value == version) searchResults.value = found
    }
}

/**
 * The panel's submit: the screen's checks and booking (validateAndRequestRide) over the panel's
 * states; the booked ride's id goes to [onBooked].
 */
@Suppress("UNCHECKED_CAST")
class SubmitBookingAction(
    private val userId: String?,
    private val unavailableCityMessage: String,
    private val unavailableAreaMessage: String,
    private val missingLocationsMessage: String,
    private val cityId: String?,
    private val priceUnavailableMessage: String,
    private val minDistanceMessage: String,
    private val scope: CoroutineScope,
    private val isCityAvailable: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val isAreaAvailable: MutableState<Boolean>,
    private val pickup: MutableState<LatLng?>,
    private val dropoff: MutableState<LatLng?>,
    private val price: MutableState<*>,
    private val isBooking: MutableState<Boolean>,
    private val context: Context,
    private val locationClient: LocationHelper,
    private val hasLocationPermission: Boolean,
    private val rideName: String,
    private val rideRepository: RideStore,
    private val onBooked: (String) -> Unit,
    private val pricingConfig: MutableState<*>,
    private val pickupAddress: MutableState<String?>,
    private val dropoffAddress: MutableState<String?>,
    private val paymentType: MutableState<*>,
    private val user: MutableState<*>,
) : () -> Unit {
    override fun invoke() = validateAndRequestRide(
        userId, unavailableCityMessage, unavailableAreaMessage, missingLocationsMessage, cityId, priceUnavailableMessage,
        minDistanceMessage, scope, isCityAvailable, errorMessage, isAreaAvailable, pickup, dropoff,
        price as MutableState<Double?>, isBooking, context, locationClient, hasLocationPermission, rideName, rideRepository,
        { onBooked(it.toString()) }, pricingConfig as MutableState<TukTukPricingConfig?>,
        pickupAddress as MutableState<String>, dropoffAddress as MutableState<String>,
        paymentType as MutableState<PaymentType>, user as MutableState<User?>,
    )
}
