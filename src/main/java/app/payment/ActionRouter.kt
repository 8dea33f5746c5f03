package app.payment

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.passenger.ui2.ThemeStore
import app.passenger.ui2.languageLabel
import app.passenger.ui2.TopBoxSheet
import app.ride.AuthRepository
import app.ride.UserRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The app's shared actions and screen pieces that the screens call as ActionRouter.X: from
 * Kotlin by name, and from Java as static ActionRouter.X(..., composer, flags), so each member
 * is @JvmStatic. Each member is written from its callers as they come into the build.
 */
object ActionRouter {
    /**
     * Runs the checkout with the form's state (CheckoutResetAction): with no payment method picked it
     * reports the error and scrolls the form to its top; else it saves the order on the user's
     * document, closes the sheet, opens the done dialog and reports the result to the callback.
     */
    @JvmStatic
    fun performCheckout(
        listState: androidx.compose.foundation.lazy.LazyListState, callback: app.ui.callback.Callback2, scope: CoroutineScope,
        userId: String, method: MutableState<*>, pickup: MutableState<*>, dropoff: MutableState<*>, notes: MutableState<*>,
        promo: MutableState<*>, tip: MutableState<*>, coupon: MutableState<*>, couponCode: String, repository: UserRepository,
        context: Context, onDone: () -> Unit, pending: MutableState<Any?>, error: MutableState<Any?>,
        sheet: MutableState<Any?>, dialog: MutableState<Any?>,
    ) {
        if (method.value == null) {
            error.value = context.getString(R.string.parity18_payment_method)
            scope.launch { listState.animateScrollToItem(0) }
            callback.invoke(false, error.value as String)
            return
        }
        pending.value = true
        error.value = null
        scope.launch {
            val order = mapOf(
                "paymentMethod" to method.value, "pickup" to pickup.value, "dropoff" to dropoff.value, "notes" to notes.value,
                "promo" to promo.value, "tip" to tip.value, "coupon" to (coupon.value ?: couponCode),
            )
            val result = runCatching { repository.setUserData(userId, mapOf("lastCheckout" to order)) }
            pending.value = false
            result.onSuccess { sheet.value = false; dialog.value = true; onDone() }
                .onFailure { error.value = it.message }
            callback.invoke(result.isSuccess, result.exceptionOrNull()?.message)
        }
    }

    /**
     * A screen's top bar as ScreenContentLambda4 draws it: the title, a back arrow where
     * [onNavigateBack] is given, and a text action where both [actionLabel] and [onAction] are.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(title: String, onNavigateBack: (() -> Unit)? = null, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        androidx.compose.material3.TopAppBar(
            title = { Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1) },
            navigationIcon = {
                if (onNavigateBack != null) {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back)) }
                }
            },
            actions = { if (actionLabel != null && onAction != null) androidx.compose.material3.TextButton(onClick = onAction) { Text(actionLabel) } },
        )
    }

    /** A verification method in a list, as ScreenContentRouter 2 restarts it. */
    @JvmStatic
    @Composable
    fun verificationMethodItem(method: app.passenger.ui2.VerificationMethod) = app.passenger.ui2.VerificationMethodText(method)

    /** A page's header and title, as ScreenContentDispatch 2 and 1 restart them. */
    @JvmStatic
    @Composable
    fun actionHeader(text: String) = app.passenger.ui2.SectionHeadingText(text)

    @JvmStatic
    @Composable
    fun actionTitle(text: String) = app.passenger.ui2.ScreenTitleText(text)

