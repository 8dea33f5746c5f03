@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.passenger.route.RouteStateHolder
import app.passenger.theme.LocalAppColors
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.places.Geocoder2
import app.places.RouteClient
import app.ride.RideRepository
import app.ride2.GeoUtils
import app.ui.lambda.BookingListener
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiCityOverride
import com.seltetix.core.models.AirportTaxiPricingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Date
import kotlin.reflect.KFunction1

/*
 * The pieces of the first commit's compiled airport form (BookingFormContent, the scaffold body of
 * AirportBookingScreensKt's AirportBookingScreen, with its bottom bar RideFormContent). Its steps are
 * the screen's own step composables and its actions hand on to the screen's functions
 * (updateMapLocation, showScheduleDatePicker, advanceAirportFlow); nothing creates the form, as the
 * built screen draws its steps itself.
 */

/** The form's show-on-scroll state, whose connection its scroll container nests in. */
typealias PassengerBookingViewModel = ViewState

/** The chosen vehicle, under the name the submit button takes it by. */
typealias TextHolder = VehicleOption

/** The header's back: each step goes to the one before it, the direction step leaves (ActionDispatcher2 variant 0). */
typealias StepBackAction = ActionDispatcher2

/** The from-airport map step's back to the direction step (StateResetLambda kind 0). */
typealias FromAirportStepAction = StateResetLambda

object BookingDimens {
    /** The error line's text size, 13 sp. */
    val messageTextSize: Long = app.util.TextUnits.pack(13f, 4294967296L)
}

