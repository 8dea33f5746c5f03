/*
 * Implements three composable bodies in one Function3 class, picked by kind: a ride detail sheet,
 * a dropdown field with its menu, and a list with a loading bar. Both constructors fill the same
 * six untyped fields, and invoke casts them back per kind, so the field names do not match what
 * they hold. invoke takes an optional scope, the Composer and the changed bit flags, and emits
 * layout nodes through the Composer step by step. Callbacks are cached in the composition and
 * rebuilt only when their keys change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passenger.ui2

import app.feed.ListContentLambda
import app.menu.MenuItemsLambda
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.SnackbarHostState

/**
 * The first constructor always sets kind 0. The second passes kind through: 1 gives the dropdown,
 * and any other value falls to the list branch.
 */
@Suppress("UNCHECKED_CAST")
class RideScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    val kind: Int
    /**
     * These Any? fields are read with unchecked casts in invoke, so values that do not fit the
     * kind fail with a cast error only when invoke runs.
     */
    val arg: Any?
    val label: Any?
    val ride: Any?
    val selection: Any?
    val driverInfo: Any?
    val confirmed: Any?

    constructor(
        driver: DriverInfo,
        onBottomAction: Function0<Unit>,
        onBottomFollowUp: Function0<Unit>,
        ride: Ride,
        onLeftAction: Function0<Unit>,
        onRightAction: Function0<Unit>,
    ) {
        // For the detail sheet, arg is the driver and label and ride are the bottom button's two
        // actions. selection is the ride, and driverInfo and confirmed are the left and right row
        // actions.
        kind = 0
        arg = driver
        label = onBottomAction
        this.ride = onBottomFollowUp
        selection = ride
        driverInfo = onLeftAction
        confirmed = onRightAction
    }

    /**
     * For kind 1, firstState holds the typed text, secondState the expanded flag, ride the flag
     * for showing arg, label the TextFieldColors and selection the options list. For the list
     * branch, firstState is the loading flag, arg a ClipboardManager, label a CoroutineScope, ride
     * the query and selection a SnackbarHostState.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        arg: Any?,
        label: Any?,
        ride: Any?,
        selection: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.arg = arg
        this.label = label
        this.ride = ride
        driverInfo = firstState
        confirmed = secondState
        this.selection = selection
    }

    /**
     * p2 must be the Composer and p3 the changed flags as a Number; p1 is read only by kind 1, as
     * the dropdown scope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val horizontalAlignment = Alignment.Start
        val empty = Composer.Empty
        val modifier = Modifier
        when (kind) {
            0 -> {
                // Ride detail sheet: title, driver, ride card and action buttons
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the whole group when the changed flags mark the inputs as unchanged and
                // the Composer reports skipping; otherwise the body below emits everything again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.a_2.n(fill, 16f, spacing)
                    val columnPolicy = E.A_2.a(E.k(spacing), horizontalAlignment, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = m0.a_2.d(composer, padded)
                    val factory = L0.k.b
                    // Column node: a node is created on first insertion and reused on
                    // recomposition, then measure policy, locals, key hash and modifier are
                    // applied in this order before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, columnLocals, setLocals)
                    val setKeyHash = L0.k.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, columnModifier, setModifier)
                    val title = android.support.v4.media.session.b_2.v(
                        R.string.passenger_ride_detail_title,
                        composer
                    )
                    val typographyLocal = W.O4_2.a
                    W.E4_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as Typography).titleLarge, composer, 0, 0, 65534
                    )
                    composer.startReplaceGroup(498423550)
                    // A blank driver name, whether empty or only whitespace, is replaced by the
                    // passenger_active_driver string; the lookup sits in its own replace group so
                    // the choice can change between recompositions.
                    val driverName = (arg as DriverInfo).name
                    val shownName = if (driverName.isBlank()) {
                        android.support.v4.media.session.b_2.v(R.string.passenger_active_driver, composer)
                    } else {
                        driverName
                    }
                    composer.endReplaceGroup()
                    val bodyStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val colorSchemeLocal = W.u0_2.a
                    W.E4_2.b(
                        shownName, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                    )
                    // The ride card passes RideContentLambda with variant 0, wrapped by i0.i_2.d
                    // under a fixed key, as content to W.o4_2.a, with L.f_2.b(14) as its shape.
                    val cardShape = L.f_2.b(14)
                    val cardColor = t0.s_2.c(0.25f, (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant)
                    val currentRide = selection as Ride
                    W.o4_2.a(
                        null, cardShape, cardColor, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(380598104, RideContentLambda(currentRide, 0), composer), composer,
                        12582912, 121
                    )
                    val rowFill = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy = E.I0_2.a(E.k(10f), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = m0.a_2.d(composer, rowFill)
                    // The row is nested inside the column and built with the same node steps,
                    // reusing the column's factory and setters; its endNode comes before the
                    // bottom button, so that button is added to the column after the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r2.u_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, rowModifier, setModifier)
                    // Each row button gets E.L0_2.a(1.0f) and L.f_2.b(12f); the left one calls
                    // driverInfo and the right one calls confirmed.
                    val leftWeight = E.L0_2.a(1.0f)
                    val leftShape = L.f_2.b(spacing)
                    W.u3.j(
                        driverInfo as Function0<Unit>, leftWeight, false, leftShape, null, null, null, null, null,
                        ThemeKeys2.firstActionContent, composer, 805306368, 500
                    )
                    val rightWeight = E.L0_2.a(1.0f)
                    val rightShape = L.f_2.b(spacing)
                    W.u3.j(
                        confirmed as Function0<Unit>, rightWeight, false, rightShape, null, null, null, null, null,
                        ThemeKeys2.secondActionContent, composer, 805306368, 500
                    )
                    composer.endNode()
                    composer.startReplaceGroup(498500509)
                    val firstAction = label as Function0<Unit>
                    // The combined bottom click is remembered and rebuilt only when either action
                    // differs from the last one seen by changed(), so a parent that passes new
                    // lambda instances on each pass rebuilds it each time.
                    val firstChanged = composer.changed(firstAction)
                    val secondAction = ride as Function0<Unit>
                    val invalid = firstChanged or composer.changed(secondAction)
                    var bottomAction = composer.rememberedValue()
                    if (invalid || bottomAction === empty) {
                        bottomAction = SequentialActions(firstAction, secondAction, 0)
                        composer.updateRememberedValue(bottomAction)
                    }
                    val onBottomClick = bottomAction as Function0<Unit>
                    composer.endReplaceGroup()
                    W.u3.l(
                        onBottomClick, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, null, null,
                        null, null, null, null, ThemeKeys2.bottomActionContent, composer, 805306416, 508
                    )
                    // Closes the column opened at the top of this branch.
                    composer.endNode()
                }
            }
            1 -> {
                // Read-only dropdown field with its menu
                val scope = p1 as androidx.compose.material3.ExposedDropdownMenuBoxScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 6 are clear the caller gave no verdict on the scope, so it is compared
                // here: bit 8 picks changedInstance over changed, and the result sets 4 for
                // changed or 2 for same.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // Skipping needs the 0x13 mask to read exactly 18. For example, incoming 16 with
                // an unchanged scope becomes 18 and may skip, while a changed scope gives 20,
                // which masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When the ride flag is true the field shows arg, which may be null; otherwise
                    // it shows the typed text state.
                    val text = if ((ride as MutableState<Boolean>).value) {
                        arg as String?
                    } else {
                        (driverInfo as MutableState<String>).value
                    }
                    val fieldModifier = scope.run { androidx.compose.foundation.layout.c_2.d(modifier, 1.0f).menuAnchor(androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryNotEditable) }
                    // The value-change callback is remembered with no keys, so one
                    // ValueChangeLambda(8) lives as long as this group does.
                    composer.startReplaceGroup(-1375515141)
                    var valueChange = composer.rememberedValue()
                    if (valueChange === empty) {
                        valueChange = ValueChangeLambda(8)
                        composer.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as Function1<String, Unit>
                    composer.endReplaceGroup()
                    val labelContent = DropdownSingletons.labelContent
                    val placeholderContent = DropdownSingletons.placeholderContent
                    val expanded = confirmed as MutableState<Boolean>
                    W.h3_2.b(
                        text, onValueChange, fieldModifier, false, true, null, labelContent, placeholderContent,
                        null, i0.i_2.d(-1764729932, StateContentLambda(13, expanded), composer), null, null, null,
                        false, null, null, null, false, 0, 0, null, null, label as androidx.compose.material3.TextFieldColors, composer,
                        819486768, 0, 0, 4193576
                    )
                    val isExpanded = expanded.value
                    // The dismiss callback is also remembered with no keys and keeps the expanded
                    // state it got at first composition; a different state object passed later is
                    // not picked up by it.
                    composer.startReplaceGroup(-1375481801)
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = StateActionLambda(4, expanded)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    composer.endReplaceGroup()
                    val typed = driverInfo as MutableState<String>
                    val options = selection as List<*>
                    val placeholder = arg as String?
                    val showPlaceholder = ride as MutableState<Boolean>
                    // The menu items come from MenuItemsLambda with the options, placeholder, its
                    // flag, the typed text and the expanded state. The last flags shift the scope
                    // bits up by three into the next slot, so 18 gives 6 or 16, which is 22.
                    W.R1_2.a(scope,
                        isExpanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(
                            60091835,
                            MenuItemsLambda(options, placeholder, showPlaceholder, typed, expanded, 3),
                            composer
                        ),
                        composer, 48, 6 or ((changed shl 3) and 0x70)
                    )
                }
            }
            else -> {
                // Pull-to-refresh content: progress bar and list
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This column fills the modifier from c_2.c and goes through the same node
                    // steps as the detail sheet.
                    val fillSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy = E.A_2.a(Arrangement.Top, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = m0.a_2.d(composer, fillSize)
                    val factory = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, columnLocals, L0.k.e)
                    val setKeyHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r2.u_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    a0.b_2.r(composer, columnModifier, L0.k.d)
                    // W.p3_2.b is emitted only while the loading state is true, inside its own
                    // replace group so that its presence or absence does not move later slots.
                    composer.startReplaceGroup(-2095435891)
                    val loading = driverInfo as MutableState<Boolean>
                    if (loading.value) {
                        W.p3_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                    }
                    composer.endReplaceGroup()
                    val edge = 16f
                    val contentPadding = E.B0_2(edge, edge, edge, edge)
                    val itemSpacing = E.k(12f)
                    // The list content lambda is keyed only on the ClipboardManager, the scope and
                    // the query. The second state and snackbar host are captured when it is
                    // created, so a new instance of either alone keeps the old lambda.
                    composer.startReplaceGroup(-2095422879)
                    val keyboard = arg as androidx.compose.ui.platform.ClipboardManager
                    val keyboardChanged = composer.changedInstance(keyboard)
                    val coroutineScope = label as CoroutineScope
                    val scopeChanged = keyboardChanged or composer.changedInstance(coroutineScope)
                    val query = ride as String?
                    val invalid = scopeChanged or composer.changed(query)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === empty) {
                        val secondState = confirmed as MutableState<*>
                        val snackbar = selection as SnackbarHostState
                        listContent = ListContentLambda(loading, secondState, keyboard, coroutineScope, query, snackbar, 6)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    lists.LazyLists.column(
                        fillSize, null, contentPadding, false, itemSpacing, null, null, false, null, content,
                        composer, 24966, 490
                    )
                    // Closes the column, whose children are the optional bar and the list.
                    composer.endNode()
                }
            }
        }
    }
}
