package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.passenger.picker.ConfirmPickAction
import app.passenger.profile.ButtonVariant
import app.passenger.ui.ButtonComposables
import app.passenger.ui.UiOutlines
import app.payment.AppUiHelpers
import app.payment.PaymentLabels
import app.payment.RideCards
import app.shipment.ShipmentCards
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R

/**
 * Composable content shared by several passenger screens; [mode] selects which block is emitted.
 */
class RideCardContent : Function2<Any?, Any?, Any?> {
    val mode: Int
    val value: Any?
    val handler: Any?
    val extra: Any?
    val state: Any?

    constructor(value: E.z0_2?, handler: Function1<*, *>?, extra: Function1<*, *>?, state: a0.b0_2?) {
        mode = 7
        this.value = value
        this.handler = handler
        this.extra = extra
        this.state = state
    }

    constructor(state: a0.b0_2?, value: a0.b0_2?, handler: List<*>?, extra: a0.b0_2?) {
        mode = 1
        this.state = state
        this.value = value
        this.handler = handler
        this.extra = extra
    }

    constructor(state: Any?, handler: Any?, value: String?, extra: Any?, mode: Int) {
        this.mode = mode
        this.state = state
        this.handler = handler
        this.value = value
        this.extra = extra
    }

    constructor(value: Any?, handler: Function1<*, *>?, state: a0.b0_2?, extra: Any?, mode: Int) {
        this.mode = mode
        this.value = value
        this.handler = handler
        this.state = state
        this.extra = extra
    }

