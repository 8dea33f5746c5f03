package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.payment.FloatingBottomNavBar
import app.places.RouteClient
import app.places.RouteRequestLambda
import app.places.RouteResult
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's language setting (ThemeKeys' language state) under the name the airport screen reads. */
object AppLanguage {
    val tag: State<String> get() = ThemeKeys.arabicKey
}

/**
 * The airport booking's steps to and from the airport, in the order Continue walks them: the first
 * commit's RideSection and RideFormSection, which its form (BookingFormContent, RideFormContent) and
 * back action (ActionDispatcher2) use.
 */
typealias ToAirportStep = RideSection

typealias FromAirportStep = RideFormSection

/** The same steps under the names RideFieldSwitchMap (Java, which nothing reads) maps. */
enum class RideLocationField { Direction, Pickup, Airport, Schedule, RideType }

enum class RideDestinationField { Direction, Destination, Airport, Schedule, RideType }

/** Sizes of the airport booking screen. */
object AirportDimens {
    val StepTitleSize = 20.sp
    val HeaderTitleSize = 18.sp
    val HeaderSubtitleSize = 13.sp
    val NoteTextSize = 12.sp
    val BackButtonSize = 40.dp
    val MapButtonSize = 44.dp
    val SearchBarHeight = 44.dp
    val CardRadius = 16.dp
    val NoticeRadius = 12.dp
    val ProgressRadius = 3.dp
    val BarRadius = 22.dp
}

/**
 * The airport screen's map: the passenger map in pick mode, starting at [cameraTarget] with the
 * device's position at [markerPosition]; the point under the pin is handed on once the camera rests.
 */
@Composable
fun AirportMap(modifier: Modifier, cameraTarget: LatLng?, markerPosition: LatLng?, showCenterPin: Boolean, onCameraIdle: (LatLng) -> Unit) =
    showPassengerMap(modifier = modifier, origin = cameraTarget, destination = null, pickup = null, puck = markerPosition, pickMode = showCenterPin, showPin = showCenterPin, onPick = onCameraIdle)

/** The tab bar under a screen outside the tabs, its [state] the tab shown as current; a tab opens through [onNavigate]. */
@Composable
fun PassengerBottomBar(state: State<String>, onNavigate: (String) -> Unit) =
    FloatingBottomNavBar(currentRoute = state.value, onNavigate = onNavigate, onReselect = {})

/** The option's label and fare under the names the airport screen reads. */
val VehicleOption.label: String get() = title
val VehicleOption.price: Double get() = fare

/** A saved place's name and point. */
val SavedPlace.name: String get() = place.title
val SavedPlace.latLng: LatLng get() = LatLng(place.location?.coordinate?.latitude ?: 0.0, place.location?.coordinate?.longitude ?: 0.0)

/** The route between two points (RouteRequestLambda's providers in turn), or null. */
suspend fun RouteClient.route(origin: LatLng, destination: LatLng): RouteResult? =
    withContext(Dispatchers.IO) { RouteRequestLambda(this@route, origin, destination, emptyList()).invoke(this) }

fun AirportTaxiPricingConfig.Companion.getDefaultConfig(): AirportTaxiPricingConfig = AirportTaxiPricingConfig.defaultConfig

/** The airport ride's schedule flag (isStateTrue under the name RideRequester calls). */
fun booleanValue(state: MutableState<Boolean>): Boolean = isStateTrue(state)
