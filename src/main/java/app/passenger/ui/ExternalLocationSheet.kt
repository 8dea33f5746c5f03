@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui

import E.I0_2
import E.L0_2
import W.E4_2
import W.u3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.passenger.ui2.ActionDispatcher
import app.passenger.ui2.LocationActionHandler

/*
 * The shared-location sheet: PassengerScreenLambda6 variant 0's body (moved here so that it builds
 * while the rest of PassengerScreenLambda.kt is left out; the variant calls it), the names it
 * reads the intake under, and its host, which shows it over the app while a session is pending.
 */

/** The sheet's state: the pending intake, its envelope read as the link. */
internal typealias ExternalLocationState = ExternalIntakeStateModel

internal val ExternalIntakeStateModel.link: ExternalLocationEnvelope get() = envelope

/** guess: the note under the preview is the text shared with the link. */
internal val ExternalLocationEnvelope.note: String? get() = rawText

internal val ExternalLocationParseResult.status: VerifyContinuation2 get() = state

typealias ParseStatus = VerifyContinuation2

internal typealias ServiceType = ExternalServiceType

internal typealias LocationRole = ExternalLocationRole

internal val ExternalLocationRole.Companion.PICKUP get() = ExternalLocationRole.HOST

internal val ExternalLocationRole.Companion.DESTINATION get() = ExternalLocationRole.PARTNER

/** What the sheet shows of the place: its name, else its address, else its coordinates. */
fun ExternalLocationDetails.preview(): String? =
    displayName ?: addressText ?: if (latitude != null && longitude != null) "$latitude, $longitude" else null

internal typealias ExternalLocationContents = ExternalLocationButtons

// The button's content as the R8-named Button takes it (a Kotlin cast to Function3 would check a
// lambda's arity, which a composable lambda does not report).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asButtonContent(): T = this as T

internal val ExternalLocationButtons.failedButtonLabel get(): Function3<RowScope, Composer, Int, Unit> = dismissButton.asButtonContent()

internal val ExternalLocationButtons.backButtonLabel get(): Function3<RowScope, Composer, Int, Unit> = backButton.asButtonContent()

internal val ExternalLocationButtons.confirmButtonLabel get(): Function3<RowScope, Composer, Int, Unit> = continueButton.asButtonContent()

/** The sheet's choices: 0-2 set the service (taxi, kia/pickup, crane), 3-4 the role, 5 goes back. */
internal class ExternalLocationAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            0 -> ExternalServiceType.TAXI
            1 -> ExternalServiceType.KIA_PICKUP
            2 -> ExternalServiceType.CRANE
            3 -> ExternalLocationRole.HOST
            4 -> ExternalLocationRole.PARTNER
            else -> null
        }
    }
}

/** Kind 0: the sheet's confirm hands the chosen service and role to its callback. */
internal class CallbackAction(
    private val callback: Function2<*, *, *>,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?, Any?) -> Any?).invoke(first.value, second.value)
    }
}

