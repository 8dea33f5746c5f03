/*
 * Renders one of three Compose bodies from a single Function3, chosen by kind: a notifications
 * header for 0, a notifications list area with loading, error and empty states for 1, and a promo
 * code form for any other value. Two constructors store different types in the same generic
 * fields, and each branch casts them back, so the constructor and kind must agree. Each branch
 * either skips to its group end or emits nodes and remembered action objects. It rebuilds those
 * objects only when their keyed inputs change and passes them the caller's own MutableState
 * instances, which the branches also read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.passenger.ui2

import androidx.compose.foundation.shape.CircleShape
import app.components.CardStyle
import app.passenger.components.ContentList
import app.passenger.components.LoadingState
import app.passenger.components.StyledCard
import app.passenger.components.nextRememberedValue
import r2.u_2.p as applyCompositeKeyHash
import app.passenger.promo.PromoSingletons
import app.passenger.shared.NotificationsHeader
import app.passenger.shared.isStateFlagSet
import app.passenger.theme.PassengerPalette
import app.ride.NotificationRepository
import com.seltetix.core.models.Notification
import com.toptaxi.passenger.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight

/**
 * Composable content shared by three screens, selected by [kind]:
 * 0 – header item of the notifications list,
 * 1 – content of the notifications pull-to-refresh box,
 * 2 – content of the promo code bottom sheet.
 */
class FilterSection : Function3<Any, Any?, Any?, Any> {
    /**
     * Picks the branch in invoke. 0 and 1 have their own branches, and every other value,
     * including the 2 set by the promo constructor, runs the promo form branch.
     */
    val kind: Int
    /**
     * Holds a PassengerPalette for kind 2 and a String key otherwise. The branches cast it to
     * those types, so a mismatch throws ClassCastException.
     */
    val subject: Any?
    val primaryText: String?
    val secondaryText: String
    /**
     * Holds the code change function for kind 2 and a NotificationRepository otherwise, and is
     * cast back to that type in the matching branch.
     */
    val handler: Any?
    val tertiaryText: String
    /**
     * Passed into the remembered actions and also used as a remember key through changedInstance,
     * so a new scope instance rebuilds them.
     */
    val scope: CoroutineScope
    /**
     * A List for kind 2, used there as a remember key. For kinds 0 and 1 it is a MutableState
     * whose value kind 1 reads as the notification list and which kind 0 hands to isStateFlagSet.
     */
    val listSource: Any?
    val extraCallback: Any?
    val closeCallback: Any?
    val firstState: MutableState<Any?>
    /**
     * Read as a Boolean by kind 0, where true blocks mark-all, and by kind 2, as the invalid flag,
     * but as a nullable String error by kind 1. firstState likewise holds a List<Notification> for
     * kind 0 and a Boolean loading flag for kinds 1 and 2.
     */
    val secondState: MutableState<Any?>

    /**
     * Builds the promo form variant with kind fixed at 2. The palette goes to subject, the code to
     * secondaryText, the change callback to handler, items to listSource, and loading and invalid
     * to firstState and secondState.
     */
    constructor(
        palette: PassengerPalette,
        errorText: String?,
        code: String,
        onCodeChange: Function1<*, *>,
        message: String,
        scope: CoroutineScope,
        items: List<*>,
        onApply: Function2<*, *, *>,
        onDismiss: Function1<*, *>,
        loading: MutableState<Any?>,
        invalid: MutableState<Any?>,
    ) {
        this.kind = 2
        this.subject = palette
        this.primaryText = errorText
        this.secondaryText = code
        this.handler = onCodeChange
        this.tertiaryText = message
        this.scope = scope
        this.listSource = items
        this.extraCallback = onApply
        this.closeCallback = onDismiss
        this.firstState = loading
        this.secondState = invalid
    }