    /** A shipment's button handing its id on (ScreenComposable kind 6): ShipmentItemContent's first kind. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ShipmentAction(shipment: com.seltetix.core.models.Shipment, onClick: (com.seltetix.core.models.Shipment) -> Unit) =
        app.passenger.ui2.ShipmentItemContent(0, onClick, shipment)

    /** The language screen (ActionScreen); ComposableDispatcher kind 11 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun route(onBack: () -> Unit) = ActionScreen(onBack)

    /**
     * The offers section (OfferUi.kt), for Java callers (RecomposeUpdateAction variant 0, whose
     * three targets are the app's composables taking only a Modifier; guess: which one this is).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun route(modifier: Modifier) = app.passenger.ui2.OffersSection(modifier)

    /** The promos screen (SingleActionScreen); ComposableDispatcher kind 17 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun openRoute(onBack: () -> Unit) = SingleActionScreen(onBack)

    /** The saved places (StringUtils.TextEditScreen); ComposableDispatcher kind 18 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun openScreen(onBack: () -> Unit) = StringUtils.TextEditScreen(onBack)

    /** A page block's input field (ParamsLambda mode 0), see app.passenger.ui2.ActionField. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun actionField(title: String, content: com.seltetix.core.models.BlockContent, style: com.seltetix.core.models.BlockStyle, value: String, onChange: (String) -> Unit) =
        app.passenger.ui2.ActionField(title, content, style, value, onChange)

    /** A bottom sheet of list content (ActionContent's other kinds). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun dismissibleContent(onDismissRequest: () -> Unit, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) =
        app.passenger.ui2.DismissibleContent(onDismissRequest, content)

    /** StepLambda kind 0: a booking step to confirm. */
    @JvmStatic
    @Composable
    fun StepAction(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) = app.passenger.ui2.StepActionContent(prompt, onConfirm, onValueChange)

    /** StepLambda kind 3: a booking step's information to confirm. */
    @JvmStatic
    @Composable
    fun StepInfo(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) = app.passenger.ui2.StepInfoContent(prompt, onConfirm, onValueChange)

    /** SearchContentLambda's search field row. */
    @JvmStatic
    @Composable
    fun drawSearchField(modifier: Modifier, label: String?, hint: String?, value: String?, onClick: () -> Unit, enabled: Boolean, timeMillis: Long, icon: androidx.compose.ui.graphics.vector.ImageVector) =
        app.passenger.ui2.SearchFieldRow(modifier, label, hint, value, onClick, enabled, timeMillis, icon)
    /** Two actions side by side (ActionLambda variant 1): app.passenger.ui2.TwoActionButtons. */
    @JvmStatic
    @Composable
    fun ActionPair(onPrimary: () -> Unit, onSecondary: () -> Unit) = app.passenger.ui2.TwoActionButtons(onPrimary, onSecondary)

    /** The onboarding route's screen: the sign-up. */
    @JvmStatic
    @Composable
    fun DualCallbackScreen(onDone: () -> Unit, onBack: () -> Unit) = OnboardingScreen(onDone, onBack)

    /** The sign-up's send of a code (StartVerificationAction, the phone step and the code step's resend). */
    @JvmStatic
    fun startVerification(
        activity: Activity, fullNumber: String, digits: SnapshotStateList<String>, authRepository: AuthRepository, dial: String,
        number: String, phone: MutableState<Any?>, error: MutableState<Any?>, unusedG: MutableState<Any?>, dialCode: MutableState<Any?>,
        loading: MutableState<Any?>, step: MutableIntState, session: MutableState<Any?>, countdown: MutableState<Any?>,
        scope: CoroutineScope, context: Context, userId: String, userRepository: UserRepository, onDone: () -> Unit,
        f: MutableState<Any?>, firstName: MutableState<Any?>, lastName: MutableState<Any?>, k: MutableState<Any?>,
        city: MutableState<Any?>, birthDate: MutableState<Any?>, occupation: MutableState<Any?>,
    ) = sendSignUpCode(activity, fullNumber, digits, authRepository, phone, error, loading, step, session, countdown, context)

    /** The sign-up's send-code click as RideScreenAction captures it: startVerification over the card's digits. */
    @JvmStatic
    fun dispatch(
        activity: Activity, fullNumber: String, digits: booking.BookingSession, authRepository: AuthRepository, dial: String,
        number: String, phone: MutableState<Any?>, error: MutableState<Any?>, unusedG: MutableState<Any?>, dialCode: MutableState<Any?>,
        loading: MutableState<Any?>, step: MutableIntState, session: MutableState<Any?>, countdown: MutableState<Any?>,
        scope: CoroutineScope, context: Context, userId: String, userRepository: UserRepository, onDone: () -> Unit,
        f: MutableState<Any?>, firstName: MutableState<Any?>, lastName: MutableState<Any?>, k: MutableState<Any?>,
        city: MutableState<Any?>, birthDate: MutableState<Any?>, occupation: MutableState<Any?>,
    ) = startVerification(
        activity, fullNumber, digits.items, authRepository, dial, number, phone, error, unusedG, dialCode, loading, step, session,
        countdown, scope, context, userId, userRepository, onDone, f, firstName, lastName, k, city, birthDate, occupation,
    )

