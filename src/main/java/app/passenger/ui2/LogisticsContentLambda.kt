/*
 * Builds the logistics booking screen as a composable lambda body. The runtime calls invoke with
 * the inner padding, the Composer and packed change flags, and the code drives the Composer
 * directly through replace groups, reusable nodes and remembered slots. All inputs come from the
 * constructor; many are MutableState holders whose current values are read on each pass and whose
 * holders are handed to the callbacks built here. When isCompact is true, control goes to
 * CompactRouteEmptyState or CompactLogisticsSheet, chosen by showServiceTypes; otherwise a column
 * with a top bar, location fields, form sections, option and price blocks and a submit call is
 * emitted. Each callback is cached in a slot and rebuilt only when one of its keys changes or the
 * slot is still empty. Starts and ends must stay balanced in call order: the compact paths close
 * everything back to the marker taken on entry, while the full path closes its nodes and groups
 * one by one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import ui.ComposeHelpers
import android.content.Context
import E.L0_2
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import com.seltetix.core.models.SavedLocation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KFunction
import app.passenger.components.nextRememberedValue
import app.places.PlaceSearchController
import app.ride.MapLookupFunction
import app.ride.RideController
import app.passenger.ui2.LogisticsVehiclePreset as LogisticsRepository
import app.passenger.ui2.stateSetter as StateSetterLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.LocationOn

/**
 * Implements Function3 so the runtime can call an instance as a composable lambda body. The fields
 * are fixed for the life of the instance, while the MutableState fields are read for their current
 * value on each invoke. Reading a state's value during invoke records the read, so a later write
 * to that state schedules this body to run again.
 */
