package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ride.AuthRepository
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay

/**
 * The text checks and small helpers the app calls by this name, for Java callers too
 * (isNullOrEmpty is inline-only in Kotlin). Its other import names (strings, common, util, T,
 * app.ui, app.util, app.support, text) stand for this one object.
 */
object StringUtils {
    /** An ad and a route point's kind in a list, as ScreenContentRouter 1 and its other kinds restart them. */
    @JvmStatic
    @Composable
    fun adItem(ad: com.seltetix.core.models.Ad) = app.passenger.ui2.AdListItem(ad)

    @JvmStatic
    @Composable
    fun stopItem(type: app.ride2.StopType) = app.passenger.ui2.StopTypeText(type)

    /** The shipment's price offer (ShipmentPanelContent), see app.passenger.ui2.PaymentSection. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PaymentSection(
        systemPrice: Double, passengerPrice: Double, priceLimit: Long, accentColor: Color, isLoading: Boolean,
        onPriceChange: (Double) -> Unit, onRequest: () -> Unit, onCancel: () -> Unit,
    ) = app.passenger.ui2.PaymentSection(systemPrice, passengerPrice, priceLimit, accentColor, isLoading, onPriceChange, onRequest, onCancel)

    /** The aio's taxi item (ActionItem); ComposableDispatcher kind 9 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showAction(onBack: () -> Unit) = ActionItem(onBack)

    /** The privacy policy page (TextScreen); ComposableDispatcher kind 15 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showContent(onBack: () -> Unit) = TextScreen(onBack)

    /** The terms page (TextDetailScreen); ComposableDispatcher kind 16 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showCard(onBack: () -> Unit) = TextDetailScreen(onBack)

    /** A location marker's panel (DispatchingComposable kind 1), see app.passenger.ui2.MarkerPanel. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun markerPanel(label: String, state: app.passenger.ui2.FieldState, iconRes: Int?, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) =
        app.passenger.ui2.MarkerPanel(label, state, iconRes, enabled, onClick, modifier)

    /** The map inside the screen's padding (DispatchingComposable kind 2), see app.passenger.ui2.PaddedMapContent. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun paddedMapContent(padding: androidx.compose.foundation.layout.PaddingValues, position: com.google.android.gms.maps.model.LatLng, label: String,
        pickMode: Boolean, hint: String, onPick: (com.google.android.gms.maps.model.LatLng) -> Unit) =
        app.passenger.ui2.PaddedMapContent(padding, position, label, pickMode, hint, onPick)

    /** A ride request's sheet (RideDetailsContent2's restart), see app.passenger.ui2.RideDetails. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun rideDetails(
        title: String, subtitle: String, pickupAddress: String, dropoffAddress: String, onNoteChange: (String) -> Unit, loading: Boolean, enabled: Boolean,
        selectedIndex: Int, onSelect: (Int) -> Unit, onBack: () -> Unit, onCall: () -> Unit, onChat: () -> Unit, onCancel: () -> Unit, onShare: () -> Unit,
        onEdit: () -> Unit, onConfirm: () -> Unit, onClose: () -> Unit,
    ) = app.passenger.ui2.RideDetails(title, subtitle, pickupAddress, dropoffAddress, onNoteChange, loading, enabled, selectedIndex, onSelect, onBack,
        onCall, onChat, onCancel, onShare, onEdit, onConfirm, onClose)

    /** A service as a round selectable icon (ServiceRowInvoker's other mode). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SelectableIconItem(service: app.graphics.IconPainter, isSelected: Boolean, onSelect: () -> Unit) = app.passenger.ui2.SelectableIconItem(service, isSelected, onSelect)

    /** A small label over its text (StringsLambda mode 6). */
    @JvmStatic
    @Composable
    fun labelText(label: String, text: String) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** An amount with its retry (MoneyFieldContent's restart): the amount, and Retry runs onRetry. */
    @JvmStatic
    @Composable
    fun MoneyField(amount: Double, onRetry: () -> Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(formatIqd(amount), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onRetry() }) { Text(stringResource(R.string.common_retry)) }
        }
    }

    /**
     * A payment method's card (PaymentCardLambda's restart): its icon, title and badge count, in
     * the colours the caller passes as packed longs (guess: the Java caller's two longs are the
     * container and content colours); a tap runs onClick.
     */
    @JvmStatic
    @Composable
    fun PaymentCard(title: String, modifier: Modifier, count: Int?, icon: androidx.compose.ui.graphics.painter.Painter, containerColor: Long, contentColor: Long, onClick: () -> Any?) {
        val content = Color(contentColor.toULong())
        Row(
            modifier.fillMaxWidth().background(Color(containerColor.toULong()), androidx.compose.foundation.shape.RoundedCornerShape(12.dp)).clickable { onClick() }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = content, modifier = Modifier.size(24.dp))
            Text(title, modifier = Modifier.weight(1f).padding(horizontal = 12.dp), color = content, fontWeight = FontWeight.SemiBold)
            count?.let { Text(it.toString(), color = content) }
        }
    }

    /** A ride sheet asking to go on (RideSheetAction kind 0): its title, confirm and dismiss. */
    @JvmStatic
    @Composable
    fun RideSheetContent(title: String, onConfirm: () -> Any?, onDismiss: () -> Any?) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
            TextButton(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_cancel)) }
        }
    }


    /**
     * A text input with its label, hint and supporting text (TextInputBlock), inside [padding]; the
     * keyboard's done hands the text to [onDone].
     */
    @JvmStatic
    @Composable
    fun textInputSection(
        padding: androidx.compose.foundation.layout.PaddingValues, label: String, value: String, hint: String, enabled: Boolean,
        supportingText: String?, onValueChange: (String) -> Unit, onDone: (String) -> Unit,
    ) {
        androidx.compose.material3.OutlinedTextField(
            value, onValueChange, Modifier.fillMaxWidth().padding(padding), enabled = enabled,
            label = { Text(label) }, placeholder = { Text(hint) },
            supportingText = supportingText?.let { { Text(it) } }, singleLine = true,
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onDone(value) }),
        )
    }
    /**
     * The wallet with its top-up (RideMapContent kind 0, which no graph line creates): WalletScreen,
     * whose top-up runs [onAddMoney] (the addMoney route). It opens no other route, so [onRoute] and
     * [onNavigate] have nothing to run there.
     */
    @JvmStatic
    @Composable
    fun AddMoneySheet(onRoute: (Any?) -> Unit, onNavigate: (Any?) -> Unit, onAddMoney: (Double?, String?) -> Unit) = WalletScreen(null, onAddMoney)
    /** The ids a single-choice answer selects: the chosen option's id alone (ActionDispatcher kind 2). */
    @JvmStatic
    fun parseIds(id: String): List<String> = listOf(id)

    /** A loaded ride replaces the current one (LoadRideAction): app.passenger.ui2.shouldReplaceRide. */
    @JvmStatic
    fun isChanged(current: com.seltetix.core.models.Ride?, loaded: com.seltetix.core.models.Ride): Boolean =
        app.passenger.ui2.shouldReplaceRide(current, loaded)

    /** A ride not over yet (LoadRideAction): app.passenger.ui2.isRideActive. */
    @JvmStatic
    fun isActive(ride: com.seltetix.core.models.Ride): Boolean = app.passenger.ui2.isRideActive(ride)

    /**
     * The urgency fee of a re-offered fare (RideActionLambda kind 3): the city's urgency base, a share
     * of the fare and a rate a kilometre, at most its cap; none without pricing (guess: from
     * UrgencyConfig's fields).
     */
    @JvmStatic
    fun calculateFare(pricing: com.seltetix.core.models.TaxiPricingData?, fare: Double, distanceKm: Double): Double {
        val urgency = pricing?.urgencyConfig ?: return 0.0
        val fee = urgency.baseAmount + fare * urgency.multiplier + distanceKm * urgency.perKmRate
        return fee.coerceAtMost(urgency.maxFee ?: urgency.maxAmount)
    }

    /** Two actions side by side (ActionLambda variant 0): app.passenger.ui2.TwoActionButtons. */
    @JvmStatic
    @Composable
    fun TwoActionRow(onPrimary: () -> Unit, onSecondary: () -> Unit) = app.passenger.ui2.TwoActionButtons(onPrimary, onSecondary)

    /** A section's expand toggle (ChatContentBinder variant 1): an arrow up while [expanded], down otherwise; a tap runs [onToggle]. */
    @JvmStatic
    @Composable
    fun ExpandableSection(expanded: Boolean, onToggle: () -> Unit) = app.passenger.ui2.ExpandToggle(expanded, onToggle)

    /** The ride's state banner (BottomSheetLambda): its title and line; a tap dismisses it. */
    @JvmStatic
    @Composable
    fun rideBanner(banner: app.passenger.ui2.RideBannerState, onDismiss: () -> Unit) = app.passenger.ui2.RideStateBanner(banner, onDismiss)

    /**
     * A sheet to pick one of [items] (ConfirmDialogLambda variant 1): while [visible], [title] over
     * the items; a picked item goes to [onPick], the cancel button to [onCancel] with the title.
     */
    @JvmStatic
    @Composable
    fun selectionSheet(padding: androidx.compose.foundation.layout.PaddingValues, visible: Boolean, items: List<*>, title: String, onDismiss: () -> Unit, onPick: (Any?) -> Unit, onCancel: (String) -> Unit) {
        if (visible) app.passenger.ui2.SelectionSheet(padding, items, title, onDismiss, onPick, onCancel)
    }

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** A typed text as the fields keep it (UiActions 13 and 14). guess: trimmed, with ASCII digits. */
    @JvmStatic
    fun cleanText(text: String): String = normalize(text.trim())

    /** A typed text as StepSelectionEvent hands it on (kinds 0 and 1). guess: its digits as ASCII digits. */
    @JvmStatic
    fun asList(text: String): String = normalize(text)

    /** Arabic-Indic digits as ASCII digits, as the phone and code fields expect. */
    @JvmStatic
    fun normalize(text: String): String = with(AuthRepository) { text.toAsciiDigits() }

    /** The ride kind a service key names (taxi, kia, ...), as the driver search's source. */
    @JvmStatic
    fun toDriverSearchSource(key: String?): app.passenger.ui2.RideKind? = app.services.rideKindForKey(key)

    /** Notes in the log which route an entry (a session id, its service) opened. */
    @JvmStatic
    fun recordEntryRoute(sessionId: String?, serviceType: String?, route: String) {
        android.util.Log.i("EXT_LOCATION", "entry_route route=$route service=$serviceType session=${sessionId?.take(8)}")
    }

    /** A size in sp, packed as Java callers hold a TextUnit. */
    @JvmStatic
    fun toSp(value: Int): Long = T.d_2.I0(value)

    @JvmStatic
    fun toTextUnit(value: Int): Long = T.d_2.I0(value)

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** The login route's screen. */
    @JvmStatic
    @Composable
    fun ContextActionScreen(onCodeSent: (String, String) -> Any, onSignedIn: () -> Unit, onRegister: () -> Any?) =
        LoginScreen(onCodeSent, onSignedIn) { onRegister() }

    /** The login card's submit (RideActionRunner kinds 0 and 1). */
    @JvmStatic
    fun runRideAction(busy: Boolean, phone: String, onSubmit: Function2<*, *, *>, invalid: MutableState<*>, dialCode: MutableState<*>, error: MutableState<*>) =
        submitPhone(busy, phone, onSubmit, invalid, dialCode, error)

    /** One titled section of the privacy and terms pages: the title over its body text. */
    @JvmStatic
    @Composable
    fun PolicySection(title: String, body: String) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** The saved places (savedLocations). */
    @JvmStatic
    @Composable
    fun TextEditScreen(onBack: () -> Unit, repository: app.ride.UserRepository = app.ride.UserRepository()) =
        app.passenger.ui2.SavedPlacesScreen(onBack, repository)

    /** The privacy policy page (support/privacy). */
    @JvmStatic
    @Composable
    fun TextScreen(onBack: () -> Unit) =
        app.passenger.ui2.PolicyPage(com.toptaxi.passenger.R.string.passenger_account_privacy, app.passenger.ui2.ComposeBlock2.ItemPrivacySection, onBack)

    /** The terms of use page (support/terms). */
    @JvmStatic
    @Composable
    fun TextDetailScreen(onBack: () -> Unit) =
        app.passenger.ui2.PolicyPage(com.toptaxi.passenger.R.string.passenger_account_terms, app.passenger.ui2.ComposeBlock2.ItemTermsSection, onBack)

    /** The offers screen (offers); onOpenWheel opens the prize wheel. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun DualActionScreen(onBack: () -> Unit, onOpenWheel: () -> Unit) = app.passenger.ui2.OffersScreen(onBack, onOpenWheel)

    /** The driver search the findDriver route shows (RideScreenContent4 kind 0): app.passenger.ui2.RideContent. */
    @JvmStatic
    @Composable
    fun RideContent(
        ride: com.seltetix.core.models.Ride,
        repository: app.ride.RideRepository,
        onBack: () -> Unit,
        onToggleVoiceGuidance: (Any?) -> Unit,
        onHome: () -> Unit,
        onNavigate: (Any?) -> Unit,
        onTrustedContact: () -> Unit,
        onCallEmergency: () -> Unit,
    ) = app.passenger.ui2.RideContent(ride, repository, onBack, onToggleVoiceGuidance, onHome, onNavigate, onTrustedContact, onCallEmergency)

    /** An aio tile: its icon in its tint over its title (and subtitle), opening what it names. */
    @JvmStatic
    @Composable
    fun TileItem(tile: app.passenger.ui2.AioRedesignTile, modifier: Modifier) {
        androidx.compose.material3.Surface(tile.onClick, modifier, shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp), color = tile.panelColor ?: MaterialTheme.colorScheme.surface, tonalElevation = 2.dp) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                androidx.compose.material3.Icon(tile.icon, null, tint = tile.tint)
                Text(tile.title, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
                if (tile.subtitle.isNotBlank()) Text(tile.subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
    /** The aio tile under the restart lambda's name (SettingsRowAction): the same tile as TileItem. */
    @JvmStatic
    @Composable
    fun SettingsRow(tile: app.passenger.ui2.AioRedesignTile, modifier: Modifier) = TileItem(tile, modifier)

    /**
     * An aio search result (ScreenStateRunner is its restart lambda): the result's card on
     * [cardColor], its icon, title and subtitle (CardItemContent), opening the result on a tap.
     */
    @JvmStatic
    @Composable
    fun SearchResultRow(result: app.passenger.ui2.AioSearchResult, cardColor: Long, titleColor: Long, subtitleColor: Long, onClick: () -> Unit) {
        androidx.compose.material3.Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color(cardColor.toULong())),
        ) { app.passenger.ui2.CardItemContent(result, subtitleColor, titleColor).invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /** The aio's taxi item under the where-to card (PassengerScreenContent3 kind 3): the taxi service, opening the home. */
    @JvmStatic
    @Composable
    fun ActionItem(onClick: () -> Unit) {
        val palette = app.passenger.theme.LocalPassengerPalette.current
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(top = 8.dp).background(palette.card, androidx.compose.foundation.shape.RoundedCornerShape(14.dp))
                .clickable(onClick = onClick).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(com.toptaxi.passenger.R.drawable.caricon), null, Modifier.size(32.dp))
            Text(androidx.compose.ui.res.stringResource(com.toptaxi.passenger.R.string.passenger_ride_tab_taxi), Modifier.weight(1f), color = palette.textPrimary, fontWeight = FontWeight.SemiBold)
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = palette.iconTint)
        }
    }

    /**
     * A step's choice (ComposeBridgeContent's other kind, beside the airport direction step); guess:
     * the current [selected] value as a card, a tap handing it on to [onSelected].
     */
    @JvmStatic
    @Composable
    fun SelectionStep(selected: String, onSelected: (String) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp)) {
            Text(
                selected,
                Modifier.fillMaxWidth().clickable { onSelected(selected) }.background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /** A ride type's kind, as the driver search's source. */
    @JvmStatic
    fun toDriverSearchSource(type: com.seltetix.core.models.RideType): app.passenger.ui2.RideKind = app.services.rideKindOf(type)

    /**
     * The booking screen's start-up load, under the names InitSuspendAction (fetchPricingFlow),
     * MapSetupTask (setupMap) and RideStartLambda (startRide) call it: the pricing configuration
     * and the user are fetched again. Guess: the callers name the six states each differently, so
     * none is written; nothing creates these callers.
     */
    @JvmStatic
    suspend fun fetchPricingFlow(
        pricing: app.ride.PricingConfigRepository, users: app.ride.UserRepository, first: Any?, second: Any?, third: Any?,
        fourth: Any?, fifth: Any?, sixth: Any?, context: android.content.Context, userId: String,
    ) {
        runCatching { pricing.syncConfig(); users.getUser(userId) }
    }

    suspend fun setupMap(
        pricing: app.ride.PricingConfigRepository, users: app.ride.UserRepository, first: Any?, second: Any?, third: Any?,
        fourth: Any?, fifth: Any?, sixth: Any?, context: android.content.Context, userId: String,
    ) = fetchPricingFlow(pricing, users, first, second, third, fourth, fifth, sixth, context, userId)


    /** Empties the saved-place form after a save (saveLocation): the texts go blank, the point and label go. */
    @JvmStatic
    fun clearFields(
        name: MutableState<String>, address: MutableState<String>, coordinates: MutableState<com.google.android.gms.maps.model.LatLng?>,
        label: MutableState<String?>, zip: MutableState<String>, country: MutableState<String>, phone: MutableState<String>,
        notes: MutableState<String>,
    ) {
        listOf(name, address, zip, country, phone, notes).forEach { it.value = "" }
        coordinates.value = null
        label.value = null
    }

    /** A fare as text (FareFormatContent kind 0). */
    @JvmStatic
    @Composable
    fun FareText(amount: Double) = Text(FareCalculator.formatFare("IQD", amount))

    /** A fare to confirm: its title and subtitle, the amount as an editable field, and the confirm button (FareSummaryContent). */
    @JvmStatic
    @Composable
    fun fareSummary(amount: Double, title: String?, subtitle: String?, onValueChange: (String) -> Unit, onConfirm: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(subtitle.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(amount), onValueChange, Modifier.fillMaxWidth())
            Button(onConfirm, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
        }
    }

    /** The wait for a driver to be ready: a spinner and the cancel button (RideTextInvoker mode 1). */
    @JvmStatic
    @Composable
    fun SearchForReadyView(onCancel: () -> Unit, onReady: (Any?) -> Unit = {}) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            TextButton(onCancel) { Text(stringResource(R.string.common_cancel)) }
        }
    }

    /** A rating with its star (RideTextInvoker mode 2). */
    @JvmStatic
    @Composable
    fun RatingView(rating: String?, modifier: Modifier = Modifier) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Star, null, tint = Color(0xFFFFC107))
            Text(rating.orEmpty(), fontWeight = FontWeight.SemiBold)
        }
    }

    /** A status line with its icon that checks every [interval] ms and calls [onTimeout] after [timeout] ms (RideStatusPoller). */
    @JvmStatic
    @Composable
    fun RideStatusContent(tag: String?, icon: ImageVector, timeout: Long, interval: Long, onTimeout: () -> Unit) {
        LaunchedEffect(tag, timeout) {
            var elapsed = 0L
            while (elapsed < timeout) { delay(interval.coerceAtLeast(1L)); elapsed += interval.coerceAtLeast(1L) }
            onTimeout()
        }
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null)
            Text(tag.orEmpty(), Modifier.padding(horizontal = 12.dp))
            CircularProgressIndicator(Modifier.size(20.dp))
        }
    }

    /** A time range between [start] and [end] hours, moved by a range slider, with confirm and dismiss (ContentLambda2). */
    @JvmStatic
    @Composable
    fun TimeRangePicker(start: Double, end: Double, startMillis: Long, endMillis: Long, enabled: Boolean, onValueChange: (ClosedFloatingPointRange<Float>) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        val format = java.text.SimpleDateFormat("HH:mm", java.util.Locale.US)
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(format.format(java.util.Date(startMillis)) + " - " + format.format(java.util.Date(endMillis)), fontWeight = FontWeight.SemiBold)
            RangeSlider(start.toFloat()..end.toFloat(), onValueChange, enabled = enabled, valueRange = 0f..24f)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onDismiss) { Text(stringResource(R.string.common_cancel)) }
                TextButton(onConfirm, enabled = enabled) { Text(stringResource(R.string.common_confirm)) }
            }
        }
    }

    /** A route line in two halves, [left] and [right] colours (packed colour values; SplitRouteLambda). */
    @JvmStatic
    @Composable
    fun SplitRoute(left: Long, right: Long) {
        Row(Modifier.fillMaxWidth().height(4.dp)) {
            Box(Modifier.weight(1f).height(4.dp).background(Color(left.toULong())))
            Box(Modifier.weight(1f).height(4.dp).background(Color(right.toULong())))
        }
    }

    /** The ride type sheet: its items, the one at [position] in [primaryColor], a tap choosing an index (RideSheetComposeBlock). */
    @JvmStatic
    @Composable
    fun RideSheet(primaryColor: Long, secondaryColor: Long, items: List<*>, rideType: app.passenger.ui2.RideKind, position: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            LazyColumn(Modifier.fillMaxWidth()) {
                itemsIndexed(items) { index, item ->
                    Text((item as? com.seltetix.core.models.RideType)?.name ?: item.toString(), Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(12.dp),
                        color = Color((if (index == position) primaryColor else secondaryColor).toULong()))
                }
            }
            TextButton(onDismiss) { Text(stringResource(R.string.common_close)) }
        }
    }

    /** StepLambda kind 1: a booking step that takes text. */
    @JvmStatic
    @Composable
    fun StepText(prompt: String?, onConfirm: () -> Unit, onValueChange: (String) -> Unit) = app.passenger.ui2.StepTextContent(prompt, onConfirm, onValueChange)
    /** A status chip: [name] in [color] (ComposableCallAdapter kind 0), the history's status text. */
    @JvmStatic
    @JvmName("statusText")
    @Composable
    fun statusText(name: String, color: Color) = app.passenger.ui2.HistoryScreens.statusText(name, color)

    /** A ride status's text (FareCalculator's), as TripContentRenderer's status chip reads it. */
    @Composable
    fun statusLabel(status: com.seltetix.core.models.RideStatus): String = FareCalculator.statusLabel(status)

    /** [content] on a ground of [color] (RecomposeBlock kind 0). Guess: a plain box of that colour around it. */
    @JvmStatic
    @JvmName("wrapComposable")
    @Composable
    fun wrapComposable(color: Color, content: androidx.compose.runtime.internal.ComposableLambda) {
        Box(Modifier.background(color)) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /** ButtonRowComposable's row: a switch row (SwitchButtonRow). */
    @JvmStatic
    @Composable
    fun ButtonRow(label: String, onChange: (Boolean) -> Unit, enabled: Boolean, checked: Boolean, onValue: (Boolean) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier) =
        app.passenger.ui2.SwitchButtonRow(label, onChange, enabled, checked, onValue, onClick, onLongClick, modifier)

    /** ContentLambda3 kind 0 (flags and composer first): the primary label. */
    @JvmStatic
    fun primaryContent(flags: Int, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        app.passenger.ui2.composeWith(composer, flags) { app.passenger.ui2.ActionLabel(true, enabled) }

    /** ContentLambda3's other kinds: the secondary label. */
    @JvmStatic
    fun secondaryContent(flags: Int, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        app.passenger.ui2.composeWith(composer, flags) { app.passenger.ui2.ActionLabel(false, enabled) }

    /** ListPickerContent's picker (ListPickerRun; composer and flags last, as its restart lambda calls it). */
    @JvmStatic
    fun ListPicker(name: String, minDelay: Long, maxDelay: Long, interval: Long, items: List<*>, keys: List<*>, onStart: () -> Unit, onChange: (Int) -> Unit, onEnd: () -> Unit, onSelect: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.passenger.ui2.composeWith(composer, changed) { app.passenger.ui2.ListPickerRun(name, minDelay, maxDelay, interval, items, keys, onStart, onChange, onEnd, onSelect) }

    /**
     * An ad card (RideDetailsRunner's): the ad's banner, which opens its content, under its
     * [title] in [style], [description] and [footer], with [label] and [count] when [showLabel],
     * and back, skip and confirm (while [enabled]). Sizes follow [zoom]; the padding the end and
     * bottom insets. The other values are the card's own settings, which it keeps unread.
     */
    @JvmStatic
    @Composable
    fun AdCard(
        ad: com.seltetix.core.models.Ad, zoom: Float, rideKind: app.passenger.ui2.RideKind, label: String, count: Int,
        enabled: Boolean, startMs: Long, endMs: Long, isUser: Boolean, drawPriceValue: Boolean, baseRadius: Double,
        extraRadius: Double, userLat: Double, showLabel: Boolean, style: app.styles.Style, isMyLocation: Boolean,
        isHeatmap: Boolean, showStatusDrop: Boolean, padBottomDp: Int, padRightDp: Int, pollIntervalMs: Long,
        idleTimeoutMs: Long, isSobScroll: Boolean, selectedValue: Int?, title: String, description: String, footer: String,
        onBack: () -> Unit, onConfirm: () -> Unit, onSkip: () -> Unit, onContent: () -> Unit,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(end = padRightDp.dp, bottom = padBottomDp.dp),
            verticalArrangement = Arrangement.spacedBy((8 * zoom).dp),
        ) {
            Box(Modifier.fillMaxWidth().height((170 * zoom).dp).clickable(onClick = onContent)) {
                app.passenger.ui2.AdBanner(MaterialTheme.colorScheme.surface, ad, ad.title)
            }
            Text(title, style = style.text)
            Text(description, style = MaterialTheme.typography.bodyMedium)
            if (showLabel) Text("$label $count", style = MaterialTheme.typography.labelMedium)
            Text(footer, style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.TextButton(onBack) { Text(androidx.compose.ui.res.stringResource(com.toptaxi.passenger.R.string.common_back)) }
                androidx.compose.material3.TextButton(onSkip) { Text(androidx.compose.ui.res.stringResource(com.toptaxi.passenger.R.string.common_skip)) }
                Button(onConfirm, enabled = enabled) { Text(androidx.compose.ui.res.stringResource(com.toptaxi.passenger.R.string.common_confirm)) }
            }
        }
    }

    /** An icon button with its [label] under it and the caller's [content] after them (ComposableLambda case 12). */
    @JvmStatic
    @Composable
    fun LabeledIconButton(label: String, icon: ImageVector, onClick: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            androidx.compose.material3.IconButton(onClick = onClick) { Icon(icon, contentDescription = label) }
            Text(label, style = MaterialTheme.typography.labelMedium)
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A text button with an [icon] (described by [description]) before its [label] (ComposableLambda case 14). */
    @JvmStatic
    @Composable
    fun IconTextButton(label: String, icon: ImageVector, description: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            Icon(icon, contentDescription = description, modifier = Modifier.size(18.dp))
            androidx.compose.foundation.layout.Spacer(Modifier.size(8.dp))
            Text(label)
        }
    }
}