/** PassengerScreenLambda6 variant 0: the external-location sheet. */
internal fun externalLocationSheetContent(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, composerArg: Any?, changedArg: Any?): Any? = run {
    val start = Alignment.Start
    val base = Modifier
    val empty = Composer.Empty
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val horizontal = 20f
            val vertical = 12f
            val padded = androidx.compose.foundation.layout.a_2.n(fillWidth, horizontal, vertical)
            val columnPolicy = E.A_2.a(Arrangement.Top, start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = m0.a_2.d(composer, padded)
            val factory = L0.k.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = L0.k.f
            a0.b_2.r(composer, columnPolicy, setPolicy)
            val setLocals = L0.k.e
            a0.b_2.r(composer, columnLocals, setLocals)
            val setHash = L0.k.g
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r2.u_2.p(columnHash, composer, columnHash, setHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, columnMaterialized, setModifier)
            val title = android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_title,
                    composer)
            val titleStyle = u3.t(composer).titleLarge
            E4_2.b(title, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 196608, 0, 65502)
            val gap = 8f
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
            val uiState = fourth as MutableState<Any?>
            val parsedLocation = (uiState.value as ExternalLocationState).link.parseResult.location
            val preview: String? = parsedLocation?.preview()
            composer.startReplaceGroup(980585405)
            // A preview is replaced with the "unknown" text when isBlank holds for it. A
            // null preview is handled by the elvis operator below, so both cases end up
            // showing the same text.
            val checkedPreview = if (preview != null && preview.isBlank()) {
                android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_unknown_preview,
                        composer)
            } else {
                preview
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(980583069)
            val shownPreview = checkedPreview
                    ?: android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_unknown_preview,
                            composer)
            composer.endReplaceGroup()
            E4_2.b(shownPreview, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    u3.t(composer).bodyLarge, composer, 0, 0, 65534)
            var note = (uiState.value as ExternalLocationState).link.note
            // A note that is null or for which isBlank holds is treated as no note, so
            // neither the spacer nor the note text is drawn.
            if (note == null || note.isBlank()) {
                note = null
            }
            composer.startReplaceGroup(980595121)
            if (note != null) {
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 4f))
                val noteStyle = u3.t(composer).bodySmall
                E4_2.b(note, null, u3.r(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, noteStyle, composer, 0, 0, 65530)
            }
            composer.endReplaceGroup()
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, horizontal))
            val result = (uiState.value as ExternalLocationState).link.parseResult
            // FAILED shows a message and the retry button. PARTIAL and SUCCESS show the
            // choices. Any other status takes the else branch and throws.
            when (result.status) {
                ParseStatus.FAILED -> {
                    composer.startReplaceGroup(334134249)
                    E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_failed_message,
                            composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, u3.t(composer).bodyMedium, composer, 0, 0, 65534)
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, horizontal))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val buttonLabel = ExternalLocationContents.failedButtonLabel
                    u3.b(first as () -> Unit, buttonModifier, false, null, null, null, null, null, null,
                            buttonLabel, composer, 805306416, 508)
                    composer.endReplaceGroup()
                }
                ParseStatus.PARTIAL, ParseStatus.SUCCESS -> {
                    composer.startReplaceGroup(334894586)
                    val serviceState = second as MutableState<Any?>
                    // With no service chosen yet, only the three service buttons are
                    // shown. The role choice appears only after one of them sets the
                    // service state.
                    if ((serviceState.value as ServiceType?) == null) {
                        composer.startReplaceGroup(334854162)
                        E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_service_prompt,
                                composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, u3.t(composer).titleMedium, composer, 0, 0, 65534)
                        val taxiLabel = A4.m_2.l(base, vertical, composer,
                                com.toptaxi.passenger.R.string.external_location_service_taxi, composer)
                        composer.startReplaceGroup(980646669)
                        val taxiChanged = composer.changed(serviceState)
                        var taxiAction = composer.rememberedValue()
                        if (taxiChanged || taxiAction === empty) {
                            // The action numbers 0 to 5 tell ExternalLocationAction which
                            // choice to apply to the state it is given. Reusing a number
                            // here would make two buttons do the same thing.
                            taxiAction = ExternalLocationAction(0, serviceState)
                            composer.updateRememberedValue(taxiAction)
                        }
                        val onTaxi = taxiAction as () -> Unit
                        composer.endReplaceGroup()
                        T0.m_2.s0(taxiLabel, onTaxi, false, composer, 0, 4)
                        val pickupLabel = A4.m_2.l(base, gap, composer,
                                com.toptaxi.passenger.R.string.external_location_service_kia_pickup, composer)
                        composer.startReplaceGroup(980656979)
                        val pickupChanged = composer.changed(serviceState)
                        var pickupAction = composer.rememberedValue()
                        if (pickupChanged || pickupAction === empty) {
                            pickupAction = ExternalLocationAction(1, serviceState)
                            composer.updateRememberedValue(pickupAction)
                        }
                        val onPickup = pickupAction as () -> Unit
                        composer.endReplaceGroup()
                        T0.m_2.s0(pickupLabel, onPickup, false, composer, 0, 4)
                        val craneLabel = A4.m_2.l(base, gap, composer,
                                com.toptaxi.passenger.R.string.external_location_service_crane, composer)
                        composer.startReplaceGroup(980667310)
                        val craneChanged = composer.changed(serviceState)
                        var craneAction = composer.rememberedValue()
                        if (craneChanged || craneAction === empty) {
                            craneAction = ExternalLocationAction(2, serviceState)
                            composer.updateRememberedValue(craneAction)
                        }
                        val onCrane = craneAction as () -> Unit
                        composer.endReplaceGroup()
                        T0.m_2.s0(craneLabel, onCrane, false, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(336108732)
                        E4_2.b(android.support.v4.media.session.b_2.v(com.toptaxi.passenger.R.string.external_location_role_prompt,
                                composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, u3.t(composer).titleMedium, composer, 0, 0, 65534)
                        val pickupLabel = A4.m_2.l(base, vertical, composer,
                                com.toptaxi.passenger.R.string.external_location_role_pickup, composer)
                        composer.startReplaceGroup(980685413)
                        val roleState = third as MutableState<Any?>
                        val pickupChanged = composer.changed(roleState)
                        var pickupAction = composer.rememberedValue()
                        if (pickupChanged || pickupAction === empty) {
                            pickupAction = ExternalLocationAction(3, roleState)
                            composer.updateRememberedValue(pickupAction)
                        }
                        val onPickup = pickupAction as () -> Unit
                        composer.endReplaceGroup()
                        T0.m_2.s0(pickupLabel, onPickup, (roleState.value as LocationRole?) == LocationRole.PICKUP,
                                composer, 0, 0)
                        val destinationLabel = A4.m_2.l(base, gap, composer,
                                com.toptaxi.passenger.R.string.external_location_role_destination, composer)
                        composer.startReplaceGroup(980698090)
                        val destinationChanged = composer.changed(roleState)
                        var destinationAction = composer.rememberedValue()
                        if (destinationChanged || destinationAction === empty) {
                            destinationAction = ExternalLocationAction(4, roleState)
                            composer.updateRememberedValue(destinationAction)
                        }
                        val onDestination = destinationAction as () -> Unit
                        composer.endReplaceGroup()
                        T0.m_2.s0(destinationLabel, onDestination,
                                (roleState.value as LocationRole?) == LocationRole.DESTINATION, composer, 0, 0)
                        composer.startReplaceGroup(980704650)
                        val currentResult = (uiState.value as ExternalLocationState).link.parseResult
                        val partial = ParseStatus.PARTIAL
                        // The hint is shown only for PARTIAL results, not for SUCCESS.
                        if (currentResult.status == partial) {
                            val hint = A4.m_2.l(base, vertical, composer,
                                    com.toptaxi.passenger.R.string.external_location_partial_hint, composer)
                            val hintStyle = u3.t(composer).bodySmall
                            E4_2.b(hint, null, u3.r(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, hintStyle, composer, 0, 0, 65530)
                        }
                        composer.endReplaceGroup()
                        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, horizontal))
                        val buttonsModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                        val buttonsPolicy = I0_2.a(E.k(vertical), Alignment.Top, composer, 6)
                        val buttonsHash = composer.compoundKeyHash
                        val buttonsLocals = composer.currentCompositionLocalMap
                        val buttonsMaterialized = m0.a_2.d(composer, buttonsModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, buttonsPolicy, setPolicy)
                        a0.b_2.r(composer, buttonsLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                            r2.u_2.p(buttonsHash, composer, buttonsHash, setHash)
                        }
                        a0.b_2.r(composer, buttonsMaterialized, setModifier)
                        composer.startReplaceGroup(1466740176)
                        val backChanged = composer.changed(serviceState)
                        var backAction = composer.rememberedValue()
                        if (backChanged || backAction === empty) {
                            backAction = ExternalLocationAction(5, serviceState)
                            composer.updateRememberedValue(backAction)
                        }
                        val onBack = backAction as () -> Unit
                        composer.endReplaceGroup()
                        u3.j(onBack, L0_2.a(1.0f), false, null, null, null, null, null, null,
                                ExternalLocationContents.backButtonLabel, composer, 805306368, 508)
                        // Confirm stays disabled until a role is chosen. The back action
                        // is built on the service state instead.
                        val roleChosen = (roleState.value as LocationRole?) != null
                        val confirmModifier = L0_2.a(1.0f)
                        composer.startReplaceGroup(1466750551)
                        val statesChanged = composer.changed(serviceState) or composer.changed(roleState)
                        val onConfirmed = fifth as Function2<*, *, *>
                        val confirmChanged = statesChanged or composer.changed(onConfirmed)
                        var confirmAction = composer.rememberedValue()
                        if (confirmChanged || confirmAction === empty) {
                            // The confirm action captures both states and the callback, so
                            // a change to any of the three rebuilds it.
                            confirmAction = CallbackAction(onConfirmed, serviceState, roleState, 0)
                            composer.updateRememberedValue(confirmAction)
                        }
                        val onConfirm = confirmAction as () -> Unit
                        composer.endReplaceGroup()
                        u3.b(onConfirm, confirmModifier, roleChosen, null, null, null, null, null, null,
                                ExternalLocationContents.confirmButtonLabel, composer, 805306368, 504)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, horizontal))
                    composer.endReplaceGroup()
                }
                else -> throw A4.m_2.q(980610954, composer, false)
            }
            composer.endNode()
        }
        Unit
}

/**
 * Shows the sheet while a shared location waits in the app (ExternalLocationIntake's pending
 * session): its confirm hands the session on (LocationActionHandler kind 1), its dismiss cancels it
 * (ActionDispatcher kind 17).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExternalLocationSheetHost(navController: NavController) {
    val context = LocalContext.current
    val session = ExternalLocationIntake.intakeStateFlow.collectAsState().value
    if (session == null || session.status != ExternalIntakeState.PENDING) return
    val sessionId = session.envelope.sessionId
    val uiState = remember(sessionId) { mutableStateOf<Any?>(session) }
    val serviceState = remember(sessionId) { mutableStateOf<Any?>(null) }
    val roleState = remember(sessionId) { mutableStateOf<Any?>(null) }
    val dismiss: () -> Unit = { ActionDispatcher(17, context, session)() }
    ModalBottomSheet(onDismissRequest = dismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        externalLocationSheetContent(dismiss, serviceState, roleState, uiState, LocationActionHandler(context, session, navController, 1), currentComposer, 0)
    }
}