class LogisticsContentLambda(
    private val viewModel: ViewState,
    private val pickupLocationState: Brush,
    private val mapCameraPosition: Brush,
    private val isCompact: Boolean,
    private val showServiceTypes: Boolean,
    private val pickupAddress: MutableState<Any?>,
    private val stops: List<Any>,
    private val rideType: RideType,
    private val pickupText: MutableState<String>,
    private val isLoading: Boolean,
    private val onBack: () -> Unit,
    private val context: Context,
    private val hasMapPermission: com.google.android.gms.location.FusedLocationProviderClient,
    private val locationProvider: Boolean,
    private val scope: CoroutineScope,
    private val pickupTextState: String,
    private val dropoffText: String,
    private val cargoText: String,
    private val notesText: String,
    private val pendingFlag: AtomicBoolean,
    private val selectedServiceType: MutableState<LogisticsServiceType>,
    private val savedLocationRepo: LogisticsRepository?,
    private val cameraState: RideController,
    private val onPaymentSelected: (PaymentType) -> Unit,
    private val showCouponField: Boolean,
    private val estimatedWeight: Double?,
    private val maxWeight: Int?,
    private val pickupLatLng: MutableState<LatLng?>,
    private val selectedCategory: MutableState<LatLng?>,
    private val serviceState: MutableState<Any?>,
    private val vehicleState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val cargoDetailsState: MutableState<Any?>,
    private val routeState: MutableState<Any?>,
    private val pickerModeState: MutableState<Any?>,
    private val placesController: PlaceSearchController,
    private val errorMessage: MutableState<String?>,
    private val isSubmitting: MutableState<Boolean>,
    private val bookingState: MutableState<Any?>,
    private val categoryState: MutableState<LogisticsCategory?>,
    private val cargoDescription: MutableState<String>,
    private val receiverName: MutableState<String>,
    private val receiverPhone: MutableState<String>,
    private val extraNote: MutableState<String>,
    private val weightText: MutableState<String>,
    private val cargoType: MutableState<LogisticsCargoDetails.CargoType?>,
    private val cargoOptionEnabled: MutableState<Boolean>,
    private val extraOptionsState: MutableState<Any?>,
    private val priceState: MutableState<Double?>,
    private val paymentTypeState: MutableState<PaymentType>,
    private val optionsState: MutableState<Any?>,
    private val scheduleState: MutableState<Any?>,
    private val onActionClick: (() -> Unit)?,
    private val cargoModeState: MutableState<CargoMode>,
    private val dropoffHint: String,
    private val useServiceCard: Boolean,
    private val categories: ArrayList<LogisticsCategory>,
    private val isCargoModeLocked: Boolean,
    private val availableCargoModes: Set<CargoMode>,
    private val vehiclePresets: List<LogisticsRepository>,
    private val pickupSavedLocation: MutableState<SavedLocation?>,
    private val savedLocations: MutableState<List<SavedLocation>?>,
    private val dropoffSavedLocation: MutableState<SavedLocation?>,
    private val snackbarHost: SnackbarHostState,
    private val paymentOptionsState: MutableState<Any?>,
    private val zoneAvailable: MutableState<Boolean?>
) : Function3<Any, Any, Any, Unit> {
    // Receives the inner padding, the Composer and the packed change flags as Any and casts each
    // back at once; a value of another type fails with ClassCastException before anything is
    // emitted. The suppression covers the unchecked casts of remembered slot values to function
    // types further down.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: Any, composer: Any, changed: Any) {
        val pad = innerPadding as PaddingValues
        // Every group, node and remember call below goes through this one Composer, so the order
        // of those calls here is the order recorded in the slot table.
        val composerParam = composer as Composer
        // The flags may arrive as any Number; for example, an Int 16 and a Long 16 both become 16.
        val changedParam = (changed as Number).toInt()
        // This marker is passed to endToMarker() at the end of each compact branch, so group
        // nesting is closed back to the depth in effect on entry.
        val marker = composerParam.currentMarker
        // Works on a copy so the caller's flags stay as passed; only the padding bits are filled
        // in here.
        var changedBits = changedParam
        // Bits 1 and 2 (mask 6) hold the padding's change state. When both are zero the caller
        // gave no answer, so the Composer compares pad with the value it stored last time: 4 means
        // it differs, 2 means it matches.
        if ((changedParam and 6) == 0) {
            changedBits = changedParam or (if (composerParam.changed(pad)) 4 else 2)
        }
        // Skips the whole body only when the masked bits equal 18 and the Composer allows
        // skipping. Example: flags 16 with an unchanged pad become 16 or 2 = 18, and 18 and 19 =
        // 18, so the previous content is kept. Flags 17 have bit 0 set, give 19 and force a full
        // run.
        if ((changedBits and 19) == 18 && composerParam.skipping) {
            // Reuses everything emitted last time for this group without running any of the code
            // below.
            composerParam.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // fillMaxSize is read once and shared by the root chain, the first child and both
            // compact content modifiers.
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
            // The root chain combines fillMaxSize with viewModel.nestedScrollConnection and the
            // pickupLocationState brush. The result becomes the root node's modifier during the
            // node setup below.
            val rootModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.ui.input.nestedscroll.a_2.a(fillMaxSize, viewModel.nestedScrollConnection, null),
                pickupLocationState, null, 6
            )

            // Root box node
            val boxPolicy = E.t_2.d(Alignment.TopStart, false)
            // The key hash and the composition locals are captured before startReusableNode, so
            // they describe this position in the tree rather than the inside of the new node.
            val boxHash = composerParam.compoundKeyHash
            val boxLocals = composerParam.currentCompositionLocalMap
            val boxModifier = m0.a_2.d(composerParam, rootModifier)
            val boxConstructor = L0.k.b
            // Opens the root node. It stays open until the last endNode of the full layout, or
            // until endToMarker closes it in the compact paths.
            composerParam.startReusableNode()
            // A node is created only while inserting, that is, on the first composition of this
            // position. On later runs useNode takes the existing node, so its state survives.
            if (composerParam.inserting) {
                composerParam.createNode(boxConstructor)
            } else {
                composerParam.useNode()
            }
            a0.b_2.r(composerParam, boxPolicy, L0.k.f)
            a0.b_2.r(composerParam, boxLocals, L0.k.e)
            val boxSetHash = L0.k.g
            // The key hash is written on insertion, and otherwise only when the value kept in the
            // slot differs from boxHash; an unchanged position skips the write.
            if (composerParam.inserting || composerParam.rememberedValue() != boxHash) {
                r2.u_2.p(boxHash, composerParam, boxHash, boxSetHash)
            }
            a0.b_2.r(composerParam, boxModifier, L0.k.d)
            // Outer replace group of the content. The full layout closes it near the end, just
            // before the root node, and the compact paths close it through endToMarker.
            composerParam.startReplaceGroup(-780440787)
            // Emitted first inside the root node, ahead of both layout branches, using fillMaxSize
            // with the mapCameraPosition brush and flag 6.
            E.t_2.a(androidx.compose.foundation.a_2.a(fillMaxSize, mapCameraPosition, null, 6), composerParam, 0)
            // Wraps the isCompact choice, so switching between compact and full content replaces
            // this group's contents instead of shifting the slots of what follows.
            composerParam.startReplaceGroup(-717932270)
            // Composer.Empty is what rememberedValue returns when nothing was stored yet, as on
            // first composition; each remember block below tests against it.
            val empty = Composer.Empty
            if (isCompact) {
                // Inner group for the showServiceTypes choice. The first branch leaves it for
                // endToMarker; the second closes it at once, so the sheet's groups sit beside it.
                composerParam.startReplaceGroup(-717933338)
                if (showServiceTypes) {
                    // Built from fillMaxSize and pad, the same pair the sheet's modifier uses in
                    // the other branch.
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(fillMaxSize, pad)
                    composerParam.startReplaceGroup(-717920704)
                    // Only a change of the pickupAddress argument, or an empty slot, builds a new
                    // ResetRouteFunction. The other seven holders it receives are not compared, so
                    // a different holder passed for one of them later leaves the first one in
                    // place.
                    val addressChanged = composerParam.changed(pickupAddress)
                    var resetRemembered = composerParam.rememberedValue()
                    if (addressChanged || resetRemembered === empty) {
                        resetRemembered = ResetRouteFunction(
                            pickupLatLng, selectedCategory, serviceState, vehicleState, noteState,
                            cargoDetailsState, routeState, pickupAddress
                        )
                        composerParam.updateRememberedValue(resetRemembered)
                    }
                    // The stored object is cast to KFunction here and then to () -> Unit in the
                    // call below, so ResetRouteFunction has to satisfy both types or the cast
                    // throws.
                    val resetRoute = resetRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    LogisticsComposables.CompactRouteEmptyState(contentModifier, resetRoute as () -> Unit, composerParam, 0)
                    // Closes, in one call, every group and node opened since marker: the
                    // showServiceTypes group, the isCompact group, the outer replace group and the
                    // root node. The full layout below closes each of these one by one instead.
                    composerParam.endToMarker(marker)
                } else {
                    // Closed before any sheet content, so the sheet's remember groups follow as
                    // siblings of this now empty group.
                    composerParam.endReplaceGroup()
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(fillMaxSize, pad)
                    // Chooses the title string. Crane or towing gives the lifting text; any other
                    // type checks whether pickupText starts with "pickup", case-sensitive because
                    // ignoreCase is false.
                    val serviceType = selectedServiceType.value
                    val crane = LogisticsServiceType.crane
                    val title: String
                    if (serviceType != crane && selectedServiceType.value != LogisticsServiceType.towing) {
                        // Example: "pickup_van" gives the pickup title, while "Pickup" or "van"
                        // give the kia title.
                        if (pickupText.value.startsWith("pickup", false)) {
                            title = ComposeHelpers.stringResourceInGroup(
                                composerParam, -717901550, com.toptaxi.passenger.R.string.passenger_service_pickup,
                                composerParam, false
                            )
                        } else {
                            title = ComposeHelpers.stringResourceInGroup(
                                composerParam, -717898032, com.toptaxi.passenger.R.string.passenger_ride_tab_kia,
                                composerParam, false
                            )
                        }
                    } else {
                        title = ComposeHelpers.stringResourceInGroup(
                            composerParam, -717906189, com.toptaxi.passenger.R.string.passenger_service_lifting,
                            composerParam, false
                        )
                    }
                    // Read once per pass: selectedCategory supplies pickupPoint and pickupLatLng
                    // supplies dropoffPoint. Both reads subscribe this body to those states.
                    val pickupPoint = selectedCategory.value
                    val dropoffPoint = pickupLatLng.value

                    // The tab handler is rebuilt only when a different pickupText holder is
                    // passed. StateSetterLambda receives 13 and that holder.
                    composerParam.startReplaceGroup(-717888120)
                    val tabChanged = composerParam.changed(pickupText)
                    var tabRemembered = composerParam.rememberedValue()
                    if (tabChanged || tabRemembered === empty) {
                        tabRemembered = StateSetterLambda(13, pickupText)
                        composerParam.updateRememberedValue(tabRemembered)
                    }
                    // Cast unchecked to a one-argument function; the sheet receives it as
                    // onTabChange.
                    val onTabChange = tabRemembered as (Any?) -> Unit
                    composerParam.endReplaceGroup()

                    // Keyed on the same single pickupAddress holder, and given the same eight
                    // holders as ResetRouteFunction in the same order.
                    composerParam.startReplaceGroup(-717885760)
                    val editPickupChanged = composerParam.changed(pickupAddress)
                    var editPickupRemembered = composerParam.rememberedValue()
                    if (editPickupChanged || editPickupRemembered === empty) {
                        editPickupRemembered = EditPickupFunction(
                            pickupLatLng, selectedCategory, serviceState, vehicleState, noteState,
                            cargoDetailsState, routeState, pickupAddress
                        )
                        composerParam.updateRememberedValue(editPickupRemembered)
                    }
                    val editPickup = editPickupRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    val onEditPickup = editPickup as () -> Unit

                    // Same key and the same eight arguments again, this time building
                    // EditDropoffFunction. Each of the three sits in its own group, so their slots
                    // never mix.
                    composerParam.startReplaceGroup(-717883680)
                    val editDropoffChanged = composerParam.changed(pickupAddress)
                    var editDropoffRemembered = composerParam.rememberedValue()
                    if (editDropoffChanged || editDropoffRemembered === empty) {
                        editDropoffRemembered = EditDropoffFunction(
                            pickupLatLng, selectedCategory, serviceState, vehicleState, noteState,
                            cargoDetailsState, routeState, pickupAddress
                        )
                        composerParam.updateRememberedValue(editDropoffRemembered)
                    }
                    val editDropoff = editDropoffRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    val onEditDropoff = editDropoff as () -> Unit

                    // Kotlin's infix or evaluates all four changed calls. Each call reads and then
                    // updates its own slot, so a short-circuit that stopped at the first true
                    // result would leave later slots stale and misalign every read after them.
                    composerParam.startReplaceGroup(-717881707)
                    val backChanged = composerParam.changed(pickupAddress) or composerParam.changed(isLoading) or
                        composerParam.changed(isCompact) or composerParam.changed(onBack)
                    var backRemembered = composerParam.rememberedValue()
                    if (backChanged || backRemembered === empty) {
                        // isLoading and isCompact are captured as plain Booleans, which is why
                        // both are keys: a new value must build a new CompactBackFunction, or the
                        // old values would stay captured.
                        backRemembered = CompactBackFunction(
                            isLoading, isCompact, onBack, pickupAddress, pickupLatLng, vehicleState,
                            selectedCategory, serviceState, noteState, cargoDetailsState, routeState
                        )
                        composerParam.updateRememberedValue(backRemembered)
                    }
                    val back = backRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    val onCompactBack = back as () -> Unit

                    // changedInstance compares by identity, so a new context, hasMapPermission or
                    // scope instance rebuilds MyLocationFunction even when it equals the old one.
                    // locationProvider and pickupTextState are compared by value.
                    composerParam.startReplaceGroup(-717879711)
                    val myLocationChanged = composerParam.changedInstance(context) or composerParam.changedInstance(hasMapPermission) or
                        composerParam.changed(locationProvider) or composerParam.changedInstance(scope) or composerParam.changed(pickupTextState)
                    var myLocationRemembered = composerParam.rememberedValue()
                    if (myLocationChanged || myLocationRemembered === empty) {
                        // serviceState, routeState, pickerModeState, placesController and
                        // cargoDetailsState are passed in but are not keys.
                        myLocationRemembered = MyLocationFunction(
                            context, hasMapPermission, locationProvider, scope, serviceState, routeState,
                            pickupTextState, pickerModeState, placesController, cargoDetailsState
                        )
                        composerParam.updateRememberedValue(myLocationRemembered)
                    }
                    val myLocation = myLocationRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    val onMyLocation = myLocation as () -> Unit

                    // Ten keys in all. The three texts, selectedServiceType and onPaymentSelected
                    // are compared by equals; pendingFlag, scope, savedLocationRepo, context and
                    // cameraState by identity. The other twenty of the thirty arguments are
                    // MutableState holders that are not keys.
                    composerParam.startReplaceGroup(-717877495)
                    val submitChanged = composerParam.changed(dropoffText) or composerParam.changed(cargoText) or
                        composerParam.changed(notesText) or composerParam.changedInstance(pendingFlag) or composerParam.changedInstance(scope) or
                        composerParam.changed(selectedServiceType) or composerParam.changedInstance(savedLocationRepo) or
                        composerParam.changedInstance(context) or composerParam.changedInstance(cameraState) or composerParam.changed(onPaymentSelected)
                    var submitRemembered = composerParam.rememberedValue()
                    if (submitChanged || submitRemembered === empty) {
                        submitRemembered = CompactSubmitFunction(
                            dropoffText, pendingFlag, scope, cargoText, notesText, selectedCategory, pickupLatLng,
                            errorMessage, isSubmitting, savedLocationRepo, context, cameraState, onPaymentSelected,
                            bookingState, selectedServiceType, categoryState, noteState, vehicleState,
                            cargoDescription, receiverName, receiverPhone, extraNote, weightText, cargoType,
                            cargoOptionEnabled, extraOptionsState, priceState, paymentTypeState, optionsState,
                            scheduleState
                        )
                        composerParam.updateRememberedValue(submitRemembered)
                    }
                    val submit = submitRemembered as KFunction<*>
                    composerParam.endReplaceGroup()
                    val onSubmit = submit as () -> Unit

                    // No keys: StateSetterLambda(9, paymentTypeState) is built on the first
                    // composition only and then kept, even if a different paymentTypeState holder
                    // is passed later.
                    composerParam.startReplaceGroup(-717875875)
                    var paymentRemembered = composerParam.rememberedValue()
                    if (paymentRemembered === empty) {
                        paymentRemembered = StateSetterLambda(9, paymentTypeState)
                        composerParam.updateRememberedValue(paymentRemembered)
                    }
                    val onPaymentChange = paymentRemembered as (Any?) -> Unit
                    composerParam.endReplaceGroup()

                    // These reads take the current values for this pass and subscribe the body, so
                    // a change to payment type, error, submitting flag or price runs it again.
                    val paymentType = paymentTypeState.value
                    val error = errorMessage.value
                    val submitting = isSubmitting.value
                    val price = priceState.value
                    // A missing price reaches the sheet as 0.0; for example, a null priceState
                    // gives priceValue 0.0.
                    val priceValue = price ?: 0.0
                    // Same decision as the title above, expressed as a CompactSheetMode. Crane or
                    // towing gives CRANE; otherwise the "pickup" prefix gives PICKUP and anything
                    // else gives KIA.
                    val sheetMode = if (selectedServiceType.value != crane &&
                        selectedServiceType.value != LogisticsServiceType.towing
                    ) {
                        if (pickupText.value.startsWith("pickup", false)) CompactSheetMode.PICKUP else CompactSheetMode.KIA
                    } else {
                        CompactSheetMode.CRANE
                    }
                    // RideType's stability value shifted left by 15 is passed after the composer,
                    // followed by 384 and 0.
                    val sheetBits = RideType.`$stable` shl 15
                    // Every handler passed here is a remembered instance, so the sheet receives
                    // the same lambda objects across passes unless one of their keys changed.
                    LogisticsComposables.CompactLogisticsSheet(
                        contentModifier, title, pickupPoint, dropoffPoint, stops, rideType, onTabChange,
                        onEditPickup, onEditDropoff, onCompactBack, onMyLocation, onSubmit, onPaymentChange,
                        paymentType, showCouponField, error, submitting, priceValue, estimatedWeight, maxWeight,
                        sheetMode, composerParam, sheetBits, 384, 0
                    )
                    // As in the other compact branch, this closes the isCompact group, the outer
                    // replace group and the root node opened since marker.
                    composerParam.endToMarker(marker)
                }
            } else {
                // The full layout closes the isCompact group right away, so the nodes below open
                // directly inside the outer replace group.
                composerParam.endReplaceGroup()
                // Built from c_2.c(modifier) and pad and passed through D0.c_2.y with the
                // composer; paddedModifier then adds horizontalPadding and verticalPadding to it.
                val screenModifier = D0.c_2.y(
                    composerParam,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(modifier), pad)
                )
                // horizontalPadding 20f is reused as submitShape's argument. verticalPadding 16f
                // is reused for formPolicy, the shapes of the later blocks and the out-of-area
                // text modifier.
                val horizontalPadding = 20f
                val verticalPadding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(screenModifier, horizontalPadding, verticalPadding)

                // Outer column node
                val columnArrangement = Arrangement.Top
                val start = Alignment.Start
                // The outer column takes Arrangement.Top and Alignment.Start; start is reused
                // later for the form column.
                val columnPolicy = E.A_2.a(columnArrangement, start, composerParam, 0)
                val columnHash = a0.b_2.j(composerParam)
                val columnLocals = composerParam.currentCompositionLocalMap
                val columnModifier = m0.a_2.d(composerParam, paddedModifier)
                val columnConstructor = L0.k.a()
                // Same node sequence as the root: create on insert, otherwise reuse, then policy,
                // locals, key hash and modifier in that order. This node stays open until the
                // endNode right after the form column's.
                composerParam.startReusableNode()
                if (composerParam.inserting) {
                    composerParam.createNode(columnConstructor)
                } else {
                    composerParam.useNode()
                }
                a0.b_2.r(composerParam, columnPolicy, L0.k.c())
                a0.b_2.r(composerParam, columnLocals, L0.k.e())
                val columnSetHash = L0.k.b()
                if (composerParam.inserting || composerParam.rememberedValue() != columnHash) {
                    r2.u_2.p(columnHash, composerParam, columnHash, columnSetHash)
                }
                a0.b_2.r(composerParam, columnModifier, L0.k.d())

                // Top bar row node
                val topBarWidth = androidx.compose.foundation.layout.c_2.e(modifier)
                // 64f is the top bar height and is reused as the submit height.
                val topBarHeight = 64f
                val topBarModifier = androidx.compose.foundation.layout.c_2.f(topBarWidth, topBarHeight)
                val centerVertically = Alignment.CenterVertically
                // The row gets E.n_2.g(12f) and Alignment.CenterVertically, with 54 as its flag
                // word.
                val rowPolicy = E.I0_2.a(E.n_2.g(12f), centerVertically, composerParam, 54)
                val rowHash = a0.b_2.j(composerParam)
                val rowLocals = composerParam.currentCompositionLocalMap
                val rowModifier = m0.a_2.d(composerParam, topBarModifier)
                val rowConstructor = L0.k.a()
                composerParam.startReusableNode()
                if (composerParam.inserting) {
                    composerParam.createNode(rowConstructor)
                } else {
                    composerParam.useNode()
                }
                // ComposeHelpers.applyMeasurePolicyAndLocals handles the policy and the locals in
                // one call here, and its result is used the way L0.k.b() is used for the columns.
                val rowSetHash = ComposeHelpers.applyMeasurePolicyAndLocals(composerParam, rowPolicy, composerParam, rowLocals)
                if (composerParam.inserting || composerParam.rememberedValue() != rowHash) {
                    r2.u_2.p(rowHash, composerParam, rowHash, rowSetHash)
                }
                a0.b_2.r(composerParam, rowModifier, L0.k.d())

                val backShape = androidx.compose.foundation.shape.CircleShape
                // The back and action buttons both use the getSurfaceElevated() value together
                // with 0.85f.
                val backColor = t0.s_2.c(0.85f, T0.m_2.G0(composerParam).getSurfaceElevated())
                val buttonSize = 40f
                // buttonSize 40f is shared by the back and action buttons.
                val backModifier = androidx.compose.foundation.layout.c_2.n(modifier, buttonSize)
                composerParam.startReplaceGroup(1396118867)
                // Same four keys and the same eleven arguments as CompactBackFunction, building
                // BackFunction instead; the or chain again evaluates every changed call.
                val backChanged = composerParam.changed(pickupAddress) or composerParam.changed(isLoading) or
                    composerParam.changed(isCompact) or composerParam.changed(onBack)
                var backRemembered = composerParam.rememberedValue()
                if (backChanged || backRemembered === empty) {
                    backRemembered = BackFunction(
                        isLoading, isCompact, onBack, pickupAddress, pickupLatLng, vehicleState, selectedCategory,
                        serviceState, noteState, cargoDetailsState, routeState
                    )
                    composerParam.updateRememberedValue(backRemembered)
                }
                val back = backRemembered as KFunction<*>
                composerParam.endReplaceGroup()
                W.o4_2.c(
                    back as () -> Unit, backModifier, false, backShape, backColor, 0L, 0.0f, null, null,
                    LogisticsComposableLambdas.backButtonIcon, composerParam, 48, 996
                )

                // Applies the same crane/towing rule as the compact title, but goes through
                // serviceTypeOf and tests cargoModeState == CargoMode.pickup in place of the
                // pickupText prefix. Example: a type other than crane or towing, with
                // cargoModeState at CargoMode.pickup, gives the pickup string.
                val currentType = LogisticsComposables.serviceTypeOf(selectedServiceType)
                val crane = LogisticsServiceType.crane
                val title = if (currentType != crane &&
                    LogisticsComposables.serviceTypeOf(selectedServiceType) != LogisticsServiceType.towing
                ) {
                    if (cargoModeState.value == CargoMode.pickup) {
                        ComposeHelpers.groupedString(
                            composerParam, 1396153296, com.toptaxi.passenger.R.string.passenger_service_pickup, composerParam
                        )
                    } else {
                        ComposeHelpers.groupedString(
                            composerParam, 1396157070, com.toptaxi.passenger.R.string.passenger_ride_tab_kia, composerParam
                        )
                    }
                } else {
                    ComposeHelpers.groupedString(
                        composerParam, 1396148081, com.toptaxi.passenger.R.string.passenger_service_lifting, composerParam
                    )
                }
                // The title is passed with textPrimary, the value of T.d_2.I0(24) and
                // FontWeight.Bold.
                val titleColor = T0.m_2.G0(composerParam).textPrimary
                val titleSize = T.d_2.I0(24)
                W.E4_2.b(
                    title, null, titleColor, titleSize, null, androidx.compose.ui.text.font.FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerParam, 199680, 0, 131026
                )
                if (!(1.0f > 0.0)) {
                    F.a_2.a("invalid weight; must be greater than zero")
                }
                E.f_2.b(composerParam, L0_2.a(1.0f.coerceAtMost(Float.MAX_VALUE)))

                // The action call is emitted only when onActionClick is non-null. The group keeps
                // the slots that follow in place whether or not it is emitted.
                composerParam.startReplaceGroup(1396168679)
                // Copied to a local so the null check and the call use the same reference.
                val action = onActionClick
                if (action != null) {
                    val actionShape = androidx.compose.foundation.shape.CircleShape
                    val actionColor = t0.s_2.c(0.85f, T0.m_2.G0(composerParam).getSurfaceElevated())
                    W.o4_2.c(
                        action, androidx.compose.foundation.layout.c_2.n(modifier, buttonSize), false, actionShape,
                        actionColor, 0L, 0.0f, null, null, LogisticsComposableLambdas.actionButtonIcon, composerParam,
                        48, 996
                    )
                }
                // endReplaceGroup() closes the action-button group. endNode() then closes the top
                // bar row node.
                composerParam.endReplaceGroup()
                composerParam.endNode()

                // Content in this group is emitted only while isSubmitting is true. Reading the
                // state here also runs the body again when submission starts or ends.
                composerParam.startReplaceGroup(857604240)
                if (isSubmitting.value) {
                    W.p3_2.b(androidx.compose.foundation.layout.c_2.e(modifier), 0L, 0L, 0, 0.0f, composerParam, 6)
                }
                composerParam.endReplaceGroup()

                composerParam.startReplaceGroup(857608414)
                // The state is read a second time; the ?: "" only gives messageText a non-null
                // type for the text call.
                if (errorMessage.value != null) {
                    val message = errorMessage.value
                    val messageText = message ?: ""
                    // The colour comes from the composition local read through consume and cast to
                    // ColorScheme: its onPrimary, converted with value.toLong().
                    val errorColor = (composerParam.consume(W.u0_2.a) as ColorScheme).onPrimary.value.toLong()
                    W.E4_2.b(
                        messageText, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                        errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerParam, 48, 0, 131064
                    )
                }
                composerParam.endReplaceGroup()

                // Scrollable form column node
                val scrollModifier = q4.b_2.O(androidx.compose.foundation.layout.c_2.c(modifier), q4.b_2.G(composerParam))
                val bottomSpacing = 24f
                val formModifier = androidx.compose.foundation.layout.a_2.q(scrollModifier, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                // verticalPadding 16f goes through E.n_2.g as the form's arrangement, and start as
                // its alignment.
                val formPolicy = E.A_2.a(E.n_2.g(verticalPadding), start, composerParam, 6)
                val formHash = a0.b_2.j(composerParam)
                val formLocals = composerParam.currentCompositionLocalMap
                val formMaterialized = m0.a_2.d(composerParam, formModifier)
                val formConstructor = L0.k.a()
                // Opens the form node. It stays open through the submit call and closes at the
                // first of the three final endNode calls.
                composerParam.startReusableNode()
                if (composerParam.inserting) {
                    composerParam.createNode(formConstructor)
                } else {
                    composerParam.useNode()
                }
                a0.b_2.r(composerParam, formPolicy, L0.k.c())
                a0.b_2.r(composerParam, formLocals, L0.k.e())
                val formSetHash = L0.k.b()
                if (composerParam.inserting || composerParam.rememberedValue() != formHash) {
                    r2.u_2.p(formHash, composerParam, formHash, formSetHash)
                }
                a0.b_2.r(composerParam, formMaterialized, L0.k.d())

                // Location step header, built from two resource strings and
                // Icons.Filled.LocationOn.
                LogisticsComposables.StepHeader(
                    android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_locations, composerParam),
                    android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_location_hint, composerParam),
                    Icons.Filled.LocationOn, false, composerParam, 0, 8
                )
                // The map block is sized with 220f. Its content comes from CardContentLambda with
                // selectedCategory, pickupLatLng and 2.
                val mapModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifier), 220f)
                val mapColors = W.u3.n(T0.m_2.G0(composerParam).getSurfaceElevated(), composerParam, 0)
                // 18f is the map block's shape value, and borderWidth 1f with the theme's
                // getBorder() colour forms its border. The later blocks reuse both.
                val mapShape = L.f_2.b(18f)
                val borderWidth = 1f
                W.u3.d(
                    mapModifier, mapShape, mapColors, null, p5.m_2.a(borderWidth, T0.m_2.G0(composerParam).getBorder()),
                    i0.i_2.d(1137904579, CardContentLambda(selectedCategory, pickupLatLng, 2), composerParam),
                    composerParam, 196614, 8
                )
                LogisticsComposables.SectionDivider(0, composerParam)

                // The pickup field shows noteState's text and pickupSavedLocation's entry.
                val pickupLabel = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_pickup, composerParam)
                val pickupAddressText = noteState.value
                val pickupSaved = pickupSavedLocation.value
                composerParam.startReplaceGroup(1396270704)
                // PickupClickLambda is keyed on scope by identity, and on pickupTextState and the
                // pickupAddress holder by equals; 0 is its first argument.
                val pickupClickChanged = composerParam.changedInstance(scope) or composerParam.changed(pickupTextState) or composerParam.changed(pickupAddress)
                var pickupClickRemembered = composerParam.rememberedValue()
                if (pickupClickChanged || pickupClickRemembered === empty) {
                    pickupClickRemembered = PickupClickLambda(
                        0, scope, placesController, selectedCategory, serviceState, noteState, cargoDetailsState,
                        pickupAddress, pickerModeState, pickupTextState
                    )
                    composerParam.updateRememberedValue(pickupClickRemembered)
                }
                val onPickupClick = pickupClickRemembered as () -> Unit
                composerParam.endReplaceGroup()
                // savedLocations may hold null, and LocationField receives the list as it is.
                val pickupSavedList = savedLocations.value
                composerParam.startReplaceGroup(1396283839)
                // Built once: SavedLocationSelectLambda takes pickupSavedLocation, noteState,
                // selectedCategory and 3, and is kept for the life of this slot.
                var pickupSelectRemembered = composerParam.rememberedValue()
                if (pickupSelectRemembered === empty) {
                    pickupSelectRemembered = SavedLocationSelectLambda(pickupSavedLocation, noteState, selectedCategory, 3)
                    composerParam.updateRememberedValue(pickupSelectRemembered)
                }
                val onPickupSaved = pickupSelectRemembered as (Any?) -> Unit
                composerParam.endReplaceGroup()
                // Computed once and used for both LocationField calls: SavedLocation's stability
                // value shifted left by 6, combined with 0x30000.
                val locationBits = SavedLocation.`$stable` shl 6 or 0x30000
                LogisticsComposables.LocationField(
                    pickupLabel, pickupAddressText, pickupSaved, onPickupClick, pickupSavedList, onPickupSaved,
                    composerParam, locationBits
                )

                // The dropoff field mirrors the pickup one, with vehicleState as its text and
                // dropoffSavedLocation as its saved entry.
                val dropoffLabel = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_dropoff, composerParam)
                val dropoffAddressText = vehicleState.value
                val dropoffSaved = dropoffSavedLocation.value
                composerParam.startReplaceGroup(1396307446)
                // dropoffHint is read into hint and serves as both a key and the first argument,
                // so a new hint text builds a new DropoffClickLambda. The remaining keys match the
                // pickup handler's keys.
                val hint = dropoffHint
                val dropoffClickChanged = composerParam.changed(hint) or composerParam.changed(pickupAddress) or
                    composerParam.changedInstance(scope) or composerParam.changed(pickupTextState)
                var dropoffClickRemembered = composerParam.rememberedValue()
                if (dropoffClickChanged || dropoffClickRemembered === empty) {
                    dropoffClickRemembered = DropoffClickLambda(
                        hint, selectedCategory, errorMessage, pickupAddress, pickupLatLng, serviceState, vehicleState,
                        cargoDetailsState, scope, pickupTextState, pickerModeState, placesController, 0
                    )
                    composerParam.updateRememberedValue(dropoffClickRemembered)
                }
                val onDropoffClick = dropoffClickRemembered as () -> Unit
                composerParam.endReplaceGroup()
                val dropoffSavedList = savedLocations.value
                composerParam.startReplaceGroup(1396328697)
                // Built once like the pickup one, with dropoffSavedLocation, vehicleState,
                // pickupLatLng and 4.
                var dropoffSelectRemembered = composerParam.rememberedValue()
                if (dropoffSelectRemembered === empty) {
                    dropoffSelectRemembered = SavedLocationSelectLambda(dropoffSavedLocation, vehicleState, pickupLatLng, 4)
                    composerParam.updateRememberedValue(dropoffSelectRemembered)
                }
                val onDropoffSaved = dropoffSelectRemembered as (Any?) -> Unit
                composerParam.endReplaceGroup()
                LogisticsComposables.LocationField(
                    dropoffLabel, dropoffAddressText, dropoffSaved, onDropoffClick, dropoffSavedList, onDropoffSaved,
                    composerParam, locationBits
                )

                // isCompact selects between the routeHintCard block and the service, category,
                // cargo details and vehicle sections; each side has its own group key.
                if (!isCompact) {
                    composerParam.startReplaceGroup(337030009)
                    val hintModifier = androidx.compose.foundation.layout.c_2.e(modifier)
                    val hintColors = W.u3.n(T0.m_2.G0(composerParam).getSurfaceElevated(), composerParam, 0)
                    // The hint block reuses the getSurfaceElevated() colours, the verticalPadding
                    // shape and the shared border. Its content is
                    // LogisticsComposableLambdas.routeHintCard.
                    W.u3.d(
                        hintModifier, L.f_2.b(verticalPadding), hintColors, null,
                        p5.m_2.a(borderWidth, T0.m_2.G0(composerParam).getBorder()),
                        LogisticsComposableLambdas.routeHintCard, composerParam, 196614, 8
                    )
                    composerParam.endReplaceGroup()
                } else {
                    composerParam.startReplaceGroup(338165911)
                    LogisticsComposables.StepHeader(
                        android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_service, composerParam),
                        android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_service_hint, composerParam),
                        Icons.Filled.LocalShipping, false, composerParam, 0, 8
                    )
                    // useServiceCard chooses either a block whose content takes
                    // selectedServiceType and cargoModeState, or ServiceTypeSelector fed by
                    // serviceTypeOf and a remembered setter. Each choice has its own group, so
                    // switching replaces it.
                    if (useServiceCard) {
                        composerParam.startReplaceGroup(338353926)
                        val serviceCardModifier = androidx.compose.foundation.layout.c_2.e(modifier)
                        val serviceCardColors = W.u3.n(T0.m_2.G0(composerParam).getSurfaceElevated(), composerParam, 0)
                        W.u3.d(
                            serviceCardModifier, L.f_2.b(verticalPadding), serviceCardColors, null,
                            p5.m_2.a(borderWidth, T0.m_2.G0(composerParam).getBorder()),
                            i0.i_2.d(1576573220, CardContentLambda(selectedServiceType, cargoModeState, 4), composerParam),
                            composerParam, 196614, 8
                        )
                        composerParam.endReplaceGroup()
                    } else {
                        composerParam.startReplaceGroup(340639649)
                        val selectedType = LogisticsComposables.serviceTypeOf(selectedServiceType)
                        composerParam.startReplaceGroup(1396466291)
                        // Rebuilt only for a different selectedServiceType holder;
                        // StateSetterLambda receives 10 and that holder.
                        val typeChanged = composerParam.changed(selectedServiceType)
                        var typeSelectRemembered = composerParam.rememberedValue()
                        if (typeChanged || typeSelectRemembered === empty) {
                            typeSelectRemembered = StateSetterLambda(10, selectedServiceType)
                            composerParam.updateRememberedValue(typeSelectRemembered)
                        }
                        val onTypeSelect = typeSelectRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        LogisticsComposables.ServiceTypeSelector(selectedType, onTypeSelect, composerParam, 0)
                        composerParam.endReplaceGroup()
                    }
                    // The seven category labels are resolved again on every pass and collected
                    // into a new map keyed by LogisticsCategory.
                    val categoryLabels = mapOf(
                        LogisticsCategory.emergency_towing to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_emergency, composerParam),
                        LogisticsCategory.scheduled_towing to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_scheduled, composerParam),
                        LogisticsCategory.offroad_recovery to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_offroad, composerParam),
                        LogisticsCategory.same_day to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_same_day, composerParam),
                        LogisticsCategory.standard_freight to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_standard, composerParam),
                        LogisticsCategory.heavy_cargo to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_heavy, composerParam),
                        LogisticsCategory.refrigerated to android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_category_refrigerated, composerParam)
                    )
                    val selectedCategoryValue = categoryState.value
                    composerParam.startReplaceGroup(1396505937)
                    // changed compares with equals, and maps compare by content. A new map with
                    // the same labels therefore keeps the old MapLookupFunction, while a changed
                    // label string builds a new one.
                    val labelsChanged = composerParam.changed(categoryLabels)
                    var labelRemembered = composerParam.rememberedValue()
                    if (labelsChanged || labelRemembered === empty) {
                        labelRemembered = MapLookupFunction(categoryLabels, 1)
                        composerParam.updateRememberedValue(labelRemembered)
                    }
                    val categoryLabel = labelRemembered as (Any?) -> Any?
                    var categorySelectRemembered = nextRememberedValue(1396520720, composerParam, false)
                    if (categorySelectRemembered === empty) {
                        categorySelectRemembered = StateSetterLambda(11, categoryState)
                        composerParam.updateRememberedValue(categorySelectRemembered)
                    }
                    val onCategorySelect = categorySelectRemembered as (Any?) -> Unit
                    composerParam.endReplaceGroup()
                    // CategorySelector receives the categories list, the current categoryState
                    // value (which may be null), the label lookup and the setter.
                    LogisticsComposables.CategorySelector(categories, selectedCategoryValue, categoryLabel, onCategorySelect, composerParam, 3072)

                    // The four text values are read here for display; their setters are remembered
                    // without keys in the group that follows.
                    val descriptionValue = cargoDescription.value
                    val receiverNameValue = receiverName.value
                    val receiverPhoneValue = receiverPhone.value
                    val extraNoteValue = extraNote.value
                    // None of the four setters has a key, so each is built on the first pass and
                    // then kept. Each passes its own number (12, 14, 15, 16) with its state
                    // holder.
                    composerParam.startReplaceGroup(1396531794)
                    var descriptionRemembered = composerParam.rememberedValue()
                    if (descriptionRemembered === empty) {
                        descriptionRemembered = StateSetterLambda(12, cargoDescription)
                        composerParam.updateRememberedValue(descriptionRemembered)
                    }
                    val onDescriptionChange = descriptionRemembered as (Any?) -> Unit
                    var receiverNameRemembered = nextRememberedValue(1396534067, composerParam, false)
                    if (receiverNameRemembered === empty) {
                        receiverNameRemembered = StateSetterLambda(14, receiverName)
                        composerParam.updateRememberedValue(receiverNameRemembered)
                    }
                    val onReceiverNameChange = receiverNameRemembered as (Any?) -> Unit
                    var receiverPhoneRemembered = nextRememberedValue(1396536272, composerParam, false)
                    if (receiverPhoneRemembered === empty) {
                        receiverPhoneRemembered = StateSetterLambda(15, receiverPhone)
                        composerParam.updateRememberedValue(receiverPhoneRemembered)
                    }
                    val onReceiverPhoneChange = receiverPhoneRemembered as (Any?) -> Unit
                    var extraNoteRemembered = nextRememberedValue(1396538417, composerParam, false)
                    if (extraNoteRemembered === empty) {
                        extraNoteRemembered = StateSetterLambda(16, extraNote)
                        composerParam.updateRememberedValue(extraNoteRemembered)
                    }
                    val onExtraNoteChange = extraNoteRemembered as (Any?) -> Unit
                    composerParam.endReplaceGroup()
                    // Values come first, then setters in the same order: description, receiver
                    // name, receiver phone, extra note.
                    LogisticsComposables.CargoDetailsTextFields(
                        descriptionValue, receiverNameValue, receiverPhoneValue, extraNoteValue, onDescriptionChange,
                        onReceiverNameChange, onReceiverPhoneChange, onExtraNoteChange, composerParam, 14376960
                    )
                    LogisticsComposables.StepHeader(
                        android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_details, composerParam),
                        android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_step_details_hint, composerParam),
                        Icons.Filled.Info, false, composerParam, 0, 8
                    )

                    composerParam.startReplaceGroup(1396551153)
                    val typeForMode = LogisticsComposables.serviceTypeOf(selectedServiceType)
                    val cargo = LogisticsServiceType.cargo
                    // The mode selector appears only for the cargo type, when the mode is not
                    // locked and more than one mode is available. Example: an availableCargoModes
                    // of size 1 hides it even for cargo; size 2 with isCargoModeLocked false shows
                    // it.
                    if (typeForMode == cargo && !isCargoModeLocked && availableCargoModes.size > 1) {
                        val cargoMode = cargoModeState.value
                        composerParam.startReplaceGroup(1396560955)
                        // Keyed on the cargoModeState holder; StateSetterLambda receives 17.
                        val modeChanged = composerParam.changed(cargoModeState)
                        var modeRemembered = composerParam.rememberedValue()
                        if (modeChanged || modeRemembered === empty) {
                            modeRemembered = StateSetterLambda(17, cargoModeState)
                            composerParam.updateRememberedValue(modeRemembered)
                        }
                        val onModeChange = modeRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        LogisticsComposables.CargoModeSelector(cargoMode, onModeChange, composerParam, 0)
                    }
                    composerParam.endReplaceGroup()

                    // An empty preset list shows EmptyVehicleList instead of VehicleList. The two
                    // use different group keys, so switching replaces the content.
                    if (vehiclePresets.isEmpty()) {
                        composerParam.startReplaceGroup(343868144)
                        LogisticsComposables.EmptyVehicleList(0, composerParam)
                        composerParam.endReplaceGroup()
                    } else {
                        composerParam.startReplaceGroup(344055818)
                        // pickupText.value serves as the selected vehicle here, and is also the
                        // value whose "pickup" prefix picks the compact title and sheet mode.
                        // StateSetterLambda receives 18 with the same holder.
                        val selectedVehicle = pickupText.value
                        composerParam.startReplaceGroup(1396579001)
                        val vehicleChanged = composerParam.changed(pickupText)
                        var vehicleRemembered = composerParam.rememberedValue()
                        if (vehicleChanged || vehicleRemembered === empty) {
                            vehicleRemembered = StateSetterLambda(18, pickupText)
                            composerParam.updateRememberedValue(vehicleRemembered)
                        }
                        val onVehicleSelect = vehicleRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        LogisticsComposables.VehicleList(vehiclePresets, selectedVehicle, onVehicleSelect, composerParam, 0)
                        composerParam.endReplaceGroup()
                    }

                    // The weight fields are emitted only when serviceTypeOf gives the cargo type.
                    if (LogisticsComposables.serviceTypeOf(selectedServiceType) == cargo) {
                        // Falls back to the heaviest limit among the presets when none is selected
                        var weightLimit: Double? = savedLocationRepo?.maxCargoWeight
                        // Example: savedLocationRepo is null and the presets have maxCargoWeight
                        // 1200.0, null and 3500.0. The loop collects 1200.0 and 3500.0, and
                        // weightLimit becomes 3500.0. If every preset has null, or the list is
                        // empty, weightLimit stays null.
                        if (weightLimit == null) {
                            val weights = ArrayList<Double>()
                            val presetIterator = vehiclePresets.iterator()
                            while (presetIterator.hasNext()) {
                                val presetWeight = presetIterator.next().maxCargoWeight
                                if (presetWeight != null) {
                                    weights.add(presetWeight)
                                }
                            }
                            val weightIterator = weights.iterator()
                            if (!weightIterator.hasNext()) {
                                weightLimit = null
                            } else {
                                // Starts from the first collected weight and keeps the larger
                                // value at each step with Math.max.
                                var heaviest = weightIterator.next()
                                while (weightIterator.hasNext()) {
                                    heaviest = Math.max(heaviest, weightIterator.next())
                                }
                                weightLimit = heaviest
                            }
                        }
                        // The overflow message is resolved here; it is passed to the handler and
                        // also used as a key.
                        val overflowMessage = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_logistics_weight_overflow, composerParam)
                        val weightValue = weightText.value
                        composerParam.startReplaceGroup(1396599663)
                        // weightLimit is compared by equals, so 3500.0 on two passes keeps the
                        // handler, and a null limit is a valid key too; scope is compared by
                        // identity.
                        val weightChanged = composerParam.changed(weightLimit) or composerParam.changedInstance(scope) or composerParam.changed(overflowMessage)
                        var weightRemembered = composerParam.rememberedValue()
                        if (weightChanged || weightRemembered === empty) {
                            // WeightChangeLambda receives the limit, scope, weightText,
                            // snackbarHost, the message and 0. snackbarHost and weightText are not
                            // keys.
                            weightRemembered = WeightChangeLambda(weightLimit, scope, weightText, snackbarHost, overflowMessage, 0)
                            composerParam.updateRememberedValue(weightRemembered)
                        }
                        val onWeightChange = weightRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        val cargoTypeValue = cargoType.value
                        composerParam.startReplaceGroup(1396633425)
                        // The cargo type and option setters are built once without keys, with 19
                        // and 20.
                        var cargoTypeRemembered = composerParam.rememberedValue()
                        if (cargoTypeRemembered === empty) {
                            cargoTypeRemembered = StateSetterLambda(19, cargoType)
                            composerParam.updateRememberedValue(cargoTypeRemembered)
                        }
                        val onCargoTypeChange = cargoTypeRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        val optionEnabled = cargoOptionEnabled.value
                        composerParam.startReplaceGroup(1396637912)
                        var optionRemembered = composerParam.rememberedValue()
                        if (optionRemembered === empty) {
                            optionRemembered = StateSetterLambda(20, cargoOptionEnabled)
                            composerParam.updateRememberedValue(optionRemembered)
                        }
                        val onOptionToggle = optionRemembered as (Any?) -> Unit
                        composerParam.endReplaceGroup()
                        // Each pair is passed as value then handler: weight, cargo type and
                        // option, in that order.
                        LogisticsComposables.CargoWeightFields(
                            weightValue, onWeightChange, cargoTypeValue, onCargoTypeChange, optionEnabled,
                            onOptionToggle, composerParam, 199680
                        )
                    }
                    // Closes the replace group opened for the service and cargo branch; the hint
                    // branch closed its own group above.
                    composerParam.endReplaceGroup()
                }

                // The options and price blocks share the same modifier source,
                // getSurfaceElevated() colours, verticalPadding shape, border and W.u3.o(62, 2f)
                // elevation.
                val optionsModifier = androidx.compose.foundation.layout.c_2.e(modifier)
                val optionsColors = W.u3.n(T0.m_2.G0(composerParam).getSurfaceElevated(), composerParam, 0)
                val cardElevation = 2f
                val optionsElevation = W.u3.o(62, cardElevation, composerParam)
                // The options content receives scheduleState, optionsState, paymentOptionsState
                // and 3.
                W.u3.d(
                    optionsModifier, L.f_2.b(verticalPadding), optionsColors, optionsElevation,
                    p5.m_2.a(borderWidth, T0.m_2.G0(composerParam).getBorder()),
                    i0.i_2.d(2000393708, OptionsCardLambda(scheduleState, optionsState, paymentOptionsState, 3), composerParam),
                    composerParam, 196614, 0
                )
                val priceModifier = androidx.compose.foundation.layout.c_2.e(modifier)
                val priceColors = W.u3.n(T0.m_2.G0(composerParam).getSurfaceElevated(), composerParam, 0)
                val priceElevation = W.u3.o(62, cardElevation, composerParam)
                W.u3.d(
                    priceModifier, L.f_2.b(verticalPadding), priceColors, priceElevation,
                    p5.m_2.a(borderWidth, T0.m_2.G0(composerParam).getBorder()),
                    i0.i_2.d(68436427, CardContentLambda(priceState, extraOptionsState, 3), composerParam),
                    composerParam, 196614, 0
                )

                // The out-of-area text is added only when zoneAvailable is false; null and true
                // both leave the group empty.
                composerParam.startReplaceGroup(1396812875)
                val available = zoneAvailable.value
                if (available == false) {
                    val outOfArea = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.passenger_zone_out_of_area, composerParam)
                    val outOfAreaColor = (composerParam.consume(W.u0_2.a) as ColorScheme).onPrimary.value.toLong()
                    val outOfAreaStyle = (composerParam.consume(W.O4_2.a) as Typography).displayLarge
                    W.E4_2.b(
                        outOfArea, androidx.compose.foundation.layout.a_2.n(modifier, verticalPadding, 8f), outOfAreaColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, outOfAreaStyle, composerParam,
                        48, 0, 65528
                    )
                }
                composerParam.endReplaceGroup()

                // Example: isSubmitting false with zoneAvailable null gives true; zoneAvailable
                // false or isSubmitting true gives false.
                val canSubmit = !isSubmitting.value && zoneAvailable.value != false
                // Submit sizing reuses topBarHeight 64f and horizontalPadding 20f.
                val submitModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifier), topBarHeight)
                val submitShape = L.f_2.b(horizontalPadding)
                val submitColors = W.E_2.a(t0.J_2.v(), 0L, t0.J_2.v(), 0L, composerParam, 10)
                val noPadding = 0f
                // All four padding values are 0f.
                val submitPadding = E.B0_2(noPadding, noPadding, noPadding, noPadding)
                composerParam.startReplaceGroup(1396828171)
                // Same ten keys as the compact submit handler. SubmitLambda takes the same thirty
                // arguments, in the same order, as CompactSubmitFunction.
                val submitChanged = composerParam.changed(dropoffText) or composerParam.changed(cargoText) or
                    composerParam.changed(notesText) or composerParam.changedInstance(pendingFlag) or composerParam.changedInstance(scope) or
                    composerParam.changed(selectedServiceType) or composerParam.changedInstance(savedLocationRepo) or
                    composerParam.changedInstance(context) or composerParam.changedInstance(cameraState) or composerParam.changed(onPaymentSelected)
                var submitRemembered = composerParam.rememberedValue()
                if (submitChanged || submitRemembered === empty) {
                    submitRemembered = SubmitLambda(
                        dropoffText, pendingFlag, scope, cargoText, notesText, selectedCategory, pickupLatLng,
                        errorMessage, isSubmitting, savedLocationRepo, context, cameraState, onPaymentSelected,
                        bookingState, selectedServiceType, categoryState, noteState, vehicleState, cargoDescription,
                        receiverName, receiverPhone, extraNote, weightText, cargoType, cargoOptionEnabled,
                        extraOptionsState, priceState, paymentTypeState, optionsState, scheduleState
                    )
                    composerParam.updateRememberedValue(submitRemembered)
                }
                val onSubmitClick = submitRemembered as () -> Unit
                composerParam.endReplaceGroup()
                // canSubmit is passed alongside the remembered handler, and ButtonContentLambda
                // receives 3 and isSubmitting for the content.
                W.u3.b(
                    onSubmitClick, submitModifier, canSubmit, submitShape, submitColors, null, null, submitPadding, null,
                    i0.i_2.d(-1524093435, ButtonContentLambda(3, isSubmitting), composerParam),
                    composerParam, 817889328, 352
                )
                // A final spacer sized from bottomSpacing 24f ends the form.
                E.f_2.b(composerParam, androidx.compose.foundation.layout.c_2.f(modifier, bottomSpacing))
                // Closing order: the form node, then the outer column, then the outer replace
                // group from the start, and last the root node. The top bar row was already closed
                // after its action call.
                composerParam.endNode()
                composerParam.endNode()
                composerParam.endReplaceGroup()
                // The root node is closed last, after the replace group opened inside it, matching
                // the order in which they were opened.
                composerParam.endNode()
            }
        }
    }
}