    /**
     * Builds the notifications variants, taking kind as given. It must be 0 or 1: with 2, the
     * promo branch would cast the String key in subject to PassengerPalette and throw.
     */
    constructor(
        title: String?,
        label: String,
        message: String,
        scope: CoroutineScope,
        repository: NotificationRepository,
        key: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        listState: MutableState<Any?>,
        extraState: MutableState<Any?>,
        closeState: MutableState<Any?>,
        kind: Int,
    ) {
        this.kind = kind
        this.primaryText = title
        this.secondaryText = label
        this.tertiaryText = message
        this.scope = scope
        this.handler = repository
        this.subject = key
        this.firstState = firstState
        this.secondState = secondState
        this.listSource = listState
        this.extraCallback = extraState
        this.closeCallback = closeState
    }

    /**
     * Casts composerArg to Composer and changedArg to Number on every branch, does not read
     * receiver, and always returns Unit. The UI is emitted through the composer as a side effect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, composerArg: Any?, changedArg: Any?): Any {
        val boxAlignment = Alignment.Center
        val columnAlignment = Alignment.Start
        val empty = Composer.Empty
        val modifierRoot = Modifier
        // Each composer.startReplaceGroup(...) below is later matched by composer.endReplaceGroup(), and each composer.startReusableNode()
        // by composer.endNode(). Adding, dropping or reordering one breaks that pairing.
        when (this.kind) {
            // Counts unread items, decides whether mark-all is allowed, remembers two click
            // actions, then calls NotificationsHeader.
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. The body is skipped only when the result
                // is exactly 16 (for example 16 or 48, but not 17) and composer.skipping is true.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For example, five notifications of which two are read give unreadCount 3.
                    val notifications = firstState.value as List<Notification>
                    val unreadCount = notifications.count { !it.isRead }
                    // True only when secondState is false and isStateFlagSet reports false for
                    // listSource. Either flag being set disables mark-all.
                    val canMarkAllRead = !(secondState.value as Boolean) &&
                        !isStateFlagSet(listSource as MutableState<Any?>)
                    // The group key is a fixed constant for this call site, so the composer finds
                    // the same remembered slots on every recomposition.
                    composer.startReplaceGroup(1126977178)
                    // Uses the non-short-circuit or so that every changed and changedInstance call
                    // runs each time. Each call reads and stores its own slot, and skipping one
                    // would shift the slots that follow.
                    val keysChanged = composer.changed(tertiaryText) or composer.changedInstance(scope) or
                        composer.changedInstance(handler as NotificationRepository) or composer.changed(subject as String)
                    var markAllAction = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, so the first
                    // composition always builds the action. Later ones rebuild it only when a key
                    // changed.
                    if (keysChanged || markAllAction == empty) {
                        markAllAction = MarkAllReadAction(
                            handler as NotificationRepository,
                            tertiaryText,
                            scope,
                            listSource as MutableState<Any?>,
                            extraCallback as MutableState<Any?>,
                            subject as String,
                            firstState,
                        )
                        composer.updateRememberedValue(markAllAction)
                    }
                    val onMarkAll = markAllAction as Function0<*>
                    // Unlike the mark-all action, this one has no keys. It is built only when the
                    // slot is empty, so it keeps the closeCallback state it was first given.
                    var closeAction = nextRememberedValue(1126982775, composer, false)
                    if (closeAction == empty) {
                        closeAction = StateAction(13, closeCallback as MutableState<Any?>)
                        composer.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    composer.endReplaceGroup()
                    // Receives the counts computed above and the two remembered actions.
                    // primaryText and secondaryText are passed as they are, null included.
                    NotificationsHeader(unreadCount, canMarkAllRead, primaryText, secondaryText, onMarkAll, onClose, composer, 196608)
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, 12f))
                }
                return Unit
            }
            // Opens one outer node and adds the loading and error parts when their states call for
            // them. It then adds either an empty-state card or the list, and closes the node at
            // the end.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy = E.A_2.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = m0.a_2.d(composer, fillMaxSize)
                    val factory = L0.k.b
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and only the setter calls below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, locals, setLocals)
                    val setHash = L0.k.g
                    // The hash setter runs only on insert or when the remembered hash differs, so
                    // an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        applyCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, columnModifier, setModifier)
                    composer.startReplaceGroup(1589216396)
                    val loading = firstState
                    if (loading.value as Boolean) {
                        val loadingText = android.support.v4.media.session.b_2.v(R.string.common_loading, composer)
                        val titleText = android.support.v4.media.session.b_2.v(R.string.passenger_notifications_title, composer)
                        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
                        if (!(1.0f > 0.0f)) {
                            F.a_2.a("invalid weight; must be greater than zero")
                        }
                        // 1.0 is already below Float.MAX_VALUE, so weight stays 1.0.
                        val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                        // LoadingState gets the loading and title strings plus the full-width
                        // modifier weighted by 1 with fill set to false.
                        LoadingState(loadingText, with(E.D_2.a) { fullWidth.weight(weight, false) }, titleText, composer, 0, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1589230059)
                    val error = secondState
                    // The error card appears only while secondState holds a non-null String, and
                    // TextStateContent receives that same state object.
                    if ((error.value as String?) != null) {
                        val cardModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                            16f,
                            12f,
                        )
                        val style = CardStyle.Standard
                        val colorSchemeLocal = W.u0_2.a
                        val container = t0.s_2.c(0.55f, (composer.consume(colorSchemeLocal) as ColorScheme).errorContainer)
                        val containerColor = t0.s_2(container)
                        val border = t0.s_2.c(0.22f, (composer.consume(colorSchemeLocal) as ColorScheme).error)
                        StyledCard(
                            cardModifier, style, null, containerColor, t0.s_2(border), null, null,
                            i0.i_2.d(-2064778157, TextStateContent(8, error), composer), composer, 12582966, 100,
                        )
                    }
                    composer.endReplaceGroup()
                    val isLoading = loading.value as Boolean
                    val notificationsState = listSource as MutableState<Any?>
                    // The empty card needs both conditions. With loading false and an empty list
                    // it shows. With loading true and an empty list the else branch runs, so the
                    // list is composed after the loading indicator.
                    if (!isLoading && (notificationsState.value as List<*>).isEmpty()) {
                        // This key differs from the one in the else branch, which keeps the two
                        // branches' remembered slots apart when the choice flips.
                        composer.startReplaceGroup(2022385491)
                        val boxPolicy = E.t_2.d(boxAlignment, false)
                        val boxHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = m0.a_2.d(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                        a0.b_2.r(composer, boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxHash) {
                            applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                        }
                        a0.b_2.r(composer, boxModifier, setModifier)
                        StyledCard(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                                24f,
                                0.0f,
                                2,
                            ),
                            CardStyle.Elevated, null, null, null, null, null, NotificationsSingletons.emptyContent, composer,
                            12582966, 124,
                        )
                        // Closes the inner node started for the empty card before its replace
                        // group ends.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2024170440)
                        val padding = 16f
                        val contentPadding = E.B0_2(padding, padding, padding, padding)
                        composer.startReplaceGroup(1589322904)
                        val title = primaryText
                        // Six keys are chained with the non-short-circuit or, so each changed call
                        // runs and keeps its slot even after an earlier key has already changed.
                        val titleChanged = composer.changed(title)
                        val label = secondaryText
                        val labelChanged = titleChanged or composer.changed(label)
                        val message = tertiaryText
                        val messageChanged = labelChanged or composer.changed(message)
                        val coroutineScope = scope
                        val scopeChanged = messageChanged or composer.changedInstance(coroutineScope)
                        val repository = handler as NotificationRepository
                        val repositoryChanged = scopeChanged or composer.changedInstance(repository)
                        val key = subject as String
                        val keysChanged = repositoryChanged or composer.changed(key)
                        var listContent = composer.rememberedValue()
                        if (keysChanged || listContent == empty) {
                            // NotificationListContent gets the notifications state together with
                            // the loading, extraCallback, error and closeCallback states. It
                            // therefore sees the same state objects the rest of this branch reads.
                            listContent = NotificationListContent(
                                notificationsState,
                                title,
                                label,
                                message,
                                coroutineScope,
                                repository,
                                key,
                                loading,
                                extraCallback as MutableState<Any?>,
                                error,
                                closeCallback as MutableState<Any?>,
                            )
                            composer.updateRememberedValue(listContent)
                        }
                        val content = listContent as Function1<*, *>
                        composer.endReplaceGroup()
                        // The remembered content lambda is passed to ContentList with the modifier
                        // held in fillMaxSize and the 16 padding built above.
                        ContentList(fillMaxSize, null, contentPadding, false, null, null, null, false, null, content, composer, 390, 506)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer node from this branch's first startReusableNode, and runs
                    // after either the empty or the list path.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
                    // spacing is passed with 18f when building paddedWidth and again after the
                    // icon box, so changing it affects both.
                    val spacing = 12f
                    val paddedWidth = androidx.compose.foundation.layout.a_2.n(fullWidth, 18f, spacing)
                    val columnPolicy = E.A_2.a(Arrangement.Top, columnAlignment, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = m0.a_2.d(composer, paddedWidth)
                    val factory = L0.k.b
                    // The outer node stays open until the last endNode of this branch, so the row
                    // and box nodes below are its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = L0.k.f
                    a0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = L0.k.e
                    a0.b_2.r(composer, locals, setLocals)
                    val setHash = L0.k.g
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        applyCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = L0.k.d
                    a0.b_2.r(composer, columnModifier, setModifier)
                    val rowWidth = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
                    val rowPolicy = E.I0_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = m0.a_2.d(composer, rowWidth)
                    // Row node, closed by the endNode after the close action is passed on.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    a0.b_2.r(composer, rowModifier, setModifier)
                    val promoTitle = android.support.v4.media.session.b_2.v(R.string.passenger_promo_title, composer)
                    val titleStyle = (composer.consume(W.O4_2.a) as Typography).headlineSmall
                    W.E4_2.b(
                        promoTitle, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196608, 0, 65502,
                    )
                    val circle = CircleShape
                    val palette = subject as PassengerPalette
                    // closeBackground, and later accent and hintText, come from the palette in
                    // subject, which must be a PassengerPalette here.
                    val closeBackground = palette.closeButtonBackground
                    val closeSize = 32f
                    val closeModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(modifierRoot, closeSize),
                        closeSize,
                    )
                    composer.startReplaceGroup(-472698348)
                    // The close action is keyed only on onDismiss. It also captures loading and
                    // invalid, but a new instance of either state does not rebuild it.
                    val onDismiss = closeCallback as Function1<*, *>
                    val dismissChanged = composer.changed(onDismiss)
                    var closeAction = composer.rememberedValue()
                    val loading = firstState
                    val invalid = secondState
                    if (dismissChanged || closeAction == empty) {
                        closeAction = CallbackStateAction(onDismiss, loading, invalid, 3)
                        composer.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    composer.endReplaceGroup()
                    W.o4_2.c(
                        onClose, closeModifier, false, circle, closeBackground, 0L, 0.0f, null, null,
                        i0.i_2.d(1503289468, PaletteIconContent(palette, 6), composer), composer, 48, 996,
                    )
                    // Ends the row node, so the nodes that follow go back into the outer node.
                    composer.endNode()
                    val gap = 10f
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, gap))
                    val iconRowWidth = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
                    val boxPolicy = E.t_2.d(boxAlignment, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = m0.a_2.d(composer, iconRowWidth)
                    // Box node for the icon, closed right after the icon call.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    a0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    a0.b_2.r(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    a0.b_2.r(composer, boxModifier, setModifier)
                    val accent = palette.accent
                    val iconBackground = t0.s_2.c(0.1f, accent)
                    val iconSize = 70f
                    W.o4_2.a(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(modifierRoot, iconSize),
                            iconSize,
                        ),
                        circle, iconBackground, 0L, 0.0f, 0.0f, null,
                        i0.i_2.d(-26679094, PaletteIconContent(palette, 7), composer), composer, 12582918, 120,
                    )
                    composer.endNode()
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, spacing))
                    W.E4_2.b(
                        android.support.v4.media.session.b_2.v(R.string.passenger_promo_hint, composer), null,
                        palette.hintText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066,
                    )
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, gap))
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
                    // corner is reused as the field shape size, the gap before the button and the
                    // button shape size, so changing it moves all three.
                    val corner = 14f
                    val fieldShape = L.f_2.b(corner)
                    val errorText = primaryText
                    // True when errorText is non-null or the invalid flag is set, even if
                    // errorText is null.
                    val showError = errorText != null || invalid.value as Boolean
                    val placeholder = PromoSingletons.placeholder
                    val leadingIcon = i0.i_2.d(-1343061581, PaletteIconContent(palette, 8), composer)
                    val code = secondaryText
                    val onCodeChange = handler as Function1<*, *>
                    val onApply = extraCallback as Function2<*, *, *>
                    W.h3_2.b(
                        code, onCodeChange, fieldModifier, false, false, null, null, placeholder, leadingIcon,
                        i0.i_2.d(-1543820044, PromoTrailingContent(code, palette, onCodeChange, onApply, invalid, 4), composer),
                        null, null, null, showError, null, null, null, true, 0, 0, null, fieldShape, null,
                        composer, 918552960, 12582912, 0, 6151288,
                    )
                    composer.startReplaceGroup(-644032060)
                    val message = tertiaryText
                    // Same condition as showError. If errorText is set, shownText is that text. If
                    // errorText is null and invalid is true, it falls back to message, the
                    // tertiaryText.
                    if (errorText != null || invalid.value as Boolean) {
                        E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, 8f))
                        val shownText = errorText ?: message
                        W.E4_2.b(
                            shownText, null, (composer.consume(W.u0_2.a) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                        )
                    }
                    composer.endReplaceGroup()
                    E.f_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifierRoot, corner))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                        54f,
                    )
                    val buttonShape = L.f_2.b(corner)
                    // The code must contain a non-blank character and loading must be false. A
                    // code of three spaces trims to length 0 and gives false, while a code of AB12
                    // with loading false gives true.
                    val canApply = code.trim().length > 0 && !(loading.value as Boolean)
                    val disabledContainer = t0.s_2.c(0.45f, accent)
                    val buttonColors = W.E_2.a(palette.buttonContainer, 0L, disabledContainer, 0L, composer, 10)
                    composer.startReplaceGroup(-644015823)
                    val codeChanged = composer.changed(code)
                    val coroutineScope = scope
                    val scopeChanged = codeChanged or composer.changedInstance(coroutineScope)
                    val items = listSource as List<*>
                    // Keys cover everything ApplyPromoAction captures except the invalid and
                    // loading states. The non-short-circuit or keeps each changed call running.
                    val keysChanged = scopeChanged or composer.changedInstance(items) or composer.changed(onApply) or
                        composer.changed(message) or composer.changed(onCodeChange) or composer.changed(onDismiss)
                    var applyAction = composer.rememberedValue()
                    if (keysChanged || applyAction == empty) {
                        // Because code is a key, the action is rebuilt whenever the code string
                        // changes, so a click always captures the current code.
                        applyAction = ApplyPromoAction(code, coroutineScope, invalid, loading, items, onApply, message, onCodeChange, onDismiss)
                        composer.updateRememberedValue(applyAction)
                    }
                    val onApplyClick = applyAction as Function0<*>
                    composer.endReplaceGroup()
                    W.u3.b(
                        onApplyClick, buttonModifier, canApply, buttonShape, buttonColors, null, null, null, null,
                        i0.i_2.d(-1614282981, StateButtonContent(11, loading), composer), composer, 805306416, 480,
                    )
                    // Closes the outer node opened at the start of this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