/** The form's steps in the compiled form it calls them: each hands on to the screen's step of the same job. */
object AirportBookingUi {
    fun stepHeader(step: Int, note: String?, title: String, onBack: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { AirportHeader(step, note, title, onBack) }

    fun hintBanner(text: String, composer: Composer, changed: Int) =
        composeWith(composer, changed) { AirportNoticeCard(text) }

    fun directionStep(selected: String, onSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { AirportDirectionStep(selected) { onSelected(it) } }

    fun pickupStep(
        mapCenter: LatLng?, markerPosition: LatLng?, address: String?, isResolving: Boolean, onCameraIdle: (Any?) -> Unit,
        onUseCurrentLocation: () -> Unit, onOpenSavedPlaces: () -> Unit, onConfirm: () -> Unit, onBack: () -> Unit,
        composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        AirportPickupStep(
            mapCenter, markerPosition, address ?: "", isResolving, { onCameraIdle(it) }, onUseCurrentLocation,
            onOpenSavedPlaces, onConfirm, onBack,
        )
    }

    fun destinationStep(
        mapCenter: LatLng?, markerPosition: LatLng?, address: String?, isResolving: Boolean, onCameraIdle: (Any?) -> Unit,
        onUseCurrentLocation: () -> Unit, onOpenSavedPlaces: () -> Unit, onConfirm: () -> Unit, onBack: () -> Unit,
        composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        AirportDestinationStep(
            mapCenter, markerPosition, address ?: "", isResolving, { onCameraIdle(it) }, onUseCurrentLocation,
            onOpenSavedPlaces, onConfirm, onBack,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun airportStep(changed: Int, composer: Composer, selectedCode: String?, subtitle: String, airports: List<*>, onSelected: (Any?) -> Unit) =
        AirportSelectionStep(changed, composer, selectedCode, subtitle, airports as List<AirportTaxiPricingConfig.AirportConfig>, onSelected)

    fun scheduleStep(
        allowScheduling: Boolean, isScheduled: Boolean, scheduledAt: Date?, onScheduledChange: (Any?) -> Unit,
        onPickDate: () -> Unit, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        AirportScheduleStep(allowScheduling, isScheduled, scheduledAt, { onScheduledChange(it) }, onPickDate)
    }

    @Suppress("UNCHECKED_CAST")
    fun rideTypeStep(changed: Int, composer: Composer, selectedId: String?, priceText: String, options: List<*>, onSelected: (Any?) -> Unit) =
        AirportRideTypeStep(changed, composer, selectedId, priceText, options as List<VehicleOption>, onSelected)

    /** Whether the ride is scheduled. */
    fun isDateValid(state: MutableState<Boolean>): Boolean = isStateTrue(state)

    /** The bottom bar's colour, the palette's card. */
    fun bottomBarColor(composer: Composer): Long = (composer.consume(PassengerThemeDefaults.LocalPalette) as PassengerPalette).card
}

/** A selection written into any state (the airport and ride-type steps), as StateSetter's kind writes it. */
@Suppress("UNCHECKED_CAST")
@JvmName("anyStateSetter")
fun StateSetter(kind: Int, state: MutableState<*>): (Any?) -> Unit = StateSetter(kind, state as MutableState<Any?>)

/**
 * The direction step's choice: [direction] takes the chosen code, and the steps of that direction
 * start again from their direction step. The kind only tells the two flows' copies apart.
 */
class DirectionSelectedAction(
    private val direction: MutableState<String>,
    private val toAirportStep: MutableState<*>,
    private val fromAirportStep: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: Any?) {
        direction.value = code as String
        if (code == "to_airport") {
            (toAirportStep as MutableState<Any?>).value = RideSection.Direction
        } else {
            (fromAirportStep as MutableState<Any?>).value = RideFormSection.Direction
        }
    }
}

/** The map point the camera rests on, with its address looked up as the screen's map steps do (updateMapLocation). */
private class MapPointSelection(
    private val scope: CoroutineScope,
    private val target: MutableState<*>,
    private val lastResolved: MutableState<*>,
    private val address: MutableState<String?>,
    private val isResolving: MutableState<Boolean>,
    private val resolveJob: MutableState<*>,
    private val fallback: String,
    private val languageTag: MutableState<Any?>,
    private val geocoder: Geocoder2,
) {
    @Suppress("UNCHECKED_CAST")
    fun select(point: LatLng) = updateMapLocation(
        scope, target as MutableState<LatLng?>, lastResolved as MutableState<LatLng?>, address as MutableState<String>,
        isResolving, resolveJob as MutableState<Job?>, fallback, languageTag as State<String>, geocoder, point,
    )
}

/** The pickup map step's camera rest: the point and its address (a reference to MapPointSelection.select). */
fun PickupPlaceSelected(
    scope: CoroutineScope, target: MutableState<*>, lastResolved: MutableState<*>, address: MutableState<String?>,
    isResolving: MutableState<Boolean>, resolveJob: MutableState<*>, fallback: String, languageTag: MutableState<Any?>,
    geocoder: Geocoder2,
): KFunction1<LatLng, Unit> =
    MapPointSelection(scope, target, lastResolved, address, isResolving, resolveJob, fallback, languageTag, geocoder)::select

/** The destination map step's camera rest, the same lookup as the pickup's. */
fun DestinationPlaceSelected(
    scope: CoroutineScope, target: MutableState<*>, lastResolved: MutableState<*>, address: MutableState<String?>,
    isResolving: MutableState<Boolean>, resolveJob: MutableState<*>, fallback: String, languageTag: MutableState<Any?>,
    geocoder: Geocoder2,
): KFunction1<LatLng, Unit> =
    PickupPlaceSelected(scope, target, lastResolved, address, isResolving, resolveJob, fallback, languageTag, geocoder)

/** The map step's "current location": the device's position becomes the map point, its address looked up. */
class CurrentLocationAction(
    private val context: Context,
    private val locationClient: BookingListener,
    private val hasLocationPermission: Boolean,
    scope: CoroutineScope,
    target: MutableState<*>,
    lastResolved: MutableState<*>,
    address: MutableState<String?>,
    isResolving: MutableState<Boolean>,
    resolveJob: MutableState<*>,
    fallback: String,
    languageTag: MutableState<Any?>,
    geocoder: Geocoder2,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    private val selection = MapPointSelection(scope, target, lastResolved, address, isResolving, resolveJob, fallback, languageTag, geocoder)

    override fun invoke() {
        GeoUtils.requestCurrentLocation(context, locationClient, hasLocationPermission) { point: LatLng? ->
            if (point != null) selection.select(point)
        }
    }
}

/**
 * The map step's Continue: the map's point and address (the first and third states) become this
 * step's point and address, then the form moves on as the screen's Continue does (advanceAirportFlow).
 * Kind 0 is the to-airport pickup step (this step's states are the pickup's, the other pair the
 * destination's), kind 1 the from-airport destination step (the other way round).
 */
class ContinueStepAction(
    private val mapPoint: MutableState<*>,
    private val stepPoint: MutableState<*>,
    private val mapAddress: MutableState<String?>,
    private val stepAddress: MutableState<*>,
    private val direction: MutableState<String>,
    private val toAirportStep: MutableState<*>,
    private val userId: String,
    private val serviceActive: Boolean,
    private val unavailableMessage: String,
    private val vehicle: VehicleOption,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val selectedAirport: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    private val languageTag: MutableState<Any?>,
    private val otherPoint: MutableState<*>,
    private val otherAddress: MutableState<*>,
    private val isSubmitting: MutableState<*>,
    private val directionsClient: RouteClient,
    private val rides: RideRepository,
    private val onBooked: (String?) -> Unit,
    private val createErrorMessage: String,
    private val passengerName: MutableState<*>,
    private val isScheduled: MutableState<Boolean>,
    private val scheduledAt: MutableState<Date?>,
    private val fromAirportStep: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val point = mapPoint.value
        if (point != null) {
            (stepPoint as MutableState<Any?>).value = point
            (stepAddress as MutableState<Any?>).value = mapAddress.value ?: ""
        }
        val pickup = if (kind == 0) stepPoint else otherPoint
        val pickupAddress = if (kind == 0) stepAddress else otherAddress
        val destination = if (kind == 0) otherPoint else stepPoint
        val destinationAddress = if (kind == 0) otherAddress else stepAddress
        advanceAirportFlow(
            direction, toAirportStep as MutableState<ToAirportStep>, userId, serviceActive, unavailableMessage, vehicle, scope,
            errorMessage, selectedAirport, languageTag as State<String>, pickup as MutableState<LatLng?>,
            destination as MutableState<LatLng?>, pickupAddress as MutableState<String>, destinationAddress as MutableState<String>,
            isSubmitting as MutableState<Boolean>, directionsClient, rides, onBooked, createErrorMessage, isScheduled, scheduledAt,
            passengerName as MutableState<String?>, fromAirportStep as MutableState<FromAirportStep>,
        )
    }
}

/** The schedule switch: the ride is scheduled or not; switched on with no time yet, it starts at the earliest allowed [earliest]. */
class ScheduleDateAction(
    private val earliest: Date,
    private val isScheduled: MutableState<Boolean>,
    private val scheduledAt: MutableState<Date?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(on: Any?) {
        isScheduled.value = on as Boolean
        if (on && scheduledAt.value == null) scheduledAt.value = earliest
    }
}

/** The schedule's time: the screen's date and time pickers (showScheduleDatePicker). */
class ScheduleTimeAction(
    private val cityOverride: AirportTaxiCityOverride?,
    private val context: Context,
    private val pricingConfig: MutableState<*>,
    private val scheduledAt: MutableState<Date?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() =
        showScheduleDatePicker(cityOverride, context, pricingConfig as MutableState<AirportTaxiPricingConfig?>, scheduledAt)
}

/** The form's bottom bar: its submit button (RideFormContent) over the form's states. */
class BookingBottomBarContent(
    private val userId: String,
    private val serviceActive: Boolean,
    private val unavailableMessage: String,
    private val vehicle: VehicleOption,
    private val scope: CoroutineScope,
    private val rides: RideRepository,
    private val onBooked: (String?) -> Unit,
    private val createErrorMessage: String,
    private val isInZone: MutableState<*>,
    private val direction: MutableState<String>,
    private val allowScheduling: Boolean,
    private val selectedVehicleId: String,
    private val toAirportStep: MutableState<RideSection>,
    private val pickupLatLng: MutableState<LatLng?>,
    private val pickupAddress: MutableState<*>,
    private val selectedAirport: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    private val isScheduled: MutableState<Boolean>,
    private val scheduledAt: MutableState<Date?>,
    private val fromAirportStep: MutableState<RideFormSection>,
    private val destinationLatLng: MutableState<LatLng?>,
    private val destinationAddress: MutableState<*>,
    private val isSubmitting: MutableState<*>,
    private val errorMessage: MutableState<String?>,
    private val languageTag: MutableState<Any?>,
    private val directionsClient: RouteClient,
    private val passengerName: MutableState<*>,
    private val toAirport: Boolean,
    private val confirmText: String,
    private val continueText: String,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        RideFormContent(
            userId, serviceActive, unavailableMessage, vehicle, rides, scope, onBooked, createErrorMessage,
            isInZone as MutableState<Boolean?>, direction, allowScheduling, selectedVehicleId, toAirportStep, pickupLatLng,
            pickupAddress as MutableState<String>, selectedAirport, isScheduled, scheduledAt, fromAirportStep, destinationLatLng,
            destinationAddress as MutableState<String>, isSubmitting as MutableState<Boolean>, errorMessage, languageTag,
            directionsClient, passengerName as MutableState<String?>, toAirport, confirmText, continueText,
        )
    }
}

/** The submit button's click, built by the names RideFormContent passes: the Java FormSubmitAction over them (advanceAirportFlow). */
@Suppress("UNCHECKED_CAST")
fun FormSubmitAction(
    tripType: MutableState<String>,
    pickupStep: MutableState<RideSection>,
    routeId: String,
    validateInputs: Boolean,
    originAddress: String,
    locationSource: TextHolder,
    priceCalculator: RideRepository,
    rideTypeState: MutableState<String?>,
    airportConfig: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    onFareChange: MutableState<Any?>,
    pickupLocation: MutableState<LatLng?>,
    destinationLocation: MutableState<LatLng?>,
    pickupAddress: MutableState<String>,
    destinationAddress: MutableState<String>,
    isFareHidden: MutableState<Boolean>,
    pricingRepository: RouteClient,
    routeState: RouteStateHolder,
    onSelect: (String) -> Unit,
    selectedZone: String?,
    promoCode: MutableState<String?>,
    scheduleState: MutableState<Boolean>,
    scheduledDate: MutableState<Date?>,
    destinationStep: MutableState<RideFormSection>,
): () -> Unit = FormSubmitAction(
    tripType, pickupStep, routeId, validateInputs, originAddress, locationSource, routeState, rideTypeState, airportConfig,
    onFareChange, pickupLocation, destinationLocation, pickupAddress, destinationAddress, isFareHidden, pricingRepository,
    priceCalculator, onSelect, selectedZone, scheduleState, scheduledDate, promoCode, destinationStep,
) as () -> Unit

/** The submit button's caption (SelectionContent kind 0): the confirm text on the ride-type step, else the continue text. */
@Composable
fun RowScope.SelectionContent(
    showDetails: Boolean,
    currencyCode: String,
    subtitle: String,
    pickupStep: MutableState<RideSection>,
    destinationStep: MutableState<RideFormSection>,
) = SelectionContent(loading = showDetails, label = currencyCode, items = subtitle, selection = pickupStep, sheetMode = destinationStep)
    .invoke(this)

/** The colour of the disabled submit button, the palette's divider. */
@Composable
fun getDividerColor(): Color = LocalAppColors.current.divider
