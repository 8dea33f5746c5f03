/*
 * Renders one of several Compose UI blocks for the passenger app, such as a payment-method row, a
 * dropdown with a text field, a picker sheet, a ride or shipment card with loading and empty
 * states, a saved-location row and a continue button. One class stores four untyped slots and a
 * mode number. invoke dispatches on mode and casts each slot to the type that branch needs. Each
 * branch follows the same order: read the changed flags, open layout nodes through the Composer,
 * emit content, then close every node it opened. Callbacks are kept in remembered slots so they
 * survive recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.State
import androidx.compose.material3.Shapes

/**
 * Composable content shared by several passenger screens; [mode] selects which block is emitted.
 */
class RideCardContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 6 pick their own branch, and any other value,
     * including the 7 set by the first constructor, falls to the shipment branch.
     */
    val mode: Int
    /**
     * value, handler, extra and state are cast inside invoke according to mode. If a caller passes
     * a value of the wrong type for the chosen mode, the cast fails with a ClassCastException when
     * the block composes, not when it is constructed.
     */
    val value: Any?
    val handler: Any?
    val extra: Any?
    val state: Any?

    constructor(value: PaddingValues?, handler: Function1<*, *>?, extra: Function1<*, *>?, state: MutableState<Any?>?) {
        // Mode 7 reaches the else branch of invoke, which reads state as the shipment holder,
        // value as PaddingValues, and handler and extra as callbacks.
        mode = 7
        this.value = value
        this.handler = handler
        this.extra = extra
        this.state = state
    }

    /**
     * Fixes mode 1, whose branch reads state as the expanded flag, value as the selection holder,
     * handler as the option list and extra as the text holder.
     */
    constructor(state: MutableState<Any?>?, value: MutableState<Any?>?, handler: List<*>?, extra: MutableState<Any?>?) {
        mode = 1
        this.state = state
        this.value = value
        this.handler = handler
        this.extra = extra
    }

    /**
     * This overload and the two below differ only in parameter types, and each takes the mode from
     * the caller. The branch chosen by that mode decides which slot must hold which type.
     */
    constructor(state: Any?, handler: Any?, value: String?, extra: Any?, mode: Int) {
        this.mode = mode
        this.state = state
        this.handler = handler
        this.value = value
        this.extra = extra
    }

    constructor(value: Any?, handler: Function1<*, *>?, state: MutableState<Any?>?, extra: Any?, mode: Int) {
        this.mode = mode
        this.value = value
        this.handler = handler
        this.state = state
        this.extra = extra
    }

    constructor(value: String?, state: MutableState<Any?>?, handler: Any?, extra: Any?, mode: Int) {
        this.mode = mode
        this.value = value
        this.state = state
        this.handler = handler
        this.extra = extra
    }

    /**
     * changedArg carries the Compose change bits for this call. The return value is always Unit,
     * so the block is used only for the UI it emits through composerArg.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
        val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally
        val horizontalStart: Alignment.Horizontal = Alignment.Start
        // Composer.Empty marks a remembered slot that has never been written. Every remember step
        // below compares against it to detect the first composition.
        val emptyValue: Any = Composer.Empty
        val baseModifier: Modifier = Modifier
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // If the low two bits of the change flags equal 2 and the composer reports it may
                // skip, the whole group is skipped and nothing is re-emitted. The same test opens
                // every branch.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 12f, 10f
                    )
                    val rowPolicy = E.I0_2.a(Arrangement.SpaceBetween, verticalCenter, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeConstructor = L0.k.b
                    // startReusableNode must be matched by an endNode. A node is created only
                    // while the composer is inserting, and on recomposition the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = L0.k.f
                    a0.b_2.r(composer, rowPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setHash = L0.k.g
                    // The key hash is written again only on first insertion, or when the
                    // remembered value differs from the current compoundKeyHash. This avoids a
                    // redundant write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    // A second node nests inside the row. The endNode at the masked-number step
                    // closes this inner node, and the later endNode closes the row, so the
                    // selection control after that point sits beside the text column.
                    val columnPolicy = E.A_2.a(E.k(2f), horizontalStart, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, setPolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    val method = extra as PaymentMethod
                    val cash = PaymentType.cash
                    // handler is read as the Context here, and PaymentType.cash is always passed
                    // as the third argument, whatever the method's own type is.
                    val label = PaymentLabels.getPaymentMethodLabel(handler as Context?, method, cash)
                    val typographyLocal = W.O4_2.a
                    val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    W.E4_2.b(
                        label, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 196608, 0, 65502
                    )
                    // A blank last4 is treated as missing. For example, "  " becomes null and no
                    // masked line is shown, while "4242" produces the text "•••• 4242".
                    var last4 = method.last4
                    if (last4 == null || last4.isBlank()) {
                        last4 = null
                    }
                    // The conditional masked line is wrapped in a replace group with a fixed key.
                    // The composer then sees a stable group whether or not the line appears, and
                    // the start and end must stay balanced on both paths.
                    composer.startReplaceGroup(-705427389)
                    if (last4 != null) {
                        val masked = "\u2022\u2022\u2022\u2022 " + last4
                        val maskedStyle = (composer.consume(typographyLocal) as Typography).labelSmall
                        W.E4_2.b(
                            masked, null, (composer.consume(W.u0_2.a) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, maskedStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val defaultLocation: LatLng = MapDefaults.defaultLocation
                    val selectedState = state as MutableState<Any?>
                    val selectedValue = selectedState.value as String?
                    val option = value as String?
                    val selected = selectedValue == option
                    composer.startReplaceGroup(-1574073671)
                    // The selection callback is rebuilt when either the state object or the option
                    // changes. Otherwise the remembered SelectValueAction is reused across
                    // recompositions.
                    val invalid = composer.changed(selectedState) or composer.changed(option)
                    var onSelectValue = composer.rememberedValue()
                    if (invalid || onSelectValue === emptyValue) {
                        onSelectValue = SelectValueAction(option, selectedState, 3)
                        composer.updateRememberedValue(onSelectValue)
                    }
                    val onSelect = onSelectValue as Function0<*>
                    composer.endReplaceGroup()
                    W.s3_2.a(selected, onSelect, null, false, null, null, composer, 0)
                    // Closes the outer row opened at the start of this branch. Removing either
                    // endNode call would leave the node tree unbalanced.
                    composer.endNode()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 16f)
                    val topArrangement: Arrangement.Horizontal = Arrangement.Start
                    val columnPolicy = E.A_2.a(E.k(12f), horizontalStart, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, paddedModifier)
                    val nodeConstructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val expandedState = state as MutableState<Any?>
                    // state must hold a non-null Boolean. A null value fails the cast to Boolean
                    // when this branch composes.
                    val expanded = expandedState.value as Boolean
                    composer.startReplaceGroup(-919474152)
                    var expandedChange = composer.rememberedValue()
                    // This callback is created only on the first composition and never rebuilt, so
                    // it stays bound to the expandedState instance seen at that time.
                    if (expandedChange === emptyValue) {
                        expandedChange = StateUpdateLambda(26, expandedState)
                        composer.updateRememberedValue(expandedChange)
                    }
                    val onExpandedChange = expandedChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The DropdownMenuContent passed below receives the selection holder, the
                    // expanded holder and the option list together with the number 3.
                    val selectionState = value as MutableState<Any?>?
                    val options = handler as List<*>?
                    W.V1_2.a(
                        expanded, onExpandedChange, null,
                        i0.i_2.d(-591494788, DropdownMenuContent(selectionState, expandedState, options, 3), composer),
                        composer, 3120
                    )
                    // extra must be the MutableState holding the field text. The text field shows
                    // its value, and the remembered StateUpdateLambda with 27 receives the field's
                    // changes.
                    val textState = extra as MutableState<Any?>
                    val text = textState.value as String?
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    composer.startReplaceGroup(-919421100)
                    var textChange = composer.rememberedValue()
                    // Like the expanded callback, this one is remembered once with no change
                    // check, so it keeps the first textState it was given.
                    if (textChange === emptyValue) {
                        textChange = StateUpdateLambda(27, textState)
                        composer.updateRememberedValue(textChange)
                    }
                    val onTextChange = textChange as Function1<*, *>
                    composer.endReplaceGroup()
                    W.h3_2.b(
                        text, onTextChange, fullWidth, false, false, null, TextFieldContent.content, null, null, null,
                        null, null, null, false, null, null, null, false, 0, 4, null, null, null, composer, 1573296,
                        805306368, 0, 7864248
                    )
                    composer.endNode()
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three separate replace groups hold three remembered callbacks. Each group's
                    // slot is read in order, so adding or removing a group shifts which remembered
                    // value each read returns.
                    composer.startReplaceGroup(-1352666637)
                    val onResult = handler as Function1<*, *>?
                    val resultChanged = composer.changed(onResult)
                    var queryChange = composer.rememberedValue()
                    // The query callback is rebuilt only when the result handler changes. It wraps
                    // that handler as a ForwardingLambda tagged 5.
                    if (resultChanged || queryChange === emptyValue) {
                        queryChange = ForwardingLambda(5, onResult)
                        composer.updateRememberedValue(queryChange)
                    }
                    val onQueryChange = queryChange as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1352657324)
                    val resultChangedAgain = composer.changed(onResult)
                    var dismiss = composer.rememberedValue()
                    // composer.changed is called again for the same handler because each
                    // remembered slot records its own change check. The dismiss action wraps the
                    // handler as a ForwardingAction tagged 0.
                    if (resultChangedAgain || dismiss === emptyValue) {
                        dismiss = ForwardingAction(0, onResult)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<*>
                    composer.endReplaceGroup()
                    val pickerState = state as MutableState<Any?>
                    val current = pickerState.value as PickerState?
                    composer.startReplaceGroup(-1352646901)
                    // The confirm action depends on three inputs: the picker state object, the
                    // result handler and the confirm handler. A change in any of them rebuilds the
                    // ConfirmPickAction.
                    val stateChanged = composer.changed(pickerState) or composer.changed(onResult)
                    val onConfirm = extra as Function1<*, *>?
                    val anyChanged = stateChanged or composer.changed(onConfirm)
                    var confirm = composer.rememberedValue()
                    if (anyChanged || confirm === emptyValue) {
                        confirm = ConfirmPickAction(onResult, onConfirm, pickerState, 14)
                        composer.updateRememberedValue(confirm)
                    }
                    val onConfirmPick = confirm as Function0<*>
                    composer.endReplaceGroup()
                    // value is passed as the sheet's string argument, and current may be null when
                    // no PickerState has been stored yet.
                    AppUiHelpers.PickerSheet(
                        null, value as String?, onQueryChange, onDismiss, current, onConfirmPick, false, composer, 0, 65
                    )
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here state is read as PaddingValues, not as a MutableState. A caller using
                    // mode 3 must put the insets in the state slot.
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c, state as PaddingValues?
                    )
                    val spacing = 16f
                    val scrollModifier = q4.b_2.O(
                        androidx.compose.foundation.layout.a_2.m(contentModifier, spacing), q4.b_2.G(composer)
                    )
                    val topArrangement: Arrangement.Horizontal = Arrangement.Start
                    // The same 16f value feeds both the padding above and the column spacing
                    // argument, so changing the spacing value changes both.
                    val columnPolicy = E.A_2.a(E.k(spacing), horizontalStart, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, scrollModifier)
                    val nodeConstructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, L0.k.d)
                    val columnScope = E.D_2.a
                    val iconTint = (composer.consume(W.u0_2.a) as ColorScheme).primary
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, 64f)
                    // handler must be an ImageVector. It is drawn tinted with the theme's primary
                    // color and sized with 64f.
                    W.e2_2.b(handler as ImageVector?, null, iconModifier, iconTint, composer, 432, 0)
                    val titleStyle = (composer.consume(W.O4_2.a) as Typography).headlineSmall
                    W.E4_2.b(
                        value as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534
                    )
                    (extra as ComposableLambda).invoke(columnScope, composer, 6)
                    composer.endNode()
                }
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The loading flag comes first. While it is true, the ride holder in extra is
                    // not read at all, so a stale ride stays hidden until loading ends.
                    val loading = (state as MutableState<Any?>).value as Boolean
                    val paddings = value as PaddingValues?
                    if (loading) {
                        // Each of the three outcomes (loading, not found, ride) uses its own
                        // replace group key. Switching between them replaces the previous content
                        // instead of trying to reuse its slots.
                        composer.startReplaceGroup(-1503487848)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c, paddings
                        )
                        val columnPolicy = E.A_2.a(Arrangement.Center, horizontalCenter, composer, 54)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = m0.a_2.d(composer, boxModifier)
                        val nodeConstructor = L0.k.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, columnPolicy, L0.k.f)
                        a0.b_2.r(composer, columnLocals, L0.k.e)
                        val setHash = L0.k.g
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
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
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        val rideState = extra as MutableState<Any?>
                        // A null ride with loading false shows the not-found text, centered like
                        // the loading column.
                        if (rideState.value as Ride? == null) {
                            composer.startReplaceGroup(-1502850426)
                            val boxModifier = androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.c_2.c, paddings
                            )
                            val columnPolicy = E.A_2.a(Arrangement.Center, horizontalCenter, composer, 54)
                            val columnHash = composer.compoundKeyHash
                            val columnLocals = composer.currentCompositionLocalMap
                            val columnMaterialized = m0.a_2.d(composer, boxModifier)
                            val nodeConstructor = L0.k.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            a0.b_2.r(composer, columnPolicy, L0.k.f)
                            a0.b_2.r(composer, columnLocals, L0.k.e)
                            val setHash = L0.k.g
                            if (composer.inserting || composer.rememberedValue() != columnHash) {
                                r2.u_2.p(columnHash, composer, columnHash, setHash)
                            }
                            a0.b_2.r(composer, columnMaterialized, L0.k.d)
                            W.E4_2.b(
                                android.support.v4.media.session.b_2.v(R.string.common_not_found, composer), null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1502394323)
                            // The non-null assertion relies on the null check just above, which
                            // reads the same holder.
                            val ride = (rideState.value as Ride?)!!
                            composer.startReplaceGroup(-2126670759)
                            val onRideSelected = handler as Function1<*, *>?
                            val selectionChanged = composer.changed(onRideSelected)
                            var open = composer.rememberedValue()
                            // The open action is rebuilt only when the ride handler changes.
                            // rideState is captured at creation time and is not part of the change
                            // check.
                            if (selectionChanged || open === emptyValue) {
                                open = RideOpenAction(onRideSelected, rideState, 2)
                                composer.updateRememberedValue(open)
                            }
                            val onOpen = open as Function0<*>
                            composer.endReplaceGroup()
                            val cardModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, paddings)
                            // The card receives Ride's stability flags, the ride, the remembered
                            // open action and a modifier built from the paddings.
                            RideCards.RideSummary(Ride.`$stable`, composer, ride, onOpen, cardModifier)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 70f, 0.0f, 2
                        ), 12f, 10f
                    )
                    val rowPolicy = E.I0_2.a(Arrangement.Start, verticalCenter, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val nodeConstructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = L0.k.f
                    a0.b_2.r(composer, rowPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r2.u_2.p(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    // state must be a SavedLocation here. Its icon string picks the leading image,
                    // and any other value, including null, falls back to Place. For example, "gym"
                    // shows FitnessCenter and "office" shows Place.
                    val icon = (state as SavedLocation).icon
                    val image: ImageVector = when (icon) {
                        "school" -> Icons.Filled.School
                        "gym" -> Icons.Filled.FitnessCenter
                        "home" -> Icons.Filled.Home
                        "work" -> Icons.Filled.Work
                        else -> Icons.Filled.Place
                    }
                    val shape = (composer.consume(W.J3_2.a) as Shapes).small
                    val colorSchemeLocal = W.u0_2.a
                    // The icon backdrop color is derived from 0.12f and the theme primary color,
                    // and it is drawn in the small shape from the theme shapes.
                    val iconBackground = t0.s_2.c(0.12f, (composer.consume(colorSchemeLocal) as ColorScheme).primary)
                    val iconSize = 34f
                    W.o4_2.a(
                        androidx.compose.foundation.layout.c_2.n(baseModifier, iconSize), shape, iconBackground, 0L,
                        0.0f, 0.0f, null, i0.i_2.d(-376833022, IconContent(image, 4), composer), composer, 12582918,
                        120
                    )
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.r(baseModifier, 8f))
                    // The weight literal is a fixed positive constant, so this check does not
                    // fire. Any new weight value must stay above zero to keep it silent.
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Coercing to Float.MAX_VALUE leaves 1.0f unchanged. The weight stays 1.0 and
                    // is used to build the modifier of the text column below.
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val element = E.L0_2.a(weight)
                    val columnPolicy = E.A_2.a(E.k(3f), horizontalStart, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, setPolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    // The text column nests inside the row, so the first endNode in this branch
                    // closes the text column and the second closes the row, with the trailing
                    // button placed between them.
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    val typographyLocal = W.O4_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                    val titleWeight = FontWeight.SemiBold
                    val titleColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurface
                    // value supplies the title and extra the subtitle, and both are read as
                    // nullable strings. The title uses titleSmall with SemiBold and onSurface, and
                    // the subtitle uses bodySmall with onSurfaceVariant.
                    W.E4_2.b(
                        value as String?, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, titleStyle, composer, 196608, 3120, 55258
                    )
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val subtitleColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant
                    W.E4_2.b(
                        extra as String?, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2,
                        0, null, subtitleStyle, composer, 0, 3120, 55290
                    )
                    composer.endNode()
                    val buttonModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, iconSize)
                    val buttonContent: ComposableLambda = IconButtonContent.content
                    // handler must be a nullable no-argument function. It is the click action for
                    // the trailing button, sized with the same 34f used for the icon box.
                    W.u3.h(handler as Function0<*>?, buttonModifier, false, null, null, buttonContent, composer, 196656, 28)
                    composer.endNode()
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = android.support.v4.media.session.b_2.v(R.string.passenger_airport_continue, composer)
                    composer.startReplaceGroup(-85962038)
                    val code = value as String?
                    val codeChanged = composer.changed(code)
                    var continueAction = composer.rememberedValue()
                    if (codeChanged || continueAction === emptyValue) {
                        val extraState = extra as MutableState<Any?>?
                        val mainState = state as MutableState<Any?>?
                        val handlerState = handler as MutableState<Any?>?
                        continueAction = ContinueAction(code, mainState, handlerState, extraState, 6)
                        composer.updateRememberedValue(continueAction)
                    }
                    val onContinue = continueAction as Function0<*>
                    composer.endReplaceGroup()
                    // The button always uses the Primary variant, the passenger_airport_continue
                    // label and a full-width modifier padded by 16f.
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
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch runs for mode 7 and for any mode without its own case. state
                    // must be a MutableState holding a nullable Shipment.
                    val shipmentState: State<*> = state as MutableState<Any?>
                    val shipment = shipmentState.value as Shipment?
                    val paddings = value as PaddingValues?
                    if (shipment == null) {
                        // A null shipment shows the loading layout, not a not-found message. The
                        // loading text comes from UiOutlines.spacerThenString with 12f and the
                        // common_loading string.
                        composer.startReplaceGroup(1397658660)
                        val boxModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c, paddings
                        )
                        val columnPolicy = E.A_2.a(Arrangement.Center, horizontalCenter, composer, 54)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = m0.a_2.d(composer, boxModifier)
                        val nodeConstructor = L0.k.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, columnPolicy, L0.k.f)
                        a0.b_2.r(composer, columnLocals, L0.k.e)
                        val setHash = L0.k.g
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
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
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1398218458)
                        // The assertion relies on the null check above, which reads the same
                        // holder.
                        val current = (shipmentState.value as Shipment?)!!
                        val cardModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, paddings)
                        val stability = Shipment.`$stable`
                        // handler and extra are both nullable one-argument callbacks passed to
                        // ShipmentDetails, with extra going in the third position.
                        val onAction = extra as Function1<*, *>?
                        ShipmentCards.ShipmentDetails(
                            current, handler as Function1<*, *>?, onAction, cardModifier, composer, stability
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        // Each branch returns through here, including the skipped paths.
        return Unit
    }
}
