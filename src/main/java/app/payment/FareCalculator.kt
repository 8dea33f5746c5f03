package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.screens.RideDetailsScreen
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale
import app.pricing.PricingContext
import app.pricing.PricingMath
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingData
import androidx.compose.material3.Switch
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Card
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch

object FareCalculator {
    /** A wallet transaction's row (ScreenComposable kind 14): TransactionRow. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun TransactionItem(transaction: com.seltetix.core.models.Transaction, onClick: () -> Unit) = TransactionRow(transaction, onClick)

    /** The complaints screen (FareScreen); ComposableDispatcher kind 4 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showFare(onBack: () -> Unit) = FareScreen(onBack)

    /** The notifications screen (FareDetailScreen); ComposableDispatcher kind 8 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showDetails(onBack: () -> Unit) = FareDetailScreen(onBack)

    /** The safety chat (SimpleScreen); ComposableDispatcher kind 20 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showSummary(onBack: () -> Unit) = SimpleScreen(onBack)

    /** An icon row (DispatchingComposable's other kind), see app.passenger.ui2.IconRow. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconRow(label: String, detail: String, count: Int?, icon: androidx.compose.ui.graphics.painter.Painter, enabled: Boolean, onClick: () -> Unit) =
        app.passenger.ui2.IconRow(label, detail, count, icon, enabled, onClick)

    /** The wallet tab (DialogComposable's other kind): the wallet with no back; a tapped transaction goes to onRoute. */
    @JvmStatic
    @Composable
    fun dialogHost(onBack: Function0<*>? = null, onTopUp: Function2<Any?, Any?, *>, onRoute: Function1<Any?, *>) {
        WalletScreen(onBack?.let { back -> { back.invoke() } }, { amount, note -> onTopUp.invoke(amount, note) }, { onRoute.invoke(it) })
    }