    constructor(value: String?, state: a0.b0_2?, handler: Any?, extra: Any?, mode: Int) {
        this.mode = mode
        this.value = value
        this.state = state
        this.handler = handler
        this.extra = extra
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val verticalCenter: m0.j_2 = m0.d_2.k
        val horizontalCenter: m0.i_2 = m0.d_2.n
        val horizontalStart: m0.i_2 = m0.d_2.m
        val emptyValue: a0.d0_2 = a0.l.a
        val baseModifier: m0.p_2 = m0.p_2.a
        when (mode) {
            0 -> {
                val composer = composerArg as a0.p_2
                // Every branch starts with the same skip check, so a recomposition with unchanged
                // inputs reuses the previous output instead of emitting nodes.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 12f, 10f
                    )
                    val rowPolicy = E.I0_2.a(E.n_2.g, verticalCenter, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeConstructor = L0.k.b
                    composer.d0()
                    // When the composer is inserting, a new layout node is created with the shared
                    // constructor; otherwise the existing node is reused and only its properties
                    // are updated below.
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = L0.k.f
                    // Policy, locals, hash and modifier are applied in this order for every node;
                    // the modifier goes last so it is set on a node that already has its measure
                    // policy.
                    a0.b_2.r(composer, rowPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setHash = L0.k.g
                    // The composite hash is written when the node is first inserted or when the
                    // slot holds a different hash; skipping this would leave a stale key on a
                    // reused node.
                    if (composer.O || composer.N() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    val columnPolicy = E.A_2.a(E.k(2f), horizontalStart, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = m0.a_2.d(composer, baseModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    a0.b_2.r(composer, columnPolicy, setPolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    val method = extra as PaymentMethod
                    val cash = PaymentType.cash
                    val label = PaymentLabels.getPaymentMethodLabel(handler as Context?, method, cash)
                    val typographyLocal = W.O4_2.a
                    val labelStyle = (composer.l(typographyLocal) as W.M4_2).k
                    W.E4_2.b(
                        label, null, 0L, 0L, null, a1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 196608, 0, 65502
                    )
                    var last4 = method.last4
                    // A blank or missing last4 is normalised to null so the masked line is
                    // skipped, rather than showing four dots with nothing after them.
                    if (last4 == null || E7.k.e0(last4)) {
                        last4 = null
                    }
                    // The group key must stay matched by the q(false) below whether or not the
                    // masked line is emitted, so the slot table keeps the same shape in both
                    // cases.
                    composer.Z(-705427389)
                    if (last4 != null) {
                        // Produces four bullet characters, a space and the stored digits, for
                        // example "•••• 4242".
                        val masked = "\u2022\u2022\u2022\u2022 " + last4
                        val maskedStyle = (composer.l(typographyLocal) as W.M4_2).o
                        W.E4_2.b(
                            masked, null, (composer.l(W.u0_2.a) as W.r0_2).s, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, maskedStyle, composer, 0, 0, 65530
                        )
                    }
                    // Closes the masked-line group, then the column node opened above.
                    composer.q(false)
                    composer.q(true)
                    // Read here but not used in this branch.
                    val defaultLocation: LatLng = MapDefaults.defaultLocation
                    val selectedState = state as a0.b0_2
                    val selectedValue = selectedState.value as String?
                    val option = value as String?
                    val selected = selectedValue == option
                    composer.Z(-1574073671)
                    // The cached select action is rebuilt when either the state object or the
                    // option changes, so the action never captures a stale option.
                    val invalid = composer.h(selectedState) or composer.h(option)
                    var onSelectValue = composer.N()
                    if (invalid || onSelectValue === emptyValue) {
                        onSelectValue = SelectValueAction(option, selectedState, 3)
                        composer.k0(onSelectValue)
                    }
                    val onSelect = onSelectValue as Function0<*>
                    composer.q(false)
                    // Closes the row node started at the top of this branch.
                    W.s3_2.a(selected, onSelect, null, false, null, null, composer, 0)
                    composer.q(true)
                }
            }
            1 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 16f)
                    val topArrangement: E.e_2 = E.n_2.a
                    val columnPolicy = E.A_2.a(E.k(12f), horizontalStart, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = m0.a_2.d(composer, paddedModifier)
                    val nodeConstructor = L0.k.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.O || composer.N() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val expandedState = state as a0.b0_2
                    val expanded = expandedState.value as Boolean
                    composer.Z(-919474152)
                    var expandedChange = composer.N()
                    // Only the sentinel check is used, because the action depends solely on
                    // expandedState, which is read from this instance on every pass.
                    if (expandedChange === emptyValue) {
                        // The first argument selects which update the shared lambda class
                        // performs; 26 and 27 are the two different setters used in this branch.
                        expandedChange = StateUpdateLambda(26, expandedState)
                        composer.k0(expandedChange)
                    }
                    val onExpandedChange = expandedChange as Function1<*, *>
                    composer.q(false)
                    val selectionState = value as a0.b0_2?
                    val options = handler as List<*>?
                    W.V1_2.a(
                        expanded, onExpandedChange, null,
                        i0.i_2.d(-591494788, DropdownMenuContent(selectionState, expandedState, options, 3), composer),
                        composer, 3120
                    )
                    val textState = extra as a0.b0_2
                    val text = textState.value as String?
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    composer.Z(-919421100)
                    var textChange = composer.N()
                    // Created once and cached, like the expanded-state setter above, since the
                    // text state object is read from this instance.
                    if (textChange === emptyValue) {
                        textChange = StateUpdateLambda(27, textState)
                        composer.k0(textChange)
                    }
                    val onTextChange = textChange as Function1<*, *>
                    composer.q(false)
                    W.h3_2.b(
                        text, onTextChange, fullWidth, false, false, null, TextFieldContent.content, null, null, null,
                        null, null, null, false, null, null, null, false, 0, 4, null, null, null, composer, 1573296,
                        805306368, 0, 7864248
                    )
                    composer.q(true)
                }
            }
            2 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    composer.Z(-1352666637)
                    val onResult = handler as Function1<*, *>?
                    val resultChanged = composer.h(onResult)
                    var queryChange = composer.N()
                    // Each cached callback is rebuilt when the result handler it wraps changes;
                    // otherwise the previous callback would forward to an outdated handler.
                    if (resultChanged || queryChange === emptyValue) {
                        queryChange = ForwardingLambda(5, onResult)
                        composer.k0(queryChange)
                    }
                    val onQueryChange = queryChange as Function1<*, *>
                    composer.q(false)
                    composer.Z(-1352657324)
                    val resultChangedAgain = composer.h(onResult)
                    var dismiss = composer.N()
                    if (resultChangedAgain || dismiss === emptyValue) {
                        dismiss = ForwardingAction(0, onResult)
                        composer.k0(dismiss)
                    }
                    val onDismiss = dismiss as Function0<*>
                    composer.q(false)
                    val pickerState = state as a0.b0_2
                    val current = pickerState.value as PickerState?
                    composer.Z(-1352646901)
                    // The confirm action captures the picker state, the result handler and the
                    // confirm handler, so a change to any of the three rebuilds it.
                    val stateChanged = composer.h(pickerState) or composer.h(onResult)
                    val onConfirm = extra as Function1<*, *>?
                    val anyChanged = stateChanged or composer.h(onConfirm)
                    var confirm = composer.N()
                    if (anyChanged || confirm === emptyValue) {
                        // The final integer selects the variant of the shared action class, as
                        // with the other lambda classes in this file.
                        confirm = ConfirmPickAction(onResult, onConfirm, pickerState, 14)
                        composer.k0(confirm)
                    }
                    val onConfirmPick = confirm as Function0<*>
                    composer.q(false)
                    AppUiHelpers.PickerSheet(
                        null, value as String?, onQueryChange, onDismiss, current, onConfirmPick, false, composer, 0, 65
                    )
                }
            }
            3 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // The content is padded by the supplied paddings before the fixed 16 padding
                    // is added, so both offsets combine.
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c, state as E.z0_2?
                    )
                    val spacing = 16f
                    // The column is made vertically scrollable with a scroll state remembered by
                    // the composer.
                    val scrollModifier = q4.b_2.O(
                        androidx.compose.foundation.layout.a_2.m(contentModifier, spacing), q4.b_2.G(composer)
                    )
                    val topArrangement: E.e_2 = E.n_2.a
                    val columnPolicy = E.A_2.a(E.k(spacing), horizontalStart, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = m0.a_2.d(composer, scrollModifier)
                    val nodeConstructor = L0.k.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.O || composer.N() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val columnScope = E.D_2.a
                    val iconTint = (composer.l(W.u0_2.a) as W.r0_2).a
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, 64f)
                    W.e2_2.b(handler as z0.f_2?, null, iconModifier, iconTint, composer, 432, 0)
                    val titleStyle = (composer.l(W.O4_2.a) as W.M4_2).f
                    W.E4_2.b(
                        value as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534
                    )
                    (extra as i0.b_2).d(columnScope, composer, 6)
                    composer.q(true)
                }
            }
            4 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val loading = (state as a0.b0_2).value as Boolean
                    val paddings = value as E.z0_2?
                    if (loading) {
                        // Each outcome uses its own group key so switching between them replaces
                        // the content instead of reusing mismatched slots.
                        composer.Z(-1503487848)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c, paddings
                        )
                        val columnPolicy = E.A_2.a(E.n_2.e, horizontalCenter, composer, 54)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = m0.a_2.d(composer, boxModifier)
                        val nodeConstructor = L0.k.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        a0.b_2.r(composer, columnPolicy, L0.k.f)
                        a0.b_2.r(composer, columnLocals, L0.k.e)
                        val setHash = L0.k.g
                        if (composer.O || composer.N() != columnHash) {
                            r2.u_2.p(columnHash, composer, columnHash, setHash)
                        }
                        a0.b_2.r(composer, columnMaterialized, L0.k.d)
                        W.p3_2.b(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 24f, 0.0f, 2
                            ), 0L, 0L, 0, 0.0f, composer, 6
                        )
                        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.n(baseModifier, 12f))
                        W.E4_2.b(
                            android.support.v4.media.session.b_2.v(R.string.common_loading, composer), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                        // Closes the centred column, then the loading group.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        val rideState = extra as a0.b0_2
                        if (rideState.value as Ride? == null) {
                            composer.Z(-1502850426)
                            val boxModifier = androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.c_2.c, paddings
                            )
                            val columnPolicy = E.A_2.a(E.n_2.e, horizontalCenter, composer, 54)
                            val columnHash = composer.P
                            val columnLocals = composer.n()
                            val columnMaterialized = m0.a_2.d(composer, boxModifier)
                            val nodeConstructor = L0.k.b
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeConstructor)
                            } else {
                                composer.n0()
                            }
                            a0.b_2.r(composer, columnPolicy, L0.k.f)
                            a0.b_2.r(composer, columnLocals, L0.k.e)
                            val setHash = L0.k.g
                            if (composer.O || composer.N() != columnHash) {
                                r2.u_2.p(columnHash, composer, columnHash, setHash)
                            }
                            a0.b_2.r(composer, columnMaterialized, L0.k.d)
                            W.E4_2.b(
                                android.support.v4.media.session.b_2.v(R.string.common_not_found, composer), null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070
                            )
                            composer.q(true)
                            composer.q(false)
                        } else {
                            composer.Z(-1502394323)
                            // The non-null assertion holds because the null case was handled in
                            // the branch above within the same pass.
                            val ride = (rideState.value as Ride?)!!
                            composer.Z(-2126670759)
                            val onRideSelected = handler as Function1<*, *>?
                            val selectionChanged = composer.h(onRideSelected)
                            var open = composer.N()
                            // The open action is rebuilt when the selection handler changes;
                            // rideState is captured by reference, so it keeps reading the latest
                            // ride.
                            if (selectionChanged || open === emptyValue) {
                                open = RideOpenAction(onRideSelected, rideState, 2)
                                composer.k0(open)
                            }
                            val onOpen = open as Function0<*>
                            composer.q(false)
                            val cardModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, paddings)
                            // The trailing arguments follow the card's parameter order, with the
                            // stability flag first.
                            RideCards.RideSummary(Ride.`$stable`, composer, ride, onOpen, cardModifier)
                            composer.q(false)
                        }
                    }
                }
            }
            5 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // The row fills the width, has a minimum height of 70 and padding of 12
                    // horizontally and 10 vertically.
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 70f, 0.0f, 2
                        ), 12f, 10f
                    )
                    val rowPolicy = E.I0_2.a(E.n_2.a, verticalCenter, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeConstructor = L0.k.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = L0.k.f
                    a0.b_2.r(composer, rowPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setHash = L0.k.g
                    if (composer.O || composer.N() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    val icon = (state as SavedLocation).icon
                    // Only the four listed icon names map to dedicated images; any other value,
                    // including null, falls back to the default image.
                    val image: z0.f_2 = when (icon) {
                        "school" -> x5.b_2.k()
                        "gym" -> android.support.v4.media.session.b_2.n()
                        "home" -> a.a_2.r()
                        "work" -> android.support.v4.media.session.b_2.r()
                        else -> V7.b_2.o()
                    }
                    val shape = (composer.l(W.J3_2.a) as W.H3_2).b
                    val colorSchemeLocal = W.u0_2.a
                    // The icon background is the primary colour at 12 percent alpha.
                    val iconBackground = t0.s_2.c(0.12f, (composer.l(colorSchemeLocal) as W.r0_2).a)
                    val iconSize = 34f
                    W.o4_2.a(
                        androidx.compose.foundation.layout.c_2.n(baseModifier, iconSize), shape, iconBackground, 0L,
                        0.0f, 0.0f, null, i0.i_2.d(-376833022, IconContent(image, 4), composer), composer, 12582918,
                        120
                    )
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(baseModifier, 8f))
                    // The weight check always passes for the constant 1.0, which is then clamped
                    // to the largest float.
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = kotlin.ranges.a_2.A(1.0f, Float.MAX_VALUE)
                    // The true flag makes the text column fill the width left after the icon, the
                    // spacer and the trailing button.
                    val element = LayoutWeightElement(weight, true)
                    val columnPolicy = E.A_2.a(E.k(3f), horizontalStart, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = m0.a_2.d(composer, element)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    a0.b_2.r(composer, columnPolicy, setPolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    val typographyLocal = W.O4_2.a
                    val titleStyle = (composer.l(typographyLocal) as W.M4_2).i
                    val titleWeight = a1.z_2.w
                    val titleColor = (composer.l(colorSchemeLocal) as W.r0_2).q
                    // The title is cut off at one line and the subtitle at two lines, so the row
                    // keeps its height for long saved-location names.
                    W.E4_2.b(
                        value as String?, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, titleStyle, composer, 196608, 3120, 55258
                    )
                    val subtitleStyle = (composer.l(typographyLocal) as W.M4_2).l
                    val subtitleColor = (composer.l(colorSchemeLocal) as W.r0_2).s
                    W.E4_2.b(
                        extra as String?, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2,
                        0, null, subtitleStyle, composer, 0, 3120, 55290
                    )
                    composer.q(true)
                    // The trailing button reuses the icon size of 34 so both ends of the row line
                    // up.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, iconSize)
                    val buttonContent: i0.b_2 = IconButtonContent.content
                    W.u3.h(handler as Function0<*>?, buttonModifier, false, null, null, buttonContent, composer, 196656, 28)
                    composer.q(true)
                }
            }
            6 -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    val label = android.support.v4.media.session.b_2.v(R.string.passenger_airport_continue, composer)
                    composer.Z(-85962038)
                    val code = value as String?
                    val codeChanged = composer.h(code)
                    var continueAction = composer.N()
                    // The continue action is rebuilt only when the code changes; the three states
                    // are captured by reference and read when the button is pressed.
                    if (codeChanged || continueAction === emptyValue) {
                        val extraState = extra as a0.b0_2?
                        val mainState = state as a0.b0_2?
                        val handlerState = handler as a0.b0_2?
                        continueAction = ContinueAction(code, mainState, handlerState, extraState, 6)
                        composer.k0(continueAction)
                    }
                    val onContinue = continueAction as Function0<*>
                    composer.q(false)
                    ButtonComposables.ActionButton(
                        label, onContinue,
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 16f
                        ), false, false, ButtonVariant.Primary, 0.0f, null, null, null, null, null, null, composer,
                        196992, 0, 8152
                    )
                }
            }
            else -> {
                val composer = composerArg as a0.p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.T()
                } else {
                    // A null shipment shows a loading indicator here, not a "not found" message,
                    // unlike the ride branch.
                    val shipmentState: a0.c1_2 = state as a0.b0_2
                    val shipment = shipmentState.value as Shipment?
                    val paddings = value as E.z0_2?
                    if (shipment == null) {
                        composer.Z(1397658660)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c, paddings
                        )
                        val columnPolicy = E.A_2.a(E.n_2.e, horizontalCenter, composer, 54)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = m0.a_2.d(composer, boxModifier)
                        val nodeConstructor = L0.k.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        a0.b_2.r(composer, columnPolicy, L0.k.f)
                        a0.b_2.r(composer, columnLocals, L0.k.e)
                        val setHash = L0.k.g
                        if (composer.O || composer.N() != columnHash) {
                            r2.u_2.p(columnHash, composer, columnHash, setHash)
                        }
                        a0.b_2.r(composer, columnMaterialized, L0.k.d)
                        W.p3_2.b(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 24f, 0.0f, 2
                            ), 0L, 0L, 0, 0.0f, composer, 6
                        )
                        W.E4_2.b(
                            UiOutlines.spacerThenString(baseModifier, 12f, composer, R.string.common_loading, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070
                        )
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.Z(1398218458)
                        // Safe to assert non-null because the null case was handled above in the
                        // same pass.
                        val current = (shipmentState.value as Shipment?)!!
                        val cardModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, paddings)
                        val stability = Shipment.`$stable`
                        val onAction = extra as Function1<*, *>?
                        ShipmentCards.ShipmentDetails(
                            current, handler as Function1<*, *>?, onAction, cardModifier, composer, stability
                        )
                        composer.q(false)
                    }
                }
            }
        }
        // Every branch only emits content; the result is always Unit.
        return Unit
    }
}
