/*
 * Composes a ride-options sheet each time the composer invokes this object with a Composer and a
 * changed-flags number. It lays out a top handle, a header forced to left-to-right, and then
 * either a message for an empty service list or a lazy list of services. When the list is not
 * empty, it adds optional action buttons, a cash and wallet payment row, and an order button. The
 * mutable states (promoState, wayState, queryState, pickupState) and the callbacks are cached in
 * remembered action objects or handed to child content; nothing here calls them. Every
 * startReusableNode and startReplaceGroup must stay paired with its end call in the same order, or
 * the composer's slot positions go out of step.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType
import kotlin.Unit
import kotlin.jvm.functions.Function2
import lambdas.DispatchLambda
import theme.PaxUiDimens
import theme.PaxUiLocals
import theme.PaxUiPalette
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.State

/**
 * Holds every input of the sheet as a public JVM field and acts as the composable body itself by
 * implementing Function2. None of the callback fields is invoked during composition: onSelect and
 * onChange go to RideListContent, onNext and onDismiss go to HeaderContent, onPaymentSelect is
 * wrapped in cached CallbackAction objects, and onPrimaryClick, onSecondaryClick and onCancel are
 * passed straight to the button calls.
 */
class RideOptionsContent(
    @JvmField val services: List<RideServiceOption>,
    @JvmField val rideType: RideType?,
    @JvmField val label: String,
    @JvmField val selected: Boolean,
    @JvmField val active: Boolean,
    @JvmField val queryState: MutableState<Any?>,
    @JvmField val pricing: RideKind,
    @JvmField val pickupState: MutableState<Any?>,
    @JvmField val checked: Boolean,
    @JvmField val price: Double?,
    @JvmField val seatCount: Int?,
    @JvmField val premium: Boolean,
    @JvmField val rating: Double,
    @JvmField val onSelect: (RideType) -> Unit,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val note: String,
    @JvmField val palette: PaxUiPalette,
    @JvmField val onPrimaryClick: (() -> Unit)?,
    @JvmField val onSecondaryClick: (() -> Unit)?,
    @JvmField val fare: Double,
    @JvmField val fareFixed: Boolean,
    @JvmField val onCancel: () -> Unit,
    @JvmField val promoState: MutableState<Any?>,
    @JvmField val scope: androidx.compose.animation.core.MutableTransitionState<*>,
    @JvmField val wayState: MutableState<Any?>,
    @JvmField val onNext: () -> Unit,
    @JvmField val hint: String,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val paddingState: State<*>,
    @JvmField val textColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val paymentType: PaymentType,
    @JvmField val onPaymentSelect: (PaymentType) -> Unit,
    @JvmField val walletEnabled: Boolean,
    @JvmField val walletNote: String
) : Function2<Any?, Any?, Any?> {
    // p1 must be a Composer and p2 a Number, or the casts below throw ClassCastException. The only
    // return gives Unit, whichever branch runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Only the low two bits of p2 are tested. For example, p2 = 2 gives 2 and 3 = 2, so if the
        // composer is also skipping, the whole body is skipped. p2 = 0 gives 0 and p2 = 3 gives 3,
        // so both always compose.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // These two values are reused further down: 16 sizes the order button's shape, and 10
            // sizes the action buttons' shapes and the spacers around the action row.
            val horizontalPadding = 16f
            val verticalPadding = 10f
            // rootModifier combines the 1.0f result with both paddings and is resolved through the
            // composer before the root node is opened.
            val rootModifier = D0.c_2.x(
                composer,
                androidx.compose.foundation.layout.a_2.n(fillWidth, horizontalPadding, verticalPadding)
            )
            val arrangementTop = Arrangement.Top
            val alignStart = Alignment.Start
            val columnPolicy = E.A_2.a(arrangementTop, alignStart, composer, 0)
            // The key hash and local map are read before startReusableNode, so they are taken at
            // the parent's position; each later node repeats this order.
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = m0.a_2.d(composer, rootModifier)
            val nodeFactory = L0.k.b
            // Reusable-node protocol: a new node is created only while inserting on first
            // composition, otherwise the existing node is reused. Each start is balanced by an
            // endNode further down.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.k.f
            a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = L0.k.e
            a0.b_2.r(composer, columnLocals, setLocalMap)
            val setKeyHash = L0.k.g
            // The key hash is pushed only on insertion or when it differs from the remembered
            // value. On a recomposition with an unchanged hash, r2.u_2.p is not called.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                r2.u_2.p(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier = L0.k.d
            a0.b_2.r(composer, columnModifier, setModifier)

            // The box node gets its own policy from Alignment.TopStart and false, but reuses the
            // same node factory and setter values as the root.
            val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val boxPolicy = E.t_2.d(Alignment.TopStart, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = m0.a_2.d(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            a0.b_2.r(composer, boxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                r2.u_2.p(boxKey, composer, boxKey, setKeyHash)
            }
            a0.b_2.r(composer, boxMaterialized, setModifier)

            // The inner node reuses arrangementTop and alignStart, but materializes the bare
            // modifier rather than a sized one.
            val innerPolicy = E.A_2.a(arrangementTop, alignStart, composer, 0)
            val innerKey = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = m0.a_2.d(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            a0.b_2.r(composer, innerPolicy, setMeasurePolicy)
            a0.b_2.r(composer, innerLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                r2.u_2.p(innerKey, composer, innerKey, setKeyHash)
            }
            a0.b_2.r(composer, innerModifier, setModifier)

            // Drag handle at the top of the sheet
            composer.startReplaceGroup(421010127)
            // Both dimension reads sit in a group with the same inner key 478510736, inside outer
            // groups with different keys, so the two consume calls keep separate, stable slots.
            composer.startReplaceGroup(478510736)
            val localDimens = PaxUiLocals.LocalDimens
            val dimens = composer.consume(localDimens) as PaxUiDimens
            composer.endReplaceGroup()
            // Width and height come from the same PaxUiDimens local and are applied in that order,
            // through c_2.r and then c_2.f.
            val handleWidth = dimens.handleWidth
            composer.endReplaceGroup()
            val widthModifier = androidx.compose.foundation.layout.c_2.r(modifier, handleWidth)
            composer.startReplaceGroup(421456625)
            composer.startReplaceGroup(478510736)
            val heightDimens = composer.consume(localDimens) as PaxUiDimens
            composer.endReplaceGroup()
            val handleHeight = heightDimens.handleHeight
            composer.endReplaceGroup()
            val handleModifier = androidx.compose.foundation.layout.c_2.f(widthModifier, handleHeight)
            // The layer block is remembered, keyed on both promoState and scope; a new instance of
            // either one builds a new DispatchLambda.
            composer.startReplaceGroup(-1994577745)
            val promo = promoState
            val promoChanged = composer.changed(promo)
            val layerScope = scope
            // Kotlin's infix or evaluates both sides, so every composer.changed call runs on each
            // composition. The composer matches these calls by position, so their count and order
            // must not vary between runs.
            val layerChanged = promoChanged or composer.changed(layerScope)
            var layerBlock = composer.rememberedValue()
            val emptySlot = Composer.Empty
            // Composer.Empty in the slot means nothing has been stored yet (first composition), so
            // the block is built even when no input changed.
            if (layerChanged || layerBlock === emptySlot) {
                layerBlock = DispatchLambda(16, promo, layerScope)
                composer.updateRememberedValue(layerBlock)
            }
            val layerFunction = layerBlock as (Any?) -> Unit
            composer.endReplaceGroup()
            val layeredModifier = androidx.compose.ui.graphics.a_2.a(handleModifier, layerFunction)
            val colors = palette
            // The shape is built from 30 and used with outlineColor for the handle's background;
            // the same outlineColor is reused by the footer element further down.
            val pillShape = L.f_2.b(30)
            val outlineColor = colors.outlineColor
            val backgroundModifier = androidx.compose.foundation.a_2.b(layeredModifier, outlineColor, pillShape)
            val alignCenter = Alignment.CenterHorizontally
            val alignedModifier = backgroundModifier.then(E.D_2.b(alignCenter))
            composer.startReplaceGroup(-1994561729)
            val clickChanged = composer.changed(promo)
            var clickBlock = composer.rememberedValue()
            if (clickChanged || clickBlock === emptySlot) {
                // The click action is keyed only on promoState, and DispatchAction receives code 7
                // with it.
                clickBlock = DispatchAction(7, promo)
                composer.updateRememberedValue(clickBlock)
            }
            val clickFunction = clickBlock as () -> Unit
            composer.endReplaceGroup()
            val clickableModifier = androidx.compose.foundation.c_2.c(null, alignedModifier, false, clickFunction, 7)
            composer.startReplaceGroup(-1994558034)
            val pointerChanged = composer.changed(promo)
            var pointerBlock = composer.rememberedValue()
            // Only promoState is checked here. wayState is read just when the handler is rebuilt,
            // so a new wayState instance with the same promoState keeps the old
            // StatePointerHandler.
            if (pointerChanged || pointerBlock === emptySlot) {
                val way = wayState
                pointerBlock = StatePointerHandler(way, promo, 2)
                composer.updateRememberedValue(pointerBlock)
            }
            val handler = pointerBlock as PointerInputEventHandler
            composer.endReplaceGroup()
            // The handle element carries the layer block, background, centring, click action and
            // pointer handler. It is followed by a 6f element whose smallGap value is reused after
            // the order button.
            E.t_2.a(clickableModifier.pointerInput(Unit, handler), composer, 0)
            val smallGap = 6f
            E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, smallGap))

            // Header is always laid out left-to-right
            val ltrProvided = LocalLayoutDirection.provides(LayoutDirection.Ltr)
            // The header's inputs are copied from the fields for this composition and handed to
            // HeaderContent, together with pickupState and queryState.
            val pickup = pickupState
            val query = queryState
            val next = onNext
            val isSelected = selected
            val isChecked = checked
            val isActive = active
            val hintText = hint
            val dismiss = onDismiss
            // The Ltr value is provided around the header lambda, which is wrapped with key
            // -371370511. The flag 56 goes with this call.
            a0.b_2.a(
                ltrProvided,
                i0.i_2.d(
                    -371370511,
                    HeaderContent(next, isSelected, isChecked, isActive, hintText, dismiss, pickup, query),
                    composer
                ),
                composer,
                56
            )
            // These two calls close the inner node and then the box node, in reverse order of
            // opening. The root node stays open, so the list and footer below become its children;
            // the final endNode closes it.
            composer.endNode()
            composer.endNode()

            val options = services
            // This single emptiness check picks between the message branch and the list branch;
            // through the collection variable it also decides whether the footer is emitted.
            val empty = options.isEmpty()
            val ride = rideType
            val isPremium = premium
            val padding = paddingState
            val contentColor = textColor
            // collection is set to services in both branches, so the later isEmpty test gives the
            // same answer as empty here.
            val collection: Collection<*>
            if (empty) {
                composer.startReplaceGroup(2103607351)
                // padding.value must hold a Dp, or the cast throws. Reading State.value during
                // composition records the read, so a new padding value recomposes this body.
                val listModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.f(modifier, (padding.value as androidx.compose.ui.unit.Dp).value),
                    1.0f
                )
                val centerPolicy = E.t_2.d(Alignment.Center, false)
                val centerKey = composer.compoundKeyHash
                val centerLocals = composer.currentCompositionLocalMap
                val centerModifier = m0.a_2.d(composer, listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, centerPolicy, setMeasurePolicy)
                a0.b_2.r(composer, centerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != centerKey) {
                    r2.u_2.p(centerKey, composer, centerKey, setKeyHash)
                }
                a0.b_2.r(composer, centerModifier, setModifier)
                // The message policy centres its children with alignCenter, the same value used
                // for the top handle, and takes flag 48.
                val messagePolicy = E.A_2.a(arrangementTop, alignCenter, composer, 48)
                val messageKey = composer.compoundKeyHash
                val messageLocals = composer.currentCompositionLocalMap
                val messageModifier = m0.a_2.d(composer, modifier)
                composer.startReusableNode()
                collection = options
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, messagePolicy, setMeasurePolicy)
                a0.b_2.r(composer, messageLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != messageKey) {
                    r2.u_2.p(messageKey, composer, messageKey, setKeyHash)
                }
                a0.b_2.r(composer, messageModifier, setModifier)
                // Shows the Person icon with the 28f value, tinted with textColor and no content
                // description.
                W.e2_2.b(
                    Icons.Filled.Person, null, androidx.compose.foundation.layout.c_2.n(modifier, 28f), contentColor,
                    composer, 432, 0
                )
                // The title string resource is shown in contentColor with size 14 and
                // FontWeight.Medium.
                W.E4_2.b(
                    A4.m_2.C(modifier, 8f, composer, com.toptaxi.passenger.R.string.passenger_no_service_title, composer),
                    null, contentColor, T.d_2.I0(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026
                )
                // The subtitle uses a colour derived from contentColor with 0.9f through t0.s_2.c,
                // size 12, and TextAlign.Center.
                W.E4_2.b(
                    A4.m_2.C(modifier, 4f, composer, com.toptaxi.passenger.R.string.passenger_no_service_subtitle, composer),
                    null, t0.s_2.c(0.9f, contentColor), T.d_2.I0(12), null, null, null, 0L, null, TextAlign.Center, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 130546
                )
                A4.m_2.w(composer, true, true, false)
            } else {
                composer.startReplaceGroup(2105161443)
                val listModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.f(modifier, (padding.value as androidx.compose.ui.unit.Dp).value),
                    1.0f
                )
                // listSpacing comes from E.k(12f) and listPadding from a_2.b(0, 4, 1); both are
                // passed into the lazy list call.
                val listSpacing = E.k(12f)
                val listPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 4f, 1)
                // RideListContent is remembered, keyed on all sixteen of its constructor
                // arguments. ride and services are compared with changedInstance; the rest use
                // changed.
                composer.startReplaceGroup(1591940818)
                val rideChanged = composer.changedInstance(ride)
                val labelText = label
                val changedFirst = rideChanged or composer.changed(labelText) or composer.changedInstance(options) or
                    composer.changed(isSelected) or composer.changed(isActive) or composer.changed(query)
                val kind = pricing
                val changedSecond = changedFirst or composer.changed(kind) or composer.changed(pickup) or composer.changed(isChecked)
                val priceValue = price
                val changedPrice = changedSecond or composer.changed(priceValue)
                val seats = seatCount
                val changedSeats = changedPrice or composer.changed(seats) or composer.changed(isPremium)
                val ratingValue = rating
                val changedRating = changedSeats or composer.changed(ratingValue)
                val select = onSelect
                val changedSelect = changedRating or composer.changed(select)
                val change = onChange
                val changedChange = changedSelect or composer.changed(change)
                val noteText = note
                val changedNote = changedChange or composer.changed(noteText)
                var listBlock = composer.rememberedValue()
                // Any changed key rebuilds the list content. For example, if only price goes from
                // 10.0 to 12.5, changedPrice becomes true and a new RideListContent replaces the
                // cached one. If nothing changed, the same instance is reused and the lazy list
                // sees an identical content lambda.
                if (changedNote || listBlock === emptySlot) {
                    listBlock = RideListContent(
                        ride, labelText, options, noteText, isSelected, isActive, kind, isChecked, priceValue,
                        seats, isPremium, ratingValue, select, change, query, pickup
                    )
                    composer.updateRememberedValue(listBlock)
                }
                val listContent = listBlock as (Any?) -> Unit
                composer.endReplaceGroup()
                collection = options
                // The lazy list receives the remembered listContent; the flags 24960 and 490 go
                // with this call.
                lists.LazyLists.column(
                    listModifier, null, listPadding, false, listSpacing, null, null, false, null, listContent,
                    composer, 24960, 490
                )
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(1592029279)
            // The footer (divider element, actions, payment row and order button) is composed only
            // when services is not empty. With no services, only this group's start and end run.
            if (!collection.isEmpty()) {
                val gap = 8f
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                // A full-size element drawn with outlineColor and t0.J_2.a, set off by an 8f
                // element above and a 10f element below.
                E.t_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            1f
                        ),
                        outlineColor,
                        t0.J_2.a
                    ),
                    composer,
                    0
                )
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, verticalPadding))
                composer.startReplaceGroup(1592049138)
                val primary = onPrimaryClick
                val secondary = onSecondaryClick
                // The action row exists only if at least one click callback is non-null. For
                // example, with primary null and secondary set, the row holds the weighted element
                // and then the secondary button only.
                if (primary != null || secondary != null) {
                    val actionsModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val alignCenterVertically = Alignment.CenterVertically
                    // The row policy uses Arrangement.Start and Alignment.CenterVertically with
                    // flag 48.
                    val actionsPolicy = E.I0_2.a(Arrangement.Start, alignCenterVertically, composer, 48)
                    val actionsKey = composer.compoundKeyHash
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = m0.a_2.d(composer, actionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, actionsPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, actionsLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != actionsKey) {
                        r2.u_2.p(actionsKey, composer, actionsKey, setKeyHash)
                    }
                    a0.b_2.r(composer, actionsMaterialized, setModifier)
                    composer.startReplaceGroup(465045417)
                    val buttonColor = accentColor
                    val buttonContentColor = secondaryColor
                    // The primary button gets the 40f value, a shape built from 10, accentColor,
                    // and PrimaryButtonContent built from premium, palette and secondaryColor.
                    if (primary != null) {
                        val buttonShape = L.f_2.b(verticalPadding)
                        W.o4_2.c(
                            primary, androidx.compose.foundation.layout.c_2.f(modifier, 40f), false, buttonShape,
                            buttonColor, 0L, 0.0f, null, null,
                            i0.i_2.d(86245014, PrimaryButtonContent(isPremium, colors, buttonContentColor), composer),
                            composer, 48, 996
                        )
                    }
                    composer.endReplaceGroup()
                    // The literal 1.0 is greater than zero, so F.a_2.a is not reached; a weight of
                    // zero or below would reach it.
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // coerceAtMost leaves 1.0 unchanged; only values above Float.MAX_VALUE would
                    // be lowered.
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    // This weighted element sits between the primary and secondary buttons.
                    E.f_2.b(composer, E.L0_2.a(weight))
                    composer.startReplaceGroup(465110889)
                    // The secondary button matches the primary in size, shape and colour, but its
                    // content is SecondaryButtonContent built from secondaryColor and palette.
                    if (secondary != null) {
                        val buttonShape = L.f_2.b(verticalPadding)
                        W.o4_2.c(
                            secondary, androidx.compose.foundation.layout.c_2.f(modifier, 40f), false, buttonShape,
                            buttonColor, 0L, 0.0f, null, null,
                            i0.i_2.d(-902260801, SecondaryButtonContent(buttonContentColor, colors), composer),
                            composer, 48, 996
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the action row node before the trailing 10f element, which is
                    // therefore composed outside the row.
                    composer.endNode()
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, verticalPadding))
                }
                composer.endReplaceGroup()

                // Payment method row
                val paymentModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // The payment row policy is built from E.k(gap), using the same 8f as the footer's
                // top spacing, with Alignment.Top.
                val paymentPolicy = E.I0_2.a(E.k(gap), Alignment.Top, composer, 6)
                val paymentKey = composer.compoundKeyHash
                val paymentLocals = composer.currentCompositionLocalMap
                val paymentMaterialized = m0.a_2.d(composer, paymentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.b_2.r(composer, paymentPolicy, setMeasurePolicy)
                a0.b_2.r(composer, paymentLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != paymentKey) {
                    r2.u_2.p(paymentKey, composer, paymentKey, setKeyHash)
                }
                a0.b_2.r(composer, paymentMaterialized, setModifier)
                val cashText = android.support.v4.media.session.b_2.v(
                    com.toptaxi.passenger.R.string.passenger_payment_cash,
                    composer
                )
                val cash = PaymentType.cash
                val type = paymentType
                // PaymentType values are compared with ==, so exactly one of the two options is
                // selected only if paymentType is cash or wallet; any other value leaves both
                // unselected.
                val cashSelected = type == cash
                // Cash and wallet get equal E.L0_2.a(1.0f) modifiers.
                val cashModifier = E.L0_2.a(1.0f)
                // Build the money icon once and cache it
                var moneyIcon = x5.b_2.k_2
                if (moneyIcon == null) {
                    // The builder is named "Filled.Money". The path commands below are added to it
                    // in order, and their sequence defines the drawn shape.
                    val iconBuilder = z0.e_2("Filled.Money", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val black = t0.s_2.b
                    val fill = t0.P_2(black)
                    val innerPath = Y6.g_2(2)
                    innerPath.r(5.0f, 8.0f)
                    innerPath.o(2.0f)
                    innerPath.v(8.0f)
                    innerPath.p(5.0f, 16.0f)
                    innerPath.j()
                    innerPath.r(12.0f, 8.0f)
                    innerPath.p(9.0f, 8.0f)
                    innerPath.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    innerPath.v(6.0f)
                    innerPath.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    innerPath.o(3.0f)
                    innerPath.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    innerPath.p(13.0f, 9.0f)
                    innerPath.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    innerPath.j()
                    innerPath.r(11.0f, 14.0f)
                    innerPath.o(-1.0f)
                    innerPath.v(-4.0f)
                    innerPath.o(1.0f)
                    innerPath.v(4.0f)
                    innerPath.j()
                    innerPath.r(18.0f, 8.0f)
                    innerPath.o(-3.0f)
                    innerPath.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    innerPath.v(6.0f)
                    innerPath.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    innerPath.o(3.0f)
                    innerPath.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    innerPath.p(19.0f, 9.0f)
                    innerPath.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    innerPath.j()
                    innerPath.r(17.0f, 14.0f)
                    innerPath.o(-1.0f)
                    innerPath.v(-4.0f)
                    innerPath.o(1.0f)
                    innerPath.v(4.0f)
                    innerPath.j()
                    // The inner path goes through A4.m_2.r with the fill and black colour before
                    // the outer path is added by z0.e_2.a; that call order is kept.
                    val outerFill = A4.m_2.r(iconBuilder, innerPath.b, fill, black)
                    val outerPath = Y6.g_2(2)
                    outerPath.r(2.0f, 4.0f)
                    outerPath.v(16.0f)
                    outerPath.o(20.0f)
                    outerPath.p(22.0f, 4.0f)
                    outerPath.p(2.0f, 4.0f)
                    outerPath.j()
                    outerPath.r(4.0f, 18.0f)
                    outerPath.p(4.0f, 6.0f)
                    outerPath.o(16.0f)
                    outerPath.v(12.0f)
                    outerPath.p(4.0f, 18.0f)
                    outerPath.j()
                    z0.e_2.a(iconBuilder, outerPath.b, outerFill)
                    // The built icon is stored back so the next composition takes the cached
                    // branch above.
                    moneyIcon = iconBuilder.b()
                    x5.b_2.k_2 = moneyIcon
                }
                // Each payment action is remembered, keyed only on onPaymentSelect. CallbackAction
                // codes 2 and 3 are the only difference between the cash and wallet actions.
                composer.startReplaceGroup(465184453)
                val selectPayment = onPaymentSelect
                val cashChanged = composer.changed(selectPayment)
                var cashBlock = composer.rememberedValue()
                if (cashChanged || cashBlock === emptySlot) {
                    cashBlock = CallbackAction(2, selectPayment)
                    composer.updateRememberedValue(cashBlock)
                }
                val onCashClick = cashBlock as () -> Unit
                composer.endReplaceGroup()
                // Cash passes the literal true in the position where the wallet call passes
                // walletEnabled, together with flag 196608.
                T.c_2.x(cashText, cashSelected, cashModifier, moneyIcon, contentColor, true, onCashClick, composer, 196608)
                val walletText = android.support.v4.media.session.b_2.v(
                    com.toptaxi.passenger.R.string.passenger_payment_type_wallet,
                    composer
                )
                val walletSelected = type == PaymentType.wallet
                val walletModifier = E.L0_2.a(1.0f)
                val walletIcon = Icons.Filled.AccountBalanceWallet
                composer.startReplaceGroup(465201435)
                val walletChanged = composer.changed(selectPayment)
                var walletBlock = composer.rememberedValue()
                if (walletChanged || walletBlock === emptySlot) {
                    walletBlock = CallbackAction(3, selectPayment)
                    composer.updateRememberedValue(walletBlock)
                }
                val onWalletClick = walletBlock as () -> Unit
                composer.endReplaceGroup()
                // The wallet option uses the AccountBalanceWallet icon and walletEnabled, with
                // flag 0.
                T.c_2.x(
                    walletText, walletSelected, walletModifier, walletIcon, contentColor, walletEnabled,
                    onWalletClick, composer, 0
                )
                // Closes the payment row node; the 12f element below belongs to the root node.
                composer.endNode()
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 12f))

                // The order button needs a ride type and a finite, non-fixed fare
                val orderDisabled: Boolean
                // Worked cases: rideType non-null, fare 120.0 and fareFixed false enable the
                // button. A null rideType, fare NaN or infinite, or fareFixed true each disable
                // it.
                if (ride != null && !fare.isInfinite() && !fare.isNaN() && !fareFixed) {
                    orderDisabled = false
                } else {
                    orderDisabled = true
                }
                val orderModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    54f
                )
                // The order button's shape is built from 16, the horizontal padding value, and its
                // size modifiers use 1.0f and 54f.
                val orderShape = L.f_2.b(horizontalPadding)
                val defaultContentPadding = W.E_2.a
                val buttonBackground = t0.s_2.f
                // Colours come from W.E_2.a with t0.s_2.f passed in both background positions.
                val orderColors = W.E_2.a(buttonBackground, 0L, buttonBackground, 0L, composer, 10)
                val walletNoteText = walletNote
                // ConfirmButtonContent receives palette, orderDisabled and walletNote.
                val orderContent = i0.i_2.d(
                    566866603,
                    ConfirmButtonContent(colors, orderDisabled, walletNoteText),
                    composer
                )
                // onCancel is the click callback and !orderDisabled is the enabled flag, so the
                // button is enabled only in the case checked above.
                W.u3.b(
                    onCancel, orderModifier, !orderDisabled, orderShape, orderColors, null, null, null, null,
                    orderContent, composer, 805306416, 480
                )
                E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, smallGap))
            }
            // Closes group 1592029279, whether or not the footer was composed.
            composer.endReplaceGroup()
            // Closes the root node opened at the top, after the list or message and any footer
            // have been added to it.
            composer.endNode()
        }
        return Unit
    }
}
