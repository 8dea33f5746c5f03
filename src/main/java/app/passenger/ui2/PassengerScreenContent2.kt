/*
 * Emits Compose UI for four layouts through one Function3, chosen by whichever constructor built
 * the instance. Each constructor fixes variant to 0, 1, 2 or 3 and stores its arguments into the
 * same untyped fields, so a field's real type depends on the variant. invoke takes a layout
 * argument (PaddingValues, or a ColumnScope for variant 3), the Composer and the change-flag int.
 * It skips when allowed; otherwise it emits layout nodes by hand and caches callback objects in
 * the slot table. Variant 0 wraps ScaffoldBodyContent plus an optional DriverDialog, variant 1
 * wraps RefreshBoxContent, variant 2 builds a tab bar, banner and history area, and variant 3
 * builds a trusted-contact row. The MutableState fields are only read here, never assigned.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import android.content.Context
import com.seltetix.core.models.Driver
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.core.models.TrustedContact
import dialogs.DriverDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import tabs.PassengerTabBar
import viewmodel.HistoryViewModel
import viewmodel.PassengerViewModel
import viewmodel.RefreshableViewModel
import viewmodel.TrustedContactsViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.pager.PagerState

/**
 * Composable content shared by several passenger screens; [variant] selects which one is emitted.
 */