    /** A fare's title and its amount, the amount in bold at the end (StringsLambda mode 7). */
    @JvmStatic
    @Composable
    fun fareSummary(title: String, amount: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text(amount, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
    }


    /** A labelled text field (TextFieldContent): [value] under [title], [placeholder] while empty. */
    @JvmStatic
    @Composable
    fun TextFieldRow(title: String, enabled: Boolean, value: String, placeholder: String, onValueChange: (String) -> Unit) {
        androidx.compose.material3.OutlinedTextField(
            value, onValueChange, androidx.compose.ui.Modifier.fillMaxWidth(), enabled = enabled,
            label = { Text(title) }, placeholder = { Text(placeholder) }, singleLine = true,
        )
    }
    /** The wallet screen (route walletScreen); onTopUp is PaymentRouteInvoker's addMoney route. */
    @Composable
    fun PaymentOptionsScreen(onBack: Function0<*>, onTopUp: Function2<Any?, Any?, *>) {
        WalletScreen({ onBack.invoke() }, { amount, note -> onTopUp.invoke(amount, note) })
    }

    /** An amount after its currency ("IQD 7,000"), as the wallet's amount layouts show it. */
    @JvmStatic
    fun formatAmount(currency: String, amount: Double): String = currency + " " + formatAmount(amount)

    /**
     * The top-up amount and gateway (route addMoney/{amount}/{method}): the first commit's amount
     * screen, ScaffoldContentLambda, over its states (the amount's text, the field's message, the
     * gateways app_config/payments allows, the chosen gateway). Without an amount the field takes
     * one; a quick amount shows the preset amounts instead. onPay opens the gateway's route.
     */
    @Composable
    fun PaymentAmountScreen(amount: Double?, method: String?, onPay: Function2<Any?, Any?, *>, onBack: Function0<*>) {
        val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(amount?.toLong()?.toString() ?: "") }
        val message = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>("") }
        val allowed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val selected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(method) }
        androidx.compose.runtime.LaunchedEffect(Unit) {
            val gateways = app.valvovik.payment.PaymentGatewaySettings.loadSettings().mapNotNull {
                when (it) {
                    app.valvovik.payment.ListenerHandle.ZAINCASH -> "zaincash"
                    app.valvovik.payment.ListenerHandle.QI -> "qicard"
                    app.valvovik.payment.ListenerHandle.DISABLED -> null
                }
            }.toSet()
            allowed.value = gateways
            if (selected.value == null || selected.value !in gateways) selected.value = gateways.firstOrNull()
        }
        val gateways = allowed.value as Set<*>?
        val value = (text.value as String).toDoubleOrNull() ?: 0.0
        val arabic = androidx.compose.ui.platform.LocalConfiguration.current.locales[0].language == "ar"
        val body = app.passenger.ui2.ScaffoldContentLambda(
            value, 0, text, message, allowed, selected, stringResource(R.string.wallet_topup_min_amount),
            stringResource(R.string.wallet_topup_max_amount), quickTopUpAmounts.map { it.toInt() },
            { paid: Double, gateway: String -> onPay.invoke(paid, gateway) }, amount == null, gateways?.contains("zaincash") == true,
            gateways?.contains("qicard") == true, value > 0, selected.value == "zaincash", arabic,
        )
        androidx.compose.material3.Scaffold(topBar = { WalletTopBar(stringResource(R.string.passenger_wallet_add_funds), { onBack.invoke() }) }) { padding ->
            body.invoke(padding, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The fare of rideType for the trip: without a distance the given estimate stands; without a
     * duration 30 km/h is assumed; surge applies only when asked for and the pickup is known. The
     * result never drops below minimumFare.
     */
    fun calculateFare(
        rideType: RideType,
        distanceKm: Double?,
        durationMinutes: Int?,
        pricingData: TaxiPricingData,
        cityName: String,
        pickupLocation: LatLng?,
        pricingContext: PricingContext?,
        minimumFare: Double,
        estimatedFare: Double,
        includeSurge: Boolean,
    ): Double {
        if (distanceKm == null) return estimatedFare
        val now = System.currentTimeMillis()
        val surge = if (includeSurge && pickupLocation != null) {
            PricingMath.surge(pricingData.timeRanges, now, pickupLocation.latitude, pickupLocation.longitude, pricingContext?.pricing)
        } else 1.0
        val minutes = durationMinutes?.toDouble() ?: (distanceKm / 30.0 * 60.0)
        val fare = PricingMath.breakdown(rideType, distanceKm, minutes, pricingData, pricingContext, surge, 0.0, 0.0, cityName, now)
        return maxOf(fare.total, minimumFare)
    }

    /** A ride's details and receipt (route rides/detail/{rideId}); onBack leaves, onOpenChat opens the ride's chat. */
    @Composable
    fun RideScreen(rideId: String, onBack: Function0<*>, onOpenChat: Function1<Any?, *>) {
        RideDetailsScreen(rideId, { onBack.invoke() }, { onOpenChat.invoke(it) })
    }

    /** A row of a ride's receipt: an icon in [tint], the label and the value (in [valueColor] when given). */
    @Composable
    fun ReceiptRow(icon: ImageVector, tint: Color, label: String, value: String, valueColor: Color? = null) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = tint)
            Spacer(Modifier.width(10.dp))
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(value, color = valueColor ?: MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** An amount in whole units with grouping and the currency after it, e.g. "12,500 IQD". */
    fun formatFare(currency: String, amount: Double): String =
        NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(amount) + " " + currency

    /** A ride status's text. */
    @Composable
    fun statusLabel(status: RideStatus): String = stringResource(
        when (status) {
            RideStatus.pending -> R.string.passenger_ride_status_pending
            RideStatus.requested -> R.string.passenger_ride_status_requested
            RideStatus.searching -> R.string.passenger_ride_status_searching
            RideStatus.driverAssigned -> R.string.passenger_ride_status_driver_assigned
            RideStatus.driverArrived -> R.string.passenger_ride_status_driver_arrived
            RideStatus.inProgress -> R.string.passenger_ride_status_in_progress
            RideStatus.paymentRequested -> R.string.passenger_ride_status_payment_requested
            RideStatus.paymentConfirmed -> R.string.passenger_ride_status_payment_confirmed
            RideStatus.completed -> R.string.passenger_ride_status_completed
            RideStatus.cancelled -> R.string.passenger_ride_status_cancelled
        },
    )

    /** The notifications screen (notifications). */
    @JvmStatic
    @Composable
    fun FareDetailScreen(onBack: () -> Unit) = app.passenger.ui2.NotificationsScreen(onBack)

    /** The safety chat (support/sosChat). */
    @JvmStatic
    @Composable
    fun SimpleScreen(onBack: () -> Unit) = app.passenger.ui2.SosChatScreen(onBack)

    /** The complaints screen (support/complaints). */
    @JvmStatic
    @Composable
    fun FareScreen(onBack: () -> Unit) = app.passenger.ui2.ComplaintsScreen(onBack)

    /** A wallet transaction: what it was, its method and time, and its amount; a tap runs [onClick] when given. */
    @JvmStatic
    @Composable
    fun TransactionRow(transaction: com.seltetix.core.models.Transaction, onClick: (() -> Unit)?) {
        val rowModifier = Modifier.fillMaxWidth()
        Row((if (onClick != null) rowModifier.clickable(onClick = onClick) else rowModifier).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(transactionTitle(LocalContext.current, transaction), style = MaterialTheme.typography.bodyLarge)
                Text(
                    listOfNotNull(transaction.paymentMethod?.name, java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(transaction.createdAt)).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(formatIqd(transaction.amount), fontWeight = FontWeight.SemiBold)
        }
    }

    /** A label and its value on one line (the fare breakdown's rows, FareBreakdownRows). */
    @JvmStatic
    @Composable
    fun fareRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * An icon with a title over a subtitle and a count (PaymentSheetComposeBlock's restart), the
     * icon in color (a packed long from the Java caller). tint is the caller's R8 colour type,
     * which carries no colour here.
     */
    @JvmStatic
    @Composable
    fun IconLabel(icon: ImageVector, number: Int?, color: Long, title: String, subtitle: String, tint: Any? = null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = androidx.compose.ui.graphics.Color(color.toULong()))
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            number?.let { Text(it.toString(), fontWeight = FontWeight.Bold) }
        }
    }

    /** A notification's card (NotificationContent kind 0): the notifications list's row. */
    @JvmStatic
    @Composable
    fun notificationCard(notification: com.seltetix.core.models.Notification) = app.passenger.ui2.HistoryScreens.notificationItem(notification)

    /** An action's icon (ChatContentBinder variant 2), dimmed while not [enabled]. */
    @JvmStatic
    @Composable
    fun IconButton(icon: ImageVector, enabled: Boolean) =
        Icon(icon, null, tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f))

    /*
     * A ride's pieces as RideActionLambda3 restarts them (flags and composer first): its banner over
     * the map, its card, its details and its actions.
     */
    @JvmStatic
    fun drawRideOverlay(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideBanner(ride, {}, Modifier.fillMaxWidth()) }

    @JvmStatic
    fun drawRideCard(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideSummaryCard(ride, {}, Modifier.fillMaxWidth()) }

    @JvmStatic
    fun drawRideDetails(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.rideDetailsPanel(ride) }

    @JvmStatic
    fun drawRideActions(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideCallAction(ride) }

    /** The amount screen's preset amounts (FareListItem): WalletActionLambda's grid, a tap handing the amount to onSelect. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FareList(items: List<*>, fare: Double, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.passenger.ui2.composeHandOn(composer, changed) {
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                androidx.compose.foundation.lazy.grid.GridCells.Fixed(maxOf(items.size, 1)), Modifier.fillMaxWidth().height(56.dp),
            ) { app.navigation.WalletActionLambda(items, fare, onSelect as (Any?) -> Unit, 5).invoke(this) }
        }

    /** The preset amounts with none chosen (profile's ScreenComposable kind 15). */
    @JvmStatic
    fun FareList(items: List<*>, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) = FareList(items, 0.0, onSelect, composer, changed)

    /** The wallet's ZainCash row (WalletMethodItem): an option row under its balance, a tap choosing it. */
    @JvmStatic
    @Composable
    fun WalletMethodRow(title: String, available: String, balance: Int, icon: Any?, enabled: Boolean, onClick: () -> Unit) =
        app.ui.components.OptionRow(title, "$available: ${app.passenger.ui2.formatIqd(balance, "IQD ")}", false, app.icons.WalletIcon, enabled, onClick)

    /**
     * The notifications' mark-all-read (PaymentSubmitAction kind 1, which nothing builds): guarded as
     * its kind 0, the user's notifications are marked read through [markAllRead] (an
     * AddressQueryHandler), then the list reloads into [items] and loading ends.
     */
    @JvmStatic
    fun submitRequest(
        userId: String?, scope: kotlinx.coroutines.CoroutineScope, loading: androidx.compose.runtime.MutableState<Boolean>,
        error: androidx.compose.runtime.MutableState<String>, repository: app.ride.NotificationRepository, fallback: String,
        items: androidx.compose.runtime.MutableState<List<*>>, markAllRead: Any,
    ) {
        if (loading.value || userId == null) return
        loading.value = true
        scope.launch {
            runCatching { (markAllRead as app.passenger.ui2.AddressQueryHandler)(userId) }
            app.passenger.ui2.LoadItemsAction(repository, userId, fallback, items, error, loading).load()
        }
    }

    /** The amount screen's payment field (RideOptionLambda kind 0): the app's number field with its label, the amount's message (none after a valid amount) under it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaymentTextField(value: String, enabled: Boolean, message: String?, label: String, onValueChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.passenger.ui2.composeHandOn(composer, changed) {
            Column {
                app.components.ButtonUi.AppTextField(
                    value = value, onValueChange = { if (enabled) (onValueChange as (Any?) -> Any?)(it.filter { c -> c.isDigit() }) }, label = label,
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
                )
                if (!message.isNullOrBlank()) Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }

    /** The ride's card (RideComposeBlock's restart, its arguments in that order): ui2's RideSummaryCard. */
    @JvmStatic
    fun RideCard(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride, onClick: () -> Unit, modifier: Modifier) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideSummaryCard(ride, onClick, modifier) }

    /** A ride's payment (paymentConfirmation: RideMapContent kind 1 through RideScreenContent kind 9). */
    @JvmStatic
    @Composable
    fun RideDetailsSheet(ride: com.seltetix.core.models.Ride, repo: app.ride.RideRepository, onBack: Function0<*>, onMap: () -> Unit) =
        RidePaymentSheet(ride, repo, { onBack() }, onMap)
    /**
     * The intercity tab (NavComposable kind 1): the home's map and booking opened for an intercity
     * trip; [onOpenAio] opens the aio tab (NavigationAction2 kind 1), [onOpenChat] a ride's chat and
     * [onNavigate] any route of the app's graph.
     */
    @JvmStatic
    @Composable
    fun renderFare(onOpenAio: () -> Unit, onOpenChat: (String) -> Unit, onNavigate: (String) -> Unit) =
        maps.MapUtils.MapScreen(onOpenChat, onOpenAio, onNavigate, true)

    /**
     * A settings row with a switch (ContentLambda4 kind 1): [iconRes]'s icon, the title over the
     * subtitle; a tap on the row runs [onClick], the switch runs [onToggle].
     */
    @JvmStatic
    @Composable
    fun drawToggleRow(iconRes: Int, checked: Boolean, title: String, subtitle: String, onClick: () -> Unit, onToggle: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                if (subtitle.isNotBlank()) Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }

    /**
     * An action's tappable content (SwitchedComposable's default kind): [content] in a row that runs
     * [onClick]; guess: [onLongPress] is handed the content's text, nothing by default.
     */
    @JvmStatic
    @Composable
    fun ActionContent(onClick: () -> Unit, content: @Composable () -> Unit, onLongPress: (Any?) -> Unit = {}) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            content()
        }
    }

    /** A fare amount in bold (FareFormatContent's other kind). */
    @JvmStatic
    @Composable
    fun FareAmount(amount: Double) = Text(formatFare("IQD", amount), fontWeight = FontWeight.SemiBold)

    /** A fare row: the amount, a spinner while it is being sent, tapped to change it (FareRowInvoker). */
    @JvmStatic
    @Composable
    fun FareRow(earningAmount: Double, isProgress: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(formatFare("IQD", earningAmount), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            if (isProgress) CircularProgressIndicator(Modifier.size(20.dp))
        }
    }

    /**
     * The fare slider up to [maxFare] (FareSliderInvoker): a move calls [onValueChange], the release
     * [onValueChangeFinished]; with [showFareBreakdown] a details link calls [onClick].
     */
    @JvmStatic
    @Composable
    fun FareSlider(maxFare: Double, showFareBreakdown: Boolean, onValueChange: () -> Unit, onValueChangeFinished: () -> Unit, onClick: () -> Unit) {
        var value by remember(maxFare) { mutableFloatStateOf(maxFare.toFloat()) }
        Column(Modifier.fillMaxWidth()) {
            FareAmount(value.toDouble())
            Slider(value, { value = it; onValueChange() }, valueRange = 0f..maxOf(maxFare.toFloat(), 1f), onValueChangeFinished = onValueChangeFinished)
            if (showFareBreakdown) TextButton(onClick) { Text(stringResource(R.string.passenger_history_show_details)) }
        }
    }

    /** The custom fare field (app/ride2's InputFieldContent): the fare field by its other name. */
    @JvmStatic
    @Composable
    fun fareInputField(label: String?, hint: String?, amount: Double?, enabled: Boolean, readOnly: Boolean, onClick: () -> Unit, onFocus: () -> Unit) =
        InputField(label, hint, amount, enabled, readOnly, onClick, onFocus)

    /** A read-only fare field that shows [amount] (or [hint] while none) and reports a tap and focus (InputFieldContent). */
    @JvmStatic
    @Composable
    fun InputField(label: String?, hint: String?, amount: Double?, enabled: Boolean, readOnly: Boolean, onClick: () -> Unit, onFocus: () -> Unit) {
        val interaction = remember { MutableInteractionSource() }
        val pressed by interaction.collectIsPressedAsState()
        LaunchedEffect(pressed) { if (pressed) { onFocus(); onClick() } }
        OutlinedTextField(
            amount?.let { formatFare("IQD", it) }.orEmpty(), {}, Modifier.fillMaxWidth(), enabled = enabled, readOnly = readOnly,
            label = { Text(label.orEmpty()) }, placeholder = { Text(hint.orEmpty()) }, interactionSource = interaction,
        )
    }

    /** A line of the fare formula: its label and its value (RideTextInvoker mode 0). */
    @JvmStatic
    @Composable
    fun FareFormulaRow(label: String?, value: String? = null) = ReceiptRow(androidx.compose.material.icons.Icons.Default.Info, MaterialTheme.colorScheme.primary, label.orEmpty(), value.orEmpty())

    /** A card with a text resource that opens on a tap (RideTextInvoker mode 3). */
    @JvmStatic
    @Composable
    fun TokenCard(textRes: Int, modifier: Modifier, onClick: () -> Unit) {
        Card(onClick, modifier.fillMaxWidth()) { Text(stringResource(textRes), Modifier.padding(16.dp)) }
    }

    /** The fares of a trip's stops, each a tap that makes it the suggested fare (StopListInvoker). */
    @JvmStatic
    @Composable
    fun StopList(stops: List<Double>, suggestedFare: Double, updateSuggestedFare: (Double) -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            stops.forEach { fare ->
                Text(formatFare("IQD", fare), Modifier.fillMaxWidth().clickable { updateSuggestedFare(fare) }.padding(12.dp),
                    fontWeight = if (fare == suggestedFare) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }

    /** A ride's status chip (RideStatusComposeBlock kind 0): the history's, HistoryScreens.rideStatusLabel. */
    @JvmStatic
    @Composable
    fun RideStatusChip(status: com.seltetix.core.models.RideStatus) = app.passenger.ui2.HistoryScreens.rideStatusLabel(status)

    /** A payment type to choose (SwitchLambda kind 2): its radio button and name; a tap chooses it. */
    @JvmStatic
    @Composable
    fun PaymentTypeRow(type: com.seltetix.core.models.PaymentType, selected: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.RadioButton(selected, onClick)
            Text(type.name, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        }
    }

    /** StepLambda's last kind: the price step. */
    @JvmStatic
    @Composable
    fun StepPrice(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) = app.passenger.ui2.StepPriceContent(prompt, onConfirm, onValueChange)

    /** ActionRowContent kind 1: the action row (flags and composer first). */
    @JvmStatic
    fun actionRow(flags: Int, composer: androidx.compose.runtime.Composer, onAction: () -> Unit, onValueChange: (String) -> Unit, onSelect: (String) -> Unit) =
        app.passenger.ui2.actionRow(flags, composer, onAction, onValueChange, onSelect)

    /** A flag state's value (RideStateAction kind 11). */
    @JvmStatic
    fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    /** FormFieldContent's field (MenuFormField). */
    @JvmStatic
    @Composable
    fun FormField(title: String, value: String, expandable: Boolean, icon: ImageVector, placeholderRes: Int? = null, menuExpanded: Boolean, onClick: () -> Unit) =
        app.passenger.ui2.MenuFormField(title, value, expandable, icon, placeholderRes, menuExpanded, onClick)
}