    /** After the sign-up's code is verified (runSubmitJob). */
    @JvmStatic
    suspend fun submitFlow(
        uid: String, userRepository: UserRepository, context: Context, onDone: () -> Unit, error: MutableState<Any>,
        dialCode: MutableState<Any>, phone: MutableState<Any>, stateA: MutableState<Any>, stateB: MutableState<Any>,
        stateC: MutableState<Any>, stateD: MutableState<Any>, stateE: MutableState<Any>, stateF: MutableState<Any>,
        stateG: MutableState<Any>,
    ) = finishVerifiedCode(uid, userRepository, context, onDone)

    /** After a credential sign-in: the same finish as submitFlow (the user's profile, then onDone), by the signed-in phone's id. */
    @JvmStatic
    suspend fun completeSignIn(
        uid: String, userRepository: UserRepository, context: Context, onDone: () -> Unit, error: MutableState<*>,
        loading: MutableState<*>, stateA: MutableState<*>, stateB: MutableState<*>, stateC: MutableState<*>,
        stateD: MutableState<*>, stateE: MutableState<*>, stateF: MutableState<*>, stateG: MutableState<*>, stateH: MutableState<*>,
    ) = finishVerifiedCode(uid, userRepository, context, onDone)

    /** Whether a step that the flag follows is already running (StatusChecks.isPendingStatus). */
    @JvmStatic
    fun isBusy(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun setBusyState(state: MutableState<Any>, busy: Boolean) {
        state.value = busy
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * A number picker's look (NumberPickerConfigurator, NumberPickerFactory). guess: its wheel's
     * text in the theme's primary text colour, which Android lets an app set from API 29.
     */
    @JvmStatic
    fun stylePicker(picker: android.widget.NumberPicker) {
        if (android.os.Build.VERSION.SDK_INT < 29) return
        val attrs = picker.context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        picker.textColor = attrs.getColor(0, picker.textColor)
        attrs.recycle()
    }

    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }

    /** The card (Areeba) payment screen as SwitchedComposable's restart calls it: WalletScreens' walletRoute. */
    @JvmStatic
    @Composable
    fun AmountScreen(amount: Double, existingPaymentId: String, onPaymentResult: (String?) -> Unit, onClose: () -> Unit) =
        walletRoute(amount, existingPaymentId, onPaymentResult, onClose)

    /** PaymentSubmitLambda's name for setLoading. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) = setLoading(state, value)

    /**
     * A ride's card payment (PaymentSubmitLambda, which nothing builds): the card becomes an Areeba
     * token that pays the amount for the ride; an approved payment goes on to onSuccess, else its
     * error shows. The gateway is billing and answers unpaid.
     */
    @JvmStatic
    suspend fun submitPayment(
        rideId: String, rideRepo: UserRepository, context: Context, onSuccess: () -> Unit, paymentType: MutableState<com.seltetix.core.models.PaymentType>,
        cardNumber: MutableState<String>, cardExpiry: MutableState<String>, cardCvv: MutableState<String>, cardHolderName: MutableState<String>,
        saveCard: MutableState<Boolean>, amount: MutableState<String>, currency: MutableState<String>, errorMessage: MutableState<String?>,
        isProcessing: MutableState<Boolean>,
    ) {
        isProcessing.value = true
        errorMessage.value = null
        try {
            val expiry = cardExpiry.value.split("/")
            val gateway = app.valvovik.payment.PaymentProcessor
            val token = gateway.tokenize(cardNumber.value, expiry[0], expiry.getOrElse(1) { "" }, cardCvv.value, cardHolderName.value)
            val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
            val result = gateway.process(token, amount.value.toDoubleOrNull()?.toInt() ?: 0, rideId, "Ride $rideId", uid)
            if (result.success) onSuccess() else errorMessage.value = result.error ?: gateway.errorMessageFlow.value
        } catch (e: Exception) {
            errorMessage.value = e.localizedMessage
        } finally {
            isProcessing.value = false
        }
    }

    /** A cancelled sign-up's account goes (nothing when no one is signed in). */
    @JvmStatic
    suspend fun deleteAccount(authRepository: AuthRepository, userRepository: UserRepository) = authRepository.deleteAccount()

    /**
     * A page block's action (RideActionLambda2 kind 0): guess, as no file names the action types,
     * a web link target opens in the browser and any other target is a route handed to onAction.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun route(context: Context, onAction: Function1<*, *>, actionType: String?, target: String?) {
        if (target.isNullOrBlank()) return
        if (target.startsWith("http://") || target.startsWith("https://")) {
            runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(target))) }
        } else {
            (onAction as (Any?) -> Any?).invoke(target)
        }
    }

    /** A grid item's action (ItemClickAction variant 0): the same routing as a page block's. */
    @JvmStatic
    fun dispatch(context: Context, onAction: Function1<*, *>, actionType: String?, target: String?) = route(context, onAction, actionType, target)

    /** A page block (ContentBlockLambda kind 0): its texts as [style] sets them. */
    @JvmStatic
    @Composable
    fun contentBlock(content: com.seltetix.core.models.BlockContent, style: com.seltetix.core.models.BlockStyle?) = renderBlock(content, style, null)

    /** A page block on its background colour (ContentBlockLambda kinds 1 and 2). */
    @JvmStatic
    @Composable
    fun styledContentBlock(content: com.seltetix.core.models.BlockContent, style: com.seltetix.core.models.BlockStyle?) =
        renderStyledBlock(content, style, null)

    /**
     * A page block (BlockContentLambda variant 0): its title, subtitle and text, padded, sized and
     * aligned as [style] says (each unset value left to the defaults); a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun renderBlock(content: com.seltetix.core.models.BlockContent, style: com.seltetix.core.models.BlockStyle?, onClick: (() -> Unit)?) {
        val align = when (style?.alignment?.lowercase()) {
            "center" -> androidx.compose.ui.text.style.TextAlign.Center
            "end", "right" -> androidx.compose.ui.text.style.TextAlign.End
            else -> androidx.compose.ui.text.style.TextAlign.Start
        }
        val size = style?.fontSize?.let { androidx.compose.ui.unit.TextUnit(it.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp) } ?: androidx.compose.ui.unit.TextUnit.Unspecified
        Column(
            Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding((style?.padding ?: 16.0).dp),
        ) {
            content.title?.let { Text(it, Modifier.fillMaxWidth(), fontWeight = FontWeight.SemiBold, textAlign = align, style = MaterialTheme.typography.titleMedium) }
            content.subtitle?.let { Text(it, Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = align) }
            content.text?.let { Text(it, Modifier.fillMaxWidth(), fontSize = size, textAlign = align) }
        }
    }

    /** A page block on the background colour its style names ("#RRGGBB"; none when unset or unreadable). */
    @JvmStatic
    @Composable
    fun renderStyledBlock(content: com.seltetix.core.models.BlockContent, style: com.seltetix.core.models.BlockStyle?, onClick: (() -> Unit)?) {
        val color = style?.backgroundColor?.let { runCatching { androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        Box(if (color != null) Modifier.fillMaxWidth().background(color) else Modifier.fillMaxWidth()) { renderBlock(content, style, onClick) }
    }

    /** An option that can be on or off (ToggleContent kind 0): its text and a switch showing [selected]. */
    @JvmStatic
    @Composable
    fun toggleOption(enabled: Boolean, text: String, selected: Boolean = false) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f))
            Switch(checked = selected, onCheckedChange = null, enabled = enabled)
        }
    }

    /**
     * A row of actions (ActionButtonBlock): [content] first, then the secondary action when it has
     * a label, then the primary one.
     */
    @JvmStatic
    @Composable
    fun actionButtons(
        primaryLabel: String, onPrimary: () -> Unit, secondaryLabel: String? = null, onSecondary: (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit = {},
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            content()
            if (secondaryLabel != null) androidx.compose.material3.OutlinedButton({ onSecondary?.invoke() }, Modifier.weight(1f)) { Text(secondaryLabel) }
            androidx.compose.material3.Button(onPrimary, Modifier.weight(1f)) { Text(primaryLabel) }
        }
    }

    /**
     * A choice among [options] (SelectorContentLambda): its icon, title and subtitle (resource ids,
     * 0 for none) over the options as chips, the one equal to [label] selected; a pick hands on its
     * index.
     */
    @JvmStatic
    @Composable
    fun selector(
        modifier: Modifier = Modifier, label: String, titleRes: Int, subtitleRes: Int = 0, iconRes: Int = 0, options: Array<String>,
        enabled: Boolean = true, onSelect: (Int) -> Unit,
    ) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (iconRes != 0) Icon(androidx.compose.ui.res.painterResource(iconRes), null, Modifier.padding(end = 8.dp))
                if (titleRes != 0) Text(stringResource(titleRes), fontWeight = FontWeight.SemiBold)
            }
            if (subtitleRes != 0) Text(stringResource(subtitleRes), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                options.forEachIndexed { index, option ->
                    androidx.compose.material3.FilterChip(option == label, { onSelect(index) }, { Text(option) }, enabled = enabled)
                }
            }
        }
    }

    /** The top bar under the name the saved places' header calls (SavedLocationsContent). */
    @JvmStatic
    @Composable
    fun header(title: String, onBack: () -> Unit, modifier: Modifier = Modifier, subtitle: String? = null, actions: @Composable RowScope.() -> Unit = {}) =
        TopBar(title, onBack, modifier, subtitle, actions)

    /** A screen's top bar: its title, a back arrow, and optional actions at the end. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopBar(
        title: String,
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        TopAppBar(
            title = {
                Column {
                    Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1)
                    if (!subtitle.isNullOrBlank()) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
        )
    }

    /**
     * The language screen (settings/language): system or one of the app's languages, each applied
     * by PreferenceApplier, which stores it and switches the app's locale.
     */
    @JvmStatic
    @Composable
    fun ActionScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val current = ThemeStore.language.value
        val options = listOf(
            Pair(stringResource(R.string.passenger_settings_theme_system), "system"),
            Pair(languageLabel("ar"), "ar"),
            Pair(languageLabel("en"), "en"),
            Pair(languageLabel("ckb-Arab-IQ"), "ckb-Arab-IQ"),
            Pair(languageLabel("kmr-Arab-IQ"), "kmr-Arab-IQ"),
        )
        Scaffold(
            topBar = { TopBar(stringResource(R.string.passenger_settings_language_select), onBack) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            SettingsOptionsList(padding, options, current, context, onBack, 0)
        }
    }

    /** The promos screen (promos). */
    @JvmStatic
    @Composable
    fun SingleActionScreen(onBack: () -> Unit) = app.passenger.ui2.PromosScreen(onBack)

    /** The shipments screen (logistics/history): ShipmentHistoryScreen. */
    @JvmStatic
    @Composable
    fun SelectionScreen(onBack: () -> Unit, onOpen: (Any?) -> Unit) = app.passenger.ui2.ShipmentHistoryScreen(onBack, onOpen)

    /** A shipment of the shipments list: ShipmentCardItem. */
    @JvmStatic
    @Composable
    fun ShipmentCard(shipment: com.seltetix.core.models.Shipment, onClick: (com.seltetix.core.models.Shipment) -> Unit) =
        app.passenger.ui2.ShipmentCardItem(shipment, onClick)

    /** A shipment's status as the history shows it. */
    @JvmStatic
    @Composable
    fun shipmentStatusRow(status: com.seltetix.core.models.ShipmentStatus) = app.passenger.ui2.HistoryScreens.shipmentStatusLabel(status)

    /** A wallet top-up route (the amount screen or a gateway's payment page), which the active ride's status leaves alone. */
    @JvmStatic
    fun isPaymentRoute(route: String?): Boolean =
        route != null && (route.startsWith("addMoney/") || listOf("zainCash", "fib", "qiCard", "areeba", "valvovik").any { route.startsWith(it + "Payment/") })

    /** A ride screen that shows the active ride (DelayedRouteCheck leaves it for main once no ride is on). */
    @JvmStatic
    fun needsActiveRide(route: String?): Boolean = route in setOf("findDriver", "activeRide", "paymentConfirmation")

    /** A route the missing ride doesn't close: the ride's payment after it ended, a top-up. guess: which routes. */
    @JvmStatic
    fun isExemptRoute(route: String?): Boolean = route == "paymentConfirmation" || isPaymentRoute(route)

    /** A text action (RideDialogLambda's default kind; guess from its name): the label as a text button that runs [onClick]. */
    @JvmStatic
    @Composable
    fun ActionLabel(label: String, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) { Text(label, fontWeight = FontWeight.SemiBold) }
    }

    /**
     * The sign-up bio form's save (SubmitBioAction): the keyboard goes, the first name is required,
     * an email and a phone must be well formed where given (guess: the phone is optional, as the
     * sign-in holds it); each fault sets its flag and message, and a valid form merges the names,
     * email, phone and bio into the user's document, then runs [onSubmitted].
     */
    @JvmStatic
    fun submitBio(
        focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, scope: CoroutineScope, bio: String,
        firstName: MutableState<String>, lastName: MutableState<String>, email: MutableState<String>, phone: MutableState<String>,
        firstNameError: MutableState<String?>, emailError: MutableState<String?>, phoneError: MutableState<String?>,
        userId: String, userRepository: UserRepository, context: Context, onSubmitted: () -> Unit,
        nameInvalid: MutableState<Boolean>, emailInvalid: MutableState<Boolean>, phoneInvalid: MutableState<Boolean>,
        loading: MutableState<Boolean>,
    ) {
        focusManager.clearFocus()
        keyboardController?.hide()
        if (loading.value) return
        nameInvalid.value = firstName.value.isBlank()
        emailInvalid.value = email.value.isNotBlank() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches()
        phoneInvalid.value = phone.value.isNotBlank() && !android.util.Patterns.PHONE.matcher(phone.value.trim()).matches()
        firstNameError.value = if (nameInvalid.value) context.getString(R.string.passenger_profile_completion_validation_error) else null
        emailError.value = if (emailInvalid.value) context.getString(R.string.passenger_bio_invalid_email) else null
        phoneError.value = if (phoneInvalid.value) context.getString(R.string.passenger_login_invalid_phone) else null
        if (nameInvalid.value || emailInvalid.value || phoneInvalid.value) return
        loading.value = true
        scope.launch {
            try {
                userRepository.setUserData(userId, linkedMapOf(
                    "firstName" to firstName.value.trim(), "lastName" to lastName.value.trim(),
                    "email" to email.value.trim(), "phoneNumber" to phone.value.trim(), "bio" to bio.trim(),
                ))
                onSubmitted()
            } catch (e: Exception) {
                firstNameError.value = e.localizedMessage
            } finally {
                loading.value = false
            }
        }
    }


    /** An actions block (BlockLambda kind 2; guess from its name): the kept composable block in the screen's padded column. */
    @JvmStatic
    fun actionLambda(content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.passenger.ui2.composeWith(composer, changed) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }

    /** DialogContent2's row (actionRow; flags and composer first): a clickable label. */
    @JvmStatic
    fun actionRow(flags: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: () -> Unit, enabled: Boolean) =
        app.passenger.ui2.labelClickRow(flags, composer, label, onClick, enabled)

    /**
     * A message draft's sheet (ScreenLambda kind 2): the top box's details form over [pickup] to
     * [dropoff] for [fare], its fields and payer starting from [draft]; cash is paid unless chosen.
     * Guess: the draft's phone is the order reference handed to [onSubmit].
     */
    @JvmStatic
    fun DraftSheet(
        pickup: String, dropoff: String, fare: String, draft: app.ride2.MessageDraft, onCancel: () -> Unit,
        onSubmit: (String, String, String, String, com.seltetix.core.models.PaymentType) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.passenger.ui2.composeWith(composer, changed) {
        val name = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(draft.name) }
        val phone = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(draft.phone) }
        val note = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(draft.note) }
        val role = androidx.compose.runtime.remember(draft) { androidx.compose.runtime.mutableStateOf(draft.role) }
        val payment = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(com.seltetix.core.models.PaymentType.cash) }
        Column {
            TopBoxSheet(
                app.passenger.theme.LocalPassengerPalette.current.palette, draft, false, fare, name.value.isNotBlank(), onSubmit,
                draft.phone, onCancel, name, phone, note, role, pickup, dropoff, payment,
            )
        }
    }

    /** A promo of a list (LazyListItemLambda kind 2): its code and discount, and its copy button running [onCopy]. */
    @JvmStatic
    @Composable
    fun PromoItem(promo: com.seltetix.core.models.Promo, onCopy: () -> Any?) =
        androidx.compose.material3.Surface(Modifier.fillMaxWidth(), shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp), tonalElevation = 2.dp) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                    Text(promo.code, fontWeight = FontWeight.Bold)
                    Text(stringResource(R.string.passenger_promos_discount_value, promo.percentValue.toInt()), color = MaterialTheme.colorScheme.primary)
                }
                androidx.compose.material3.TextButton({ onCopy() }, content = app.passenger.ui2.ComposeBlock2.CopyPromoButton)
            }
        }
}
