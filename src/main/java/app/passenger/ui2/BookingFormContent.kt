/*
 * Renders the airport taxi booking form as scaffold content. A Box, with a background built from
 * two palette colors, holds a Column and, outside the map location steps, a bottom bar. The Column
 * holds a step header, an optional hint, an optional message and one step body. directionState
 * decides which step state drives the form: exactly "to_airport" uses toAirportTypeState, and any
 * other value uses fromAirportTypeState. That step's current value picks the body. Each callback
 * is an action object that receives the shared MutableState holders; it is cached in the
 * composer's slot table and rebuilt only when its listed inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiCityOverride
import com.seltetix.core.models.AirportTaxiPricingConfig
import app.passenger.components.nextRememberedValue
import ui.ComposeHelpers
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui.StateLambda
import app.places.Geocoder2
import app.places.RouteClient
import app.ride.RideRepository
import app.ui.lambda.BookingListener
import java.util.Date
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.passenger.ui2.RideSection as PickupStep
import app.passenger.ui2.RideFormSection as BookingStep

/**
 * Content lambda for a scaffold: invoke receives the scaffold's PaddingValues along with the
 * Composer and its change flags. Several fields hold types that differ from what their names
 * suggest: bookingRepository is a CoroutineScope, errorHandler a RideRepository, airportState a
 * Geocoder2, paymentState a RouteClient and sheetState a VehicleOption. Check the declared type
 * before using one. The MutableState fields are shared holders; the same objects are handed to
 * every step action and to the bottom bar.
 */