public class PassengerScreenContent2 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fixed by the constructor and never changed: 3 for the TrustedContactsViewModel constructor,
     * 0 for the PagerState one, 2 for the HistoryViewModel one and 1 for the Brush one. invoke
     * branches on it, so the casts applied to the untyped fields are only valid for the variant
     * that stored them.
     */
    @JvmField val variant: Int
    /**
     * Used as a remember key in variants 1, 2 and 3, so a new userId rebuilds the cached action
     * objects. Variant 0 forwards it to ScaffoldBodyContent and to DriverDialog.render.
     */
    @JvmField val userId: String?
    @JvmField val scope: CoroutineScope
    /**
     * Holds a List in variants 0 and 2 (variant 2 treats its items as Notification), a Brush in
     * variant 1 and a TrustedContact in variant 3. In variants 2 and 3 it must be non-null,
     * because it is dereferenced with !! or cast to a non-null type.
     */
    @JvmField val target: Any?
    @JvmField val source: Any?
    @JvmField val extra: Any?
    @JvmField val firstState: MutableState<Any?>
    /**
     * In variant 2 it holds the banner text, where null hides the banner, and it is also handed to
     * HistoryLoadAction. In the other variants it is passed through to the content or action
     * objects.
     */
    @JvmField val secondState: MutableState<Any?>
    /**
     * Read as a non-null Boolean in variants 0 and 2: in variant 0 it decides whether DriverDialog
     * is shown, and in variant 2 it is the loading flag that combines with an empty history list
     * to pick the loading layout.
     */
    @JvmField val flagState: MutableState<Any?>
    /**
     * Its type varies by variant: a PagerState in 0, a title String in 1, a List passed to
     * HistoryPanel in 2, and a MutableState handed to ContactClickAction in 3.
     */
    @JvmField val details: Any?
    @JvmField val handler: Any?
    @JvmField val callback: Any?
    @JvmField val host: Any?

    constructor(
        scope: CoroutineScope, source: TrustedContactsViewModel?, firstState: MutableState<Any?>, secondState: MutableState<Any?>, flagState: MutableState<Any?>,
        details: MutableState<Any?>?, handler: MutableState<Any?>?, callback: MutableState<Any?>?, host: MutableState<Any?>?, target: TrustedContact?,
        userId: String?, extra: String?
    ) {
        // Variant 3 builds the trusted-contact row. target must be a non-null TrustedContact by
        // the time invoke runs, because the else branch casts it to a non-null type.
        this.variant = 3
        this.userId = userId
        this.scope = scope
        this.target = target
        this.source = source
        this.extra = extra
        this.firstState = firstState
        this.secondState = secondState
        this.flagState = flagState
        this.details = details
        this.handler = handler
        this.callback = callback
        this.host = host
    }

    /**
     * Variant 0 keeps the arguments that ScaffoldBodyContent needs. flagState and firstState also
     * drive the driver dialog drawn beneath that content.
     */
    constructor(
        userId: String?, target: List<*>?, details: PagerState?, extra: String?, firstState: MutableState<Any?>, source: List<*>?,
        secondState: MutableState<Any?>, handler: SnapshotStateList<Any?>?, scope: CoroutineScope, callback: PassengerViewModel?, host: Context?,
        flagState: MutableState<Any?>
    ) {
        this.variant = 0
        this.userId = userId
        this.target = target
        this.details = details
        this.extra = extra
        this.firstState = firstState
        this.source = source
        this.secondState = secondState
        this.handler = handler
        this.scope = scope
        this.callback = callback
        this.host = host
        this.flagState = flagState
    }

    /**
     * Variant 2 stores extra as an optional Function0 whose presence only changes spacing, target
     * as the notifications list, and host as the state holding the loaded history list.
     */
    constructor(
        extra: Function0<*>?, target: List<*>?, firstState: MutableState<Any?>, secondState: MutableState<Any?>, source: List<*>?,
        details: List<*>?, userId: String?, scope: CoroutineScope, handler: HistoryViewModel?, callback: Function1<*, *>?,
        flagState: MutableState<Any?>, host: MutableState<Any?>?
    ) {
        this.variant = 2
        this.extra = extra
        this.target = target
        this.firstState = firstState
        this.secondState = secondState
        this.source = source
        this.details = details
        this.userId = userId
        this.scope = scope
        this.handler = handler
        this.callback = callback
        this.flagState = flagState
        this.host = host
    }

    /**
     * Variant 1 paints its outer box with the Brush in target and feeds firstState as the
     * refreshing flag to the refresh container.
     */
    constructor(
        target: Brush?, userId: String?, scope: CoroutineScope, source: RefreshableViewModel?, extra: String?,
        firstState: MutableState<Any?>, secondState: MutableState<Any?>, flagState: MutableState<Any?>, details: String?, handler: String?,
        callback: MutableState<Any?>?, host: MutableState<Any?>?
    ) {
        this.variant = 1
        this.target = target
        this.userId = userId
        this.scope = scope
        this.source = source
        this.extra = extra
        this.firstState = firstState
        this.secondState = secondState
        this.flagState = flagState
        this.details = details
        this.handler = handler
        this.callback = callback
        this.host = host
    }

    /**
     * The Compose calling convention applies here: o is the layout receiver, o1 the active
     * Composer and o2 the change bit mask as a Number. Every start call must be matched by its end
     * call within the same branch, or the slot table goes out of balance.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        val modifier = Modifier
        val emptyMarker = Composer.Empty
        // Only the values 0, 1, 2 and 3 are ever assigned to variant, so the else branch handles
        // only variant 3.
        when (variant) {
            0 -> {
                val padding = o as PaddingValues
                val composer = o1 as Composer
                // When the low bits 6 and changed are zero, the caller has not said whether
                // padding changed, so composer.changed(padding) fills in 4 for changed and 2 for
                // unchanged.
                val changed = (o2 as Number).toInt()
                // The body is skipped only when the masked change flags equal 18 and composer.skipping
                // also returns true. Any other combination runs the full body.
                if (((if ((6 and changed) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    // Skipping leaves the whole previously emitted subtree and its remembered
                    // values as they were.
                    composer.skipToGroupEnd()
                } else {
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.c
                    // Reads the theme's ColorScheme through composer.consume and passes the
                    // background Color's packed value as a Long.
                    val background = (composer.consume(W.u0_2.a) as ColorScheme).background.value.toLong()
                    // The body lambda captures padding and casts each untyped field to the type
                    // the variant 0 constructor stored, then hands them to ScaffoldBodyContent. A
                    // field holding another type would fail here at cast time.
                    W.o4_2.a(
                        fill, null, background, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(
                            -1610457826,
                            ScaffoldBodyContent(
                                padding, target as List<*>?, details as PagerState?, extra as String?, firstState,
                                source as List<*>?, secondState, handler as SnapshotStateList<Any?>?, scope,
                                callback as PassengerViewModel?, userId, host as Context?
                            ),
                            composer
                        ),
                        composer, 12582918, 122
                    )
                    val dialogState = flagState
                    // The dialog is emitted after the main call, so it is composed on every pass
                    // where flagState holds true and vanishes once it holds false.
                    if (dialogState.value as Boolean) {
                        val ride = firstState.value as Ride?
                        val driver: Driver? = ride?.driver
                        val driverId: String? = driver?.id
                        // A missing ride, driver or driver id all collapse to the empty string, so
                        // the dialog always receives a non-null id.
                        val driverIdOrEmpty = driverId ?: ""
                        composer.startReplaceGroup(1964884399)
                        // No keys are compared, so StateAction(3, dialogState) is built once for
                        // this group and reused on later recompositions.
                        var onDismiss: Any? = composer.rememberedValue()
                        if (onDismiss === emptyMarker) {
                            onDismiss = StateAction(3, dialogState)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as Function0<*>
                        composer.endReplaceGroup()
                        // dismiss is the cached StateAction instance cast to Function0.
                        DriverDialog.render(userId, userId, driverIdOrEmpty, dismiss, composer, 27648)
                    }
                }
            }
            // Variant 1 emits a box node by hand and nests the refresh container inside it.
            1 -> {
                val padding = o as PaddingValues
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Example: with changed 0 and padding unchanged, the value becomes 2, and 2 and
                // 0x13 is 2, so the body runs. With changed 18, 6 and 18 is 2, so 18 is kept and
                // 18 and 0x13 is 18, and the body is skipped if composer.skipping allows it.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.c
                    // target must hold a Brush or null for this variant. It is applied to the fill
                    // modifier before the layout node is materialized.
                    val boxModifier = androidx.compose.foundation.a_2.a(fill, target as Brush?, null, 6)
                    val measurePolicy = E.t_2.d(Alignment.TopStart, false)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, boxModifier)
                    val constructor = L0.k.b
                    // While composer.inserting is true, this pass creates the node for the first
                    // time; otherwise the existing node at this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, measurePolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setHash = L0.k.g
                    // The call is made only on first insertion or when the remembered value
                    // differs from compoundKeyHash, which avoids repeating it when the hash is
                    // unchanged.
                    if (composer.inserting || !(composer.rememberedValue() == hash)) {
                        r2.u_2.p(hash, composer, hash, setHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    val refreshingState = firstState
                    // The refreshing flag is read on every recomposition and passed as the first
                    // argument to the refresh container.
                    val isRefreshing = refreshingState.value as Boolean
                    composer.startReplaceGroup(-453231431)
                    val id = userId
                    val idChanged = composer.changed(id)
                    val coroutineScope = scope
                    // The non-short-circuit or makes every changed and changedInstance call run on
                    // each pass, which keeps their slot positions stable. A short-circuiting ||
                    // would skip calls and shift the slots that later comparisons read.
                    val scopeChanged = idChanged or composer.changedInstance(coroutineScope)
                    val viewModel = source as RefreshableViewModel?
                    val viewModelChanged = scopeChanged or composer.changedInstance(viewModel)
                    val text = extra as String?
                    val anyChanged = viewModelChanged or composer.changed(text)
                    var remembered: Any? = composer.rememberedValue()
                    val second = secondState
                    val flag = flagState
                    // RefreshAction is rebuilt only when userId, scope, the view model or extra
                    // changes. The three state fields it captures are not keys, so swapping them
                    // alone keeps the old action.
                    if (anyChanged || remembered === emptyMarker) {
                        val refresh = RefreshAction(refreshingState, id, coroutineScope, second, viewModel, text, flag)
                        composer.updateRememberedValue(refresh)
                        remembered = refresh
                    }
                    val onRefresh = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The padding from invoke is applied to the container's modifier rather than
                    // to the outer box, so the box background still fills the whole area.
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(fill, padding)
                    val hostState = host as MutableState<Any?>?
                    val title = details as String?
                    val subtitle = handler as String?
                    val callbackState = callback as MutableState<Any?>?
                    Y.h_2.a(
                        isRefreshing, onRefresh, contentModifier, null, null, null,
                        i0.i_2.d(
                            -1296566918,
                            RefreshBoxContent(
                                title, subtitle, id, coroutineScope, viewModel, text, refreshingState, second, flag,
                                callbackState, hostState, 1
                            ),
                            composer
                        ),
                        composer, 1572864, 56
                    )
                    // Closes the box node opened at startReusableNode above; the refresh container
                    // is its only child.
                    composer.endNode()
                }
            }
            // Variant 2 stacks a column with a tab bar, an optional banner and a filling box that
            // shows either a loading column or HistoryPanel.
            2 -> {
                val padding = o as PaddingValues
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if (((if ((6 and changed) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing: Float
                    // Example: without an extra Function0 the spacing handed to HistoryPanel is
                    // 24f; with one it is 12f.
                    if ((extra as Function0<*>?) == null) {
                        spacing = 24f
                    } else {
                        spacing = 12f
                    }
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.c
                    val background = (composer.consume(W.u0_2.a) as ColorScheme).background.value.toLong()
                    val rectangle = t0.J_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(fill, background, rectangle),
                        padding
                    )
                    // The outer column is placed under the theme background and inset by the
                    // scaffold padding, with children stacked from the top and aligned to the
                    // start.
                    val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = m0.a_2.d(composer, columnModifier)
                    val constructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, L0.k.f)
                    a0.b_2.r(composer, locals, L0.k.e)
                    val setHash = L0.k.g
                    if (composer.inserting || !(composer.rememberedValue() == hash)) {
                        r2.u_2.p(hash, composer, hash, setHash)
                    }
                    a0.b_2.r(composer, materialized, L0.k.d)
                    val tabState = firstState
                    // The current tab is read from firstState and may be null. The cast requires
                    // the state to hold a PassengerTab or null.
                    val tab = tabState.value as PassengerTab?
                    composer.startReplaceGroup(123242734)
                    var rememberedTabSetter: Any? = composer.rememberedValue()
                    if (rememberedTabSetter === emptyMarker) {
                        // StateUpdate(3, tabState) has no keys, so one instance is built on first
                        // composition and reused after that.
                        rememberedTabSetter = StateUpdate(3, tabState)
                        composer.updateRememberedValue(rememberedTabSetter)
                    }
                    val onTabSelected = rememberedTabSetter as Function1<*, *>
                    composer.endReplaceGroup()
                    // target must be a non-null list of Notification. Example: with three
                    // notifications of which one has isRead true, unreadCount is 2, and that count
                    // goes to PassengerTabBar.
                    val notifications = target as List<*>?
                    val unreadCount = notifications!!.count { !(it as Notification).isRead }
                    PassengerTabBar.render(tab, onTabSelected, null, unreadCount, composer, 48)
                    // The banner group is started on every pass whether or not a banner is shown,
                    // so the group structure stays the same when the banner appears or disappears.
                    val bannerState = secondState
                    val banner = bannerState.value as String?
                    composer.startReplaceGroup(123248026)
                    val topStart = Alignment.TopStart
                    // A null banner string emits nothing inside the group; any non-null text, even
                    // empty, gets a full-width box with padding, a shape, and a tinted background.
                    if (banner != null) {
                        val bannerShape = q0.e_2.e(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f, 8f
                            ),
                            L.f_2.b(12f)
                        )
                        // The errorContainer color is combined with 0.55f for the banner
                        // background, and onErrorContainer colors the text, both read from the
                        // same ColorScheme.
                        val colors = W.u0_2.a
                        val bannerModifier = androidx.compose.foundation.a_2.b(
                            bannerShape,
                            t0.s_2.c(0.55f, (composer.consume(colors) as ColorScheme).errorContainer),
                            rectangle
                        )
                        val bannerPolicy = E.t_2.d(topStart, false)
                        val bannerHash = composer.compoundKeyHash
                        val bannerLocals = composer.currentCompositionLocalMap
                        val bannerMaterialized = m0.a_2.d(composer, bannerModifier)
                        val bannerConstructor = L0.k.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(bannerConstructor)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, bannerPolicy, L0.k.f)
                        a0.b_2.r(composer, bannerLocals, L0.k.e)
                        val bannerSetHash = L0.k.g
                        if (composer.inserting || !(composer.rememberedValue() == bannerHash)) {
                            r2.u_2.p(bannerHash, composer, bannerHash, bannerSetHash)
                        }
                        a0.b_2.r(composer, bannerMaterialized, L0.k.d)
                        val textColor = (composer.consume(colors) as ColorScheme).onErrorContainer
                        val bannerStyle = (composer.consume(W.O4_2.a) as Typography).bodySmall
                        W.E4_2.b(
                            banner, androidx.compose.foundation.layout.a_2.n(modifier, 14f, 10f), textColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bannerStyle, composer, 48, 0, 65528
                        )
                        // Closes the banner box, so the following box becomes the next child of
                        // the outer column rather than of the banner.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // This filling box is the last child of the column; both the loading layout
                    // and HistoryPanel are emitted inside it.
                    val fillBox: Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = E.t_2.d(topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = m0.a_2.d(composer, fillBox)
                    val boxConstructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = L0.k.f
                    a0.b_2.r(composer, boxPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, boxLocals, setLocals)
                    val setBoxHash = L0.k.g
                    if (composer.inserting || !(composer.rememberedValue() == boxHash)) {
                        r2.u_2.p(boxHash, composer, boxHash, setBoxHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, boxMaterialized, setModifier)
                    val loadingState = flagState
                    val loading = loadingState.value as Boolean
                    val historyItems = host as MutableState<Any?>?
                    if (loading && (historyItems!!.value as List<*>).isEmpty()) {
                        // The loading branch and the panel branch use different group keys, so
                        // switching between them replaces the content instead of reusing slots
                        // from the other branch.
                        composer.startReplaceGroup(-1681980640)
                        val centerPolicy = E.t_2.d(Alignment.Center, false)
                        val centerHash = composer.compoundKeyHash
                        val centerLocals = composer.currentCompositionLocalMap
                        val centerMaterialized = m0.a_2.d(composer, fillBox)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, centerPolicy, setPolicy)
                        a0.b_2.r(composer, centerLocals, setLocals)
                        if (composer.inserting || !(composer.rememberedValue() == centerHash)) {
                            r2.u_2.p(centerHash, composer, centerHash, setBoxHash)
                        }
                        a0.b_2.r(composer, centerMaterialized, setModifier)
                        val centerHorizontally = Alignment.CenterHorizontally
                        val loadingColumnPolicy = E.A_2.a(Arrangement.Top, centerHorizontally, composer, 48)
                        val loadingHash = composer.compoundKeyHash
                        val loadingLocals = composer.currentCompositionLocalMap
                        val loadingMaterialized = m0.a_2.d(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, loadingColumnPolicy, setPolicy)
                        a0.b_2.r(composer, loadingLocals, setLocals)
                        if (composer.inserting || !(composer.rememberedValue() == loadingHash)) {
                            r2.u_2.p(loadingHash, composer, loadingHash, setBoxHash)
                        }
                        a0.b_2.r(composer, loadingMaterialized, setModifier)
                        W.p3_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        // The loading text comes from the passenger_history_loading string
                        // resource.
                        val loadingText = A4.m_2.l(
                            modifier, 12f, composer, com.toptaxi.passenger.R.string.passenger_history_loading, composer
                        )
                        val loadingStyle = (composer.consume(W.O4_2.a) as Typography).bodyMedium
                        W.E4_2.b(
                            loadingText, null, (composer.consume(W.u0_2.a) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, loadingStyle, composer, 0, 0, 65530
                        )
                        A4.m_2.w(composer, true, true, false)
                    } else {
                        // The tab and loading flag are read again here so the panel sees the same
                        // state values that chose this branch.
                        composer.startReplaceGroup(-2132440232)
                        val selectedTab = tabState.value as PassengerTab?
                        val isLoading = loadingState.value as Boolean
                        composer.startReplaceGroup(-2132428628)
                        val id = userId
                        val idChanged = composer.changed(id)
                        val coroutineScope = scope
                        // As in the refresh case, non-short-circuit or keeps every comparison slot
                        // in place. HistoryLoadAction is keyed on userId, scope and the view model
                        // only; bannerState, loadingState and historyItems are captured, not
                        // compared.
                        val scopeChanged = idChanged or composer.changedInstance(coroutineScope)
                        val historyViewModel = handler as HistoryViewModel?
                        val anyChanged = scopeChanged or composer.changedInstance(historyViewModel)
                        var rememberedLoad: Any? = composer.rememberedValue()
                        if (anyChanged || rememberedLoad === emptyMarker) {
                            rememberedLoad = HistoryLoadAction(
                                loadingState, id, coroutineScope, bannerState, historyViewModel, historyItems, 4
                            )
                            composer.updateRememberedValue(rememberedLoad)
                        }
                        val onLoad = rememberedLoad as Function0<*>
                        composer.endReplaceGroup()
                        // Five ForwardingCallback objects, tagged 8 to 12, wrap the same onEvent,
                        // each in its own group. Each is rebuilt only when onEvent changes, so
                        // HistoryPanel gets stable callback instances between recompositions.
                        composer.startReplaceGroup(-2132426483)
                        val onEvent = callback as Function1<*, *>?
                        val eventChanged1 = composer.changed(onEvent)
                        var remembered1: Any? = composer.rememberedValue()
                        if (eventChanged1 || remembered1 === emptyMarker) {
                            remembered1 = ForwardingCallback(8, onEvent)
                            composer.updateRememberedValue(remembered1)
                        }
                        val callback1 = remembered1 as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2132423397)
                        val eventChanged2 = composer.changed(onEvent)
                        var remembered2: Any? = composer.rememberedValue()
                        if (eventChanged2 || remembered2 === emptyMarker) {
                            remembered2 = ForwardingCallback(9, onEvent)
                            composer.updateRememberedValue(remembered2)
                        }
                        val callback2 = remembered2 as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2132420748)
                        val eventChanged3 = composer.changed(onEvent)
                        var remembered3: Any? = composer.rememberedValue()
                        if (eventChanged3 || remembered3 === emptyMarker) {
                            remembered3 = ForwardingCallback(10, onEvent)
                            composer.updateRememberedValue(remembered3)
                        }
                        val callback3 = remembered3 as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2132417357)
                        val eventChanged4 = composer.changed(onEvent)
                        var remembered4: Any? = composer.rememberedValue()
                        if (eventChanged4 || remembered4 === emptyMarker) {
                            remembered4 = ForwardingCallback(11, onEvent)
                            composer.updateRememberedValue(remembered4)
                        }
                        val callback4 = remembered4 as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2132413811)
                        val eventChanged5 = composer.changed(onEvent)
                        var remembered5: Any? = composer.rememberedValue()
                        if (eventChanged5 || remembered5 === emptyMarker) {
                            remembered5 = ForwardingCallback(12, onEvent)
                            composer.updateRememberedValue(remembered5)
                        }
                        val callback5 = remembered5 as Function1<*, *>
                        composer.endReplaceGroup()
                        // source and details are passed as untyped lists, and notifications is the
                        // same list already used for the unread count.
                        HistoryPanel.render(
                            selectedTab, source as List<*>?, details as List<*>?, notifications, isLoading, spacing,
                            onLoad, callback1, callback2, callback3, callback4, callback5, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the filling box and the second closes the outer
                    // column, in reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                // Variant 3 receives a ColumnScope instead of padding.
                val cardScope = o as ColumnScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // This variant's first argument is an ColumnScope scope instead of padding, and its skip
                // test uses a different mask and value.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row spans the full width with padding, and its children are centered
                    // vertically.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 12f
                    )
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = E.I0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = m0.a_2.d(composer, rowModifier)
                    val constructor = L0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = L0.k.f
                    a0.b_2.r(composer, rowPolicy, setPolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, rowLocals, setLocals)
                    val setHash = L0.k.g
                    if (composer.inserting || !(composer.rememberedValue() == rowHash)) {
                        r2.u_2.p(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is fixed at 1.0f, so coerceAtMost leaves it at 1.0f, and the
                    // inner column takes the row space left over after the button.
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val element = E.L0_2.a(weight)
                    val columnPolicy = E.A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = m0.a_2.d(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, columnPolicy, setPolicy)
                    a0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.inserting || !(composer.rememberedValue() == columnHash)) {
                        r2.u_2.p(columnHash, composer, columnHash, setHash)
                    }
                    a0.b_2.r(composer, columnMaterialized, setModifier)
                    // target must be a non-null TrustedContact here; its name, relationship and
                    // phone are shown in that order.
                    val contact = target as TrustedContact
                    val name = contact.name
                    val typography = W.O4_2.a
                    W.E4_2.b(
                        name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as Typography).titleSmall, composer, 0, 0, 65534
                    )
                    composer.startReplaceGroup(517066807)
                    val relationship = contact.relationship
                    // A null, empty or whitespace-only relationship emits no text line, so the
                    // column then holds only name and phone.
                    if (relationship != null && !relationship.isBlank()) {
                        val relationshipText = contact.relationship!!
                        val relationshipStyle = (composer.consume(typography) as Typography).labelSmall
                        W.E4_2.b(
                            relationshipText, null, (composer.consume(W.u0_2.a) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, relationshipStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.endReplaceGroup()
                    W.E4_2.b(
                        contact.phone, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.consume(typography) as Typography).bodySmall, composer, 0, 0, 65534
                    )
                    // Closes the inner text column, so the button that follows becomes a sibling
                    // in the row.
                    composer.endNode()
                    composer.startReplaceGroup(-633963166)
                    val id = userId
                    val idChanged = composer.changed(id)
                    val coroutineScope = scope
                    // contact is also a key, so a row re-bound to another TrustedContact gets a
                    // fresh ContactClickAction.
                    val contactChanged = idChanged or composer.changedInstance(coroutineScope) or composer.changedInstance(contact)
                    val contactsViewModel = source as TrustedContactsViewModel?
                    val viewModelChanged = contactChanged or composer.changedInstance(contactsViewModel)
                    val text = extra as String?
                    val anyChanged = viewModelChanged or composer.changed(text)
                    var remembered: Any? = composer.rememberedValue()
                    // The remaining state fields are cast and captured only when the action is
                    // rebuilt. They are not keys, so replacing them alone does not refresh the
                    // cached action.
                    if (anyChanged || remembered === emptyMarker) {
                        val detailsState = details as MutableState<Any?>?
                        val handlerState = handler as MutableState<Any?>?
                        val first = firstState
                        val second = secondState
                        val flag = flagState
                        val callbackState = callback as MutableState<Any?>?
                        val hostState = host as MutableState<Any?>?
                        remembered = ContactClickAction(
                            coroutineScope, contactsViewModel, first, second, flag, detailsState, handlerState,
                            callbackState, hostState, contact, id, text
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // onClick is the cached ContactClickAction, and the button content is the
                    // shared ContactCardSingletons.buttonContent.
                    W.u3.h(onClick, null, false, null, null, ContactCardSingletons.buttonContent, composer, 196608, 30)
                    // Closes the row node opened at the start of this branch.
                    composer.endNode()
                }
            }
        }
    }
}