class BookingFormContent(
    val viewModel: PassengerBookingViewModel,
    val directionState: MutableState<String>,
    val toAirportTypeState: MutableState<PickupStep>,
    val fromAirportTypeState: MutableState<BookingStep>,
    val scheduleNote: String,
    val toAirportLabel: String,
    val fromAirportLabel: String,
    val onLocationClick: () -> Unit,
    val helperDismissed: Boolean,
    val helperText: String,
    val bookingRepository: CoroutineScope,
    val userId: String,
    val context: Context,
    val mapController: BookingListener,
    val showMap: Boolean,
    val fareLabel: String,
    val sheetState: VehicleOption,
    val errorHandler: RideRepository,
    val onSelect: (String?) -> Unit,
    val placeholderText: String,
    val useAutoTime: Boolean,
    val scheduledDate: Date,
    val cityOverride: AirportTaxiCityOverride?,
    val cityName: String,
    val rideTypes: List<*>,
    val pickupAddressState: MutableState<String?>,
    val pickupLocationState: MutableState<LatLng?>,
    val destinationLocationState: MutableState<LatLng?>,
    val destinationAddressState: MutableState<String?>,
    val pickupMarkerState: MutableState<Boolean>,
    val destinationMarkerState: MutableState<*>,
    val routeState: MutableState<*>,
    val priceState: MutableState<*>,
    val cityState: MutableState<Any?>,
    val airportState: Geocoder2,
    val scheduleState: MutableState<*>,
    val rideTypeState: MutableState<*>,
    val selectedAirportState: MutableState<AirportTaxiPricingConfig.AirportConfig?>,
    val pickupTimeState: MutableState<*>,
    val extraOptionsState: MutableState<*>,
    val paymentState: RouteClient,
    val couponState: MutableState<*>,
    val dateValidState: MutableState<Boolean>,
    val dateState: MutableState<Date?>,
    val airportListState: MutableState<List<*>>,
    val timeState: MutableState<*>,
    val rideTypeSelectionState: MutableState<*>,
    val noteState: MutableState<*>,
    val pickupNote: String,
    val destinationNote: String
) : Function3<PaddingValues, Composer, Int, Unit> {
    // Composes the whole form in one pass. Every startReplaceGroup and startReusableNode below
    // must be closed on every path, and each group key must stay constant at its call site. The
    // composer matches slots by position and key, so an unbalanced or reordered group would
    // misalign every remembered action read after it.
    override fun invoke(scaffoldPadding: PaddingValues, composer: Composer, changed: Int) {
        // If the caller left the padding bits (mask 6) unset, the composer is asked whether
        // scaffoldPadding differs from the last pass, and 4 (changed) or 2 (same) is ORed in. For
        // example, changed = 16 with the same padding gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scaffoldPadding)) 4 else 2) else changed
        // Skips only when dirty masked with 0x13 is exactly 18 and the composer reports skipping.
        // Traced: dirty = 18 gives 18 and skips. dirty = 2 (caller passed 0, padding the same)
        // gives 2, so the body runs. dirty = 20 (padding changed) gives 16, so it runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bare Modifier companion, used below as the starting point for the message text
            // and the bottom bar.
            val modifier = Modifier
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
            // Only the scaffold's bottom padding is read here. It goes to a_2.q with three zeros
            // and 7, on top of fillMaxSize, and the result goes to the nestedscroll a_2.a together
            // with viewModel.nestedScrollConnection.
            val scrollContainer: Modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.layout.a_2.q(fillMaxSize, 0f, 0f, 0f, scaffoldPadding.calculateBottomPadding().value, 7),
                viewModel.nestedScrollConnection,
                null
            )
            // Both color entries are produced the same way: a nested pair of replace groups around
            // consuming PassengerThemeDefaults.LocalPalette, then palette.background passed
            // through t0.s_2. The inner key 191923622 appears in both pairs. That is allowed
            // because each pair sits under a different outer key (1785360349 and 594620663).
            composer.startReplaceGroup(1785360349)
            composer.startReplaceGroup(191923622)
            // Two slots, filled at index 0 and index 1 below. The later cast of asList to
            // List<Color> relies on both being set before the background modifier is built.
            val gradientColors = arrayOfNulls<Color>(2)
            val paletteLocal = PassengerThemeDefaults.LocalPalette
            // consume returns the PassengerPalette provided for LocalPalette at this point in the
            // tree, so the colors follow whatever palette an ancestor supplies.
            val palette = composer.consume(paletteLocal) as PassengerPalette
            composer.endReplaceGroup()
            val startColor = palette.background
            composer.endReplaceGroup()
            gradientColors[0] = t0.s_2(startColor)
            composer.startReplaceGroup(594620663)
            composer.startReplaceGroup(191923622)
            val endPalette = composer.consume(paletteLocal) as PassengerPalette
            composer.endReplaceGroup()
            val endColor = endPalette.background
            composer.endReplaceGroup()
            gradientColors[1] = t0.s_2(endColor)
            // The two colors go to t0.H_2.g, and that result, with scrollContainer, goes to
            // foundation a_2.a. The outcome is the modifier materialized onto the Box node below.
            val backgroundModifier: Modifier =
                androidx.compose.foundation.a_2.a(scrollContainer, t0.H_2.g(gradientColors.asList() as List<Color>), null, 6)

            // Box holding the whole form over the gradient background
            val boxPolicy: MeasurePolicy = E.t_2.d(Alignment.TopStart, false)
            // The key hash and current CompositionLocal map are captured before the node starts
            // and are then applied to it through the setter functions below.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxModifier: Modifier = m0.a_2.d(composer, backgroundModifier)
            val nodeConstructor = L0.k.b
            // When inserting, a new node is created from nodeConstructor; on later passes useNode
            // takes the existing node at this position. This box node stays open until the final
            // endNode, so the column and the bottom bar both become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: Function2<*, *, Unit> = L0.k.f
            // Each property is applied by passing the value and its setter to a0.b_2.r: measure
            // policy first, then locals, then the key hash, then the modifier.
            a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            val setLocals: Function2<*, *, Unit> = L0.k.e
            a0.b_2.r(composer, boxLocals, setLocals)
            val setKeyHash: Function2<*, *, Unit> = L0.k.g
            // The key hash goes through r2.u_2.p only while inserting or when the stored value
            // differs from boxKeyHash, so a reused node at an unchanged position skips that call.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                r2.u_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier: Function2<*, *, Unit> = L0.k.d
            a0.b_2.r(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Only the exact string "to_airport" selects the to-airport flow. Any other direction
            // value, including a different casing, drives the from-airport flow.
            val toAirport = directionState.value == "to_airport"
            // The header number is the active step's enum ordinal plus one; a step with ordinal 2
            // shows as step 3. Reordering the enum constants therefore renumbers the header.
            val stepNumber = (if (toAirport) toAirportTypeState.value else fromAirportTypeState.value).ordinal + 1
            // The schedule note is shown only on the Schedule and RideType steps of whichever flow
            // is active.
            val showNote = toAirport && (toAirportTypeState.value == PickupStep.Schedule || toAirportTypeState.value == PickupStep.RideType)
                    || !toAirport && (fromAirportTypeState.value == BookingStep.Schedule || fromAirportTypeState.value == BookingStep.RideType)
            // The map location steps hide the bottom bar
            val isLocationStep = toAirport && toAirportTypeState.value == PickupStep.Pickup
                    || !toAirport && fromAirportTypeState.value == BookingStep.Destination

            // The column node is built the same way as the box: a policy from Arrangement.Top and
            // Alignment.Start, then create-or-reuse, then the four setters. It closes at the
            // endNode after the step switch, so the header, hint, message and step body are its
            // children.
            val columnModifier: Modifier = D0.c_2.y(composer, fillMaxSize)
            val columnPolicy: MeasurePolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedColumn: Modifier = m0.a_2.d(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            a0.b_2.r(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a0.b_2.r(composer, materializedColumn, setModifier)

            // headerNote is null outside the note steps, so stepHeader receives null rather than
            // scheduleNote there.
            val headerNote = if (showNote) scheduleNote else null
            val headerTitle = if (toAirport) toAirportLabel else fromAirportLabel
            composer.startReplaceGroup(-1757529081)
            // The non-short-circuit or on Booleans makes both changed() calls run on every pass.
            // changed() stores its argument in the slot table, so skipping one with || on some
            // passes would shift later slot reads. The same applies to every or-chain below. The
            // back action is rebuilt only when toAirport or onLocationClick changes; otherwise
            // stepHeader receives the same instance.
            val backInvalid = composer.changed(toAirport) or composer.changed(onLocationClick)
            var backAction = composer.rememberedValue()
            // rememberedValue returns Composer.Empty for a slot that has never been written, so an
            // identity check against empty detects the first composition of that slot.
            val empty = Composer.Empty
            if (backInvalid || backAction === empty) {
                backAction = StepBackAction(0, onLocationClick, toAirportTypeState, fromAirportTypeState, toAirport)
                composer.updateRememberedValue(backAction)
            }
            val onBack = backAction as () -> Unit
            composer.endReplaceGroup()
            AirportBookingUi.stepHeader(stepNumber, headerNote, headerTitle, onBack, composer, 0)

            composer.startReplaceGroup(-1757494463)
            // The banner is composed only while helperDismissed is false. Its replace group still
            // opens and closes either way, which keeps the positions of later slots the same.
            if (!helperDismissed) {
                AirportBookingUi.hintBanner(helperText, composer, 0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1757490219)
            // Any non-null pickupAddressState string is shown in the color scheme's error color,
            // with 16f passed through a_2.m on modifier. Null shows nothing.
            if (pickupAddressState.value != null) {
                val message = pickupAddressState.value!!
                composer.startReplaceGroup(1746223010)
                // The consumed value is cast to material3 ColorScheme; error.value is the color's
                // packed ULong, converted to Long for W.E4_2.b.
                val messageColor = (composer.consume(W.u0_2.a) as ColorScheme).error.value.toLong()
                composer.endReplaceGroup()
                W.E4_2.b(
                    message,
                    androidx.compose.foundation.layout.a_2.m(modifier, 16f),
                    messageColor,
                    BookingDimens.messageTextSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3120,
                    0,
                    131056
                )
            }
            composer.endReplaceGroup()

            // Each flow has its own outer group key (1352620915 here, 1355140440 in the else
            // branch). Remembered actions from one flow are therefore never read back as the
            // other's when the direction changes.
            if (toAirport) {
                composer.startReplaceGroup(1352620915)
                // One body per to-airport step. Each case wraps its state reads and remembered
                // actions in its own replace group with a distinct key.
                when (toAirportTypeState.value) {
                    PickupStep.Direction -> {
                        composer.startReplaceGroup(-1757482100)
                        val currentDirection = directionState.value
                        composer.startReplaceGroup(-1757481077)
                        var directionAction = composer.rememberedValue()
                        // Remembered with no change keys, so the first instance is kept for as
                        // long as this group stays in the composition. It receives the three state
                        // holders and the flag 0; the from-airport branch passes 1.
                        if (directionAction === empty) {
                            directionAction = DirectionSelectedAction(directionState, toAirportTypeState, fromAirportTypeState, 0)
                            composer.updateRememberedValue(directionAction)
                        }
                        val onDirectionSelected = directionAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.directionStep(currentDirection, onDirectionSelected, composer, 48)
                        composer.endReplaceGroup()
                    }
                    PickupStep.Pickup -> {
                        composer.startReplaceGroup(-1757472610)
                        val pickupLocation = pickupLocationState.value
                        val destinationLocation = destinationLocationState.value
                        val destinationAddress = destinationAddressState.value
                        val markerVisible = pickupMarkerState.value
                        composer.startReplaceGroup(-1757465567)
                        // The place-picker action is rebuilt when the bookingRepository instance
                        // or userId changes. The state holders passed with it are not part of the
                        // key.
                        val pickerInvalid = composer.changedInstance(bookingRepository) or composer.changed(userId)
                        var placePicker = composer.rememberedValue()
                        if (pickerInvalid || placePicker === empty) {
                            placePicker = PickupPlaceSelected(
                                bookingRepository, destinationMarkerState, routeState, destinationAddressState,
                                pickupMarkerState, priceState, userId, cityState, airportState
                            )
                            composer.updateRememberedValue(placePicker)
                        }
                        // The remembered value is cast first to KFunction and then to Function1,
                        // so PickupPlaceSelected must satisfy both casts to serve as
                        // onPlaceSelected.
                        val placeReference = placePicker as KFunction<*>
                        composer.endReplaceGroup()
                        val onPlaceSelected = placeReference as Function1<Any?, Unit>
                        composer.startReplaceGroup(-1757463033)
                        // The locate action is rebuilt when the context, mapController or
                        // bookingRepository instance changes, or when showMap or userId changes.
                        // The trailing 0 distinguishes it from the from-airport construction,
                        // which passes 1.
                        val locateInvalid = composer.changedInstance(context) or composer.changedInstance(mapController) or composer.changed(showMap) or
                                composer.changedInstance(bookingRepository) or composer.changed(userId)
                        var locateAction = composer.rememberedValue()
                        if (locateInvalid || locateAction === empty) {
                            locateAction = CurrentLocationAction(
                                context, mapController, showMap, bookingRepository, destinationMarkerState, routeState,
                                destinationAddressState, pickupMarkerState, priceState, userId, cityState, airportState, 0
                            )
                            composer.updateRememberedValue(locateAction)
                        }
                        val onLocate = locateAction as () -> Unit
                        // nextRememberedValue is called with this site's own key. Its result
                        // compared with Composer.Empty decides whether StateLambda(27,
                        // scheduleState) is stored; nothing triggers a rebuild after that.
                        var scheduleAction = nextRememberedValue(-1757453687, composer, false)
                        if (scheduleAction === empty) {
                            scheduleAction = StateLambda(27, scheduleState)
                            composer.updateRememberedValue(scheduleAction)
                        }
                        val onSchedule = scheduleAction as () -> Unit
                        // Combines the ComposeHelpers.restartAndChanged result for fareLabel with
                        // changed() checks on helperDismissed, helperText, sheetState, the
                        // bookingRepository and errorHandler instances, onSelect and
                        // placeholderText. A change in any of them builds a new
                        // ContinueStepAction.
                        val continueInvalid = ComposeHelpers.restartAndChanged(composer, false, -1757451251, fareLabel) or
                                composer.changed(helperDismissed) or composer.changed(helperText) or composer.changed(sheetState) or
                                composer.changedInstance(bookingRepository) or composer.changedInstance(errorHandler) or composer.changed(onSelect) or
                                composer.changed(placeholderText)
                        var continueAction = composer.rememberedValue()
                        if (continueInvalid || continueAction === empty) {
                            // The 26 arguments are positional. In this branch pickupLocationState
                            // is 2nd, rideTypeState 4th, destinationLocationState 15th and
                            // pickupTimeState 16th. The from-airport call swaps
                            // pickupLocationState with destinationLocationState and rideTypeState
                            // with pickupTimeState. Keep both calls in step with the constructor.
                            continueAction = ContinueStepAction(
                                destinationMarkerState, pickupLocationState, destinationAddressState, rideTypeState,
                                directionState, toAirportTypeState, fareLabel, helperDismissed, helperText, sheetState,
                                bookingRepository, pickupAddressState, selectedAirportState, cityState,
                                destinationLocationState, pickupTimeState, extraOptionsState, paymentState, errorHandler,
                                onSelect, placeholderText, couponState, dateValidState, dateState, fromAirportTypeState, 0
                            )
                            composer.updateRememberedValue(continueAction)
                        }
                        val onContinue = continueAction as () -> Unit
                        var stepAction = nextRememberedValue(-1757442066, composer, false)
                        if (stepAction === empty) {
                            // Stored once. Here StateLambda receives toAirportTypeState, while the
                            // from-airport branch uses FromAirportStepAction with
                            // fromAirportTypeState.
                            stepAction = StateLambda(28, toAirportTypeState)
                            composer.updateRememberedValue(stepAction)
                        }
                        val onStepAction = stepAction as () -> Unit
                        composer.endReplaceGroup()
                        AirportBookingUi.pickupStep(
                            pickupLocation, destinationLocation, destinationAddress, markerVisible, onPlaceSelected,
                            onLocate, onSchedule, onContinue, onStepAction, composer, 102236160
                        )
                        composer.endReplaceGroup()
                    }
                    PickupStep.Airport -> {
                        composer.startReplaceGroup(-1757438686)
                        val airports = airportListState.value
                        val selectedAirport = selectedAirportState.value
                        // airportCode is null whenever no airport is selected, and airportStep
                        // receives it as is.
                        val airportCode = selectedAirport?.code
                        val currentDirection = directionState.value
                        composer.startReplaceGroup(-1757436702)
                        var airportAction = composer.rememberedValue()
                        if (airportAction === empty) {
                            // Stored once, as StateSetter with 18 and selectedAirportState. The
                            // from-airport branch uses 20 with the same holder.
                            airportAction = StateSetter(18, selectedAirportState)
                            composer.updateRememberedValue(airportAction)
                        }
                        val onAirportSelected = airportAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.airportStep(3072, composer, airportCode, currentDirection, airports, onAirportSelected)
                        composer.endReplaceGroup()
                    }
                    PickupStep.Schedule -> {
                        composer.startReplaceGroup(-1757433670)
                        val dateValid = AirportBookingUi.isDateValid(dateValidState)
                        val selectedDate = dateState.value
                        composer.startReplaceGroup(-1757426815)
                        // changedInstance compares by identity. A new Date object for the same
                        // instant still rebuilds the date action, while the same reference keeps
                        // the cached one.
                        val dateInvalid = composer.changedInstance(scheduledDate)
                        var dateAction = composer.rememberedValue()
                        if (dateInvalid || dateAction === empty) {
                            dateAction = ScheduleDateAction(scheduledDate, dateValidState, dateState, 0)
                            composer.updateRememberedValue(dateAction)
                        }
                        val onDateSelected = dateAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1757410814)
                        // The time action depends only on the cityOverride and context instances.
                        // A null cityOverride is stored and compared like any other value.
                        val timeInvalid = composer.changedInstance(cityOverride) or composer.changedInstance(context)
                        var timeAction = composer.rememberedValue()
                        if (timeInvalid || timeAction === empty) {
                            timeAction = ScheduleTimeAction(cityOverride, context, timeState, dateState, 0)
                            composer.updateRememberedValue(timeAction)
                        }
                        val onTimeClick = timeAction as () -> Unit
                        composer.endReplaceGroup()
                        AirportBookingUi.scheduleStep(useAutoTime, dateValid, selectedDate, onDateSelected, onTimeClick, composer, 0)
                        composer.endReplaceGroup()
                    }
                    PickupStep.RideType -> {
                        composer.startReplaceGroup(-1757407769)
                        composer.startReplaceGroup(-1757405692)
                        var rideTypeAction = composer.rememberedValue()
                        if (rideTypeAction === empty) {
                            // Stored once with rideTypeSelectionState. rideTypeStep receives
                            // cityName, scheduleNote and rideTypes, but not the current selection.
                            rideTypeAction = StateSetter(19, rideTypeSelectionState)
                            composer.updateRememberedValue(rideTypeAction)
                        }
                        val onRideTypeSelected = rideTypeAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.rideTypeStep(3072, composer, cityName, scheduleNote, rideTypes, onRideTypeSelected)
                        composer.endReplaceGroup()
                    }
                    else -> throw A4.m_2.q(-1757481841, composer, false)
                }
                composer.endReplaceGroup()
            } else {
                // Mirrors the to-airport flow, driven by fromAirportTypeState, with Destination as
                // the map step in place of Pickup. Group keys, the StateSetter and StateLambda
                // numbers and the trailing flags all differ from the other branch, so each flow's
                // remembered actions stay separate.
                composer.startReplaceGroup(1355140440)
                when (fromAirportTypeState.value) {
                    BookingStep.Direction -> {
                        composer.startReplaceGroup(-1757400724)
                        val currentDirection = directionState.value
                        composer.startReplaceGroup(-1757399701)
                        var directionAction = composer.rememberedValue()
                        if (directionAction === empty) {
                            directionAction = DirectionSelectedAction(directionState, toAirportTypeState, fromAirportTypeState, 1)
                            composer.updateRememberedValue(directionAction)
                        }
                        val onDirectionSelected = directionAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.directionStep(currentDirection, onDirectionSelected, composer, 48)
                        composer.endReplaceGroup()
                    }
                    BookingStep.Destination -> {
                        composer.startReplaceGroup(-1757391000)
                        val pickupLocation = pickupLocationState.value
                        val destinationLocation = destinationLocationState.value
                        val destinationAddress = destinationAddressState.value
                        val markerVisible = pickupMarkerState.value
                        composer.startReplaceGroup(-1757383807)
                        val pickerInvalid = composer.changedInstance(bookingRepository) or composer.changed(userId)
                        var placePicker = composer.rememberedValue()
                        if (pickerInvalid || placePicker === empty) {
                            // Takes the same arguments in the same order as PickupPlaceSelected in
                            // the to-airport branch, and is keyed on the same two inputs.
                            placePicker = DestinationPlaceSelected(
                                bookingRepository, destinationMarkerState, routeState, destinationAddressState,
                                pickupMarkerState, priceState, userId, cityState, airportState
                            )
                            composer.updateRememberedValue(placePicker)
                        }
                        val placeReference = placePicker as KFunction<*>
                        composer.endReplaceGroup()
                        val onPlaceSelected = placeReference as Function1<Any?, Unit>
                        composer.startReplaceGroup(-1757381273)
                        val locateInvalid = composer.changedInstance(context) or composer.changedInstance(mapController) or composer.changed(showMap) or
                                composer.changedInstance(bookingRepository) or composer.changed(userId)
                        var locateAction = composer.rememberedValue()
                        if (locateInvalid || locateAction === empty) {
                            locateAction = CurrentLocationAction(
                                context, mapController, showMap, bookingRepository, destinationMarkerState, routeState,
                                destinationAddressState, pickupMarkerState, priceState, userId, cityState, airportState, 1
                            )
                            composer.updateRememberedValue(locateAction)
                        }
                        val onLocate = locateAction as () -> Unit
                        var scheduleAction = nextRememberedValue(-1757371927, composer, false)
                        if (scheduleAction === empty) {
                            scheduleAction = StateLambda(29, scheduleState)
                            composer.updateRememberedValue(scheduleAction)
                        }
                        val onSchedule = scheduleAction as () -> Unit
                        val continueInvalid = ComposeHelpers.restartAndChanged(composer, false, -1757369490, fareLabel) or
                                composer.changed(helperDismissed) or composer.changed(helperText) or composer.changed(sheetState) or
                                composer.changedInstance(bookingRepository) or composer.changedInstance(errorHandler) or composer.changed(onSelect) or
                                composer.changed(placeholderText)
                        var continueAction = composer.rememberedValue()
                        if (continueInvalid || continueAction === empty) {
                            // The same constructor as the to-airport call, with the two swapped
                            // pairs described there and trailing flag 1.
                            continueAction = ContinueStepAction(
                                destinationMarkerState, destinationLocationState, destinationAddressState, pickupTimeState,
                                directionState, toAirportTypeState, fareLabel, helperDismissed, helperText, sheetState,
                                bookingRepository, pickupAddressState, selectedAirportState, cityState,
                                pickupLocationState, rideTypeState, extraOptionsState, paymentState, errorHandler,
                                onSelect, placeholderText, couponState, dateValidState, dateState, fromAirportTypeState, 1
                            )
                            composer.updateRememberedValue(continueAction)
                        }
                        val onContinue = continueAction as () -> Unit
                        var stepAction = nextRememberedValue(-1757360270, composer, false)
                        if (stepAction === empty) {
                            // Stored once: FromAirportStepAction with 0 and fromAirportTypeState.
                            stepAction = FromAirportStepAction(0, fromAirportTypeState)
                            composer.updateRememberedValue(stepAction)
                        }
                        val onStepAction = stepAction as () -> Unit
                        composer.endReplaceGroup()
                        AirportBookingUi.destinationStep(
                            pickupLocation, destinationLocation, destinationAddress, markerVisible, onPlaceSelected,
                            onLocate, onSchedule, onContinue, onStepAction, composer, 102236160
                        )
                        composer.endReplaceGroup()
                    }
                    BookingStep.Airport -> {
                        composer.startReplaceGroup(-1757356702)
                        val airports = airportListState.value
                        val selectedAirport = selectedAirportState.value
                        val airportCode = selectedAirport?.code
                        val currentDirection = directionState.value
                        composer.startReplaceGroup(-1757354718)
                        var airportAction = composer.rememberedValue()
                        if (airportAction === empty) {
                            airportAction = StateSetter(20, selectedAirportState)
                            composer.updateRememberedValue(airportAction)
                        }
                        val onAirportSelected = airportAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.airportStep(3072, composer, airportCode, currentDirection, airports, onAirportSelected)
                        composer.endReplaceGroup()
                    }
                    BookingStep.Schedule -> {
                        composer.startReplaceGroup(-1757351622)
                        val dateValid = AirportBookingUi.isDateValid(dateValidState)
                        val selectedDate = dateState.value
                        composer.startReplaceGroup(-1757344767)
                        val dateInvalid = composer.changedInstance(scheduledDate)
                        var dateAction = composer.rememberedValue()
                        if (dateInvalid || dateAction === empty) {
                            dateAction = ScheduleDateAction(scheduledDate, dateValidState, dateState, 1)
                            composer.updateRememberedValue(dateAction)
                        }
                        val onDateSelected = dateAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1757328766)
                        val timeInvalid = composer.changedInstance(cityOverride) or composer.changedInstance(context)
                        var timeAction = composer.rememberedValue()
                        if (timeInvalid || timeAction === empty) {
                            timeAction = ScheduleTimeAction(cityOverride, context, timeState, dateState, 1)
                            composer.updateRememberedValue(timeAction)
                        }
                        val onTimeClick = timeAction as () -> Unit
                        composer.endReplaceGroup()
                        AirportBookingUi.scheduleStep(useAutoTime, dateValid, selectedDate, onDateSelected, onTimeClick, composer, 0)
                        composer.endReplaceGroup()
                    }
                    BookingStep.RideType -> {
                        composer.startReplaceGroup(-1757325657)
                        composer.startReplaceGroup(-1757323580)
                        var rideTypeAction = composer.rememberedValue()
                        if (rideTypeAction === empty) {
                            rideTypeAction = StateSetter(21, rideTypeSelectionState)
                            composer.updateRememberedValue(rideTypeAction)
                        }
                        val onRideTypeSelected = rideTypeAction as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        AirportBookingUi.rideTypeStep(3072, composer, cityName, scheduleNote, rideTypes, onRideTypeSelected)
                        composer.endReplaceGroup()
                    }
                    else -> throw A4.m_2.q(-1757400566, composer, false)
                }
                composer.endReplaceGroup()
            }
            // Closes the column. The bottom bar below is composed between this call and the box's
            // endNode, so it becomes a child of the box rather than of the column.
            composer.endNode()

            composer.startReplaceGroup(898131835)
            if (!isLocationStep) {
                // The bar modifier starts from modifier, goes through boxScope.a with
                // Alignment.BottomCenter, then through c_2.d with 1f.
                val barModifier: Modifier = androidx.compose.foundation.layout.c_2.d(boxScope.a(modifier, Alignment.BottomCenter), 1f)
                val barColor = AirportBookingUi.bottomBarColor(composer)
                // The bar's content is a BookingBottomBarContent holding the continue action's
                // states and callbacks plus noteState, useAutoTime, cityName, toAirport and both
                // notes; noteState is used only here. It is constructed on every pass through this
                // line, with no remember around it.
                W.o4_2.a(
                    barModifier,
                    null,
                    barColor,
                    0L,
                    2f,
                    4f,
                    null,
                    i0.i_2.d(
                        2061468544,
                        BookingBottomBarContent(
                            fareLabel, helperDismissed, helperText, sheetState, bookingRepository, errorHandler,
                            onSelect, placeholderText, noteState, directionState, useAutoTime, cityName,
                            toAirportTypeState, pickupLocationState, rideTypeState, selectedAirportState,
                            dateValidState, dateState, fromAirportTypeState, destinationLocationState,
                            pickupTimeState, extraOptionsState, pickupAddressState, cityState, paymentState,
                            couponState, toAirport, pickupNote, destinationNote
                        ),
                        composer
                    ),
                    composer,
                    12804096,
                    74
                )
            }
            composer.endReplaceGroup()
            // Closes the box node opened at the top, pairing with the first startReusableNode.
            composer.endNode()
        }
    }
}
