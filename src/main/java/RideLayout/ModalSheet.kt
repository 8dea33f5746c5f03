package RideLayout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import com.toptaxi.passenger.R
import java.text.DateFormat
import androidx.compose.runtime.MutableState
import app.passenger.ui2.FavoriteRoute
import java.util.Locale
import org.json.JSONArray
import app.passenger.ui.DisposableResult
import app.passenger.ui.ExternalIntakeState
import app.passenger.ui.ExternalIntakeStateModel
import app.passenger.ui.ExternalLocationDetails
import app.passenger.ui.ExternalLocationEnvelope
import app.passenger.ui.ExternalLocationParseResult
import app.passenger.ui.ExternalSourceType
import app.passenger.ui.VerifyContinuation2
import app.ride2.TimedStartupPayload
import com.seltetix.core.models.Ride
import org.json.JSONObject

/**
 * Holds the stored shared-location intake in SharedPreferences "passenger_prefs", and the sheet
 * pieces (drag handle, header, titles, FAQ entry, shipment sections) that many screens share.
 */
object ModalSheet {
    /** The FAQ; ComposableDispatcher kind 0 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun show(onBack: () -> Unit) = app.passenger.ui2.FaqScreen(onBack)

    /** The trusted contacts; ComposableDispatcher kind 6 restarts it (guess: which screen of this holder the name stands for) */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun content(onBack: () -> Unit) = app.passenger.ui2.TrustedContactsRoute(onBack)

    /** The about page; ComposableDispatcher kind 22 restarts it (guess: which screen of this holder the name stands for); the other kinds fall to it */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showFooter(onBack: () -> Unit) = app.passenger.ui2.AboutScreen(onBack)

    /** [content] while [state]'s view is shown, sliding in from below (OptionalContentLambda's bottom bar). */
    @JvmStatic
    @Composable
    fun Show(state: app.passenger.ui2.FloatAnimationHolder, modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda) {
        androidx.compose.animation.AnimatedVisibility(
            visible = state.visible.value,
            modifier = modifier ?: Modifier,
            enter = androidx.compose.animation.slideInVertically { it },
            exit = androidx.compose.animation.slideOutVertically { it },
        ) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /** The FAQ (support/faq); the graph's about route names it too. */
    @JvmStatic
    @Composable
    fun SheetScreen(onBack: () -> Unit) = app.passenger.ui2.FaqScreen(onBack)


    /** The trusted contacts screen (support/trustedContact). */
    @JvmStatic
    @Composable
    fun SheetDetailScreen(onBack: () -> Unit) = app.passenger.ui2.TrustedContactsRoute(onBack)

    private const val INTAKE_KEY = "passenger.externalLocation.pending"
    private const val ACTIVE_RIDE_KEY = "passenger.activeRide.id"
    private const val FAVORITE_ROUTES_KEY = "passenger.favoriteRoutes"

    /** The pricing the booking screen loaded last, with the elapsed realtime it was stored at. */
    internal var cachedPricing: TimedStartupPayload? = null

    /**
     * The stored shared-location intake, or null when none is stored or it can't be read.
     */
    internal fun loadIntakeState(context: Context): ExternalIntakeStateModel? {
        val encoded = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .getString(INTAKE_KEY, "")
            .orEmpty()
        if (encoded.isBlank()) return null
        return runCatching {
            val json = JSONObject(encoded)
            val envelopeJson = json.getJSONObject("envelope")
            val resultJson = envelopeJson.getJSONObject("parseResult")
            ExternalIntakeStateModel(
                envelope = ExternalLocationEnvelope(
                    schemaVersion = envelopeJson.getInt("schemaVersion"),
                    sessionId = envelopeJson.getString("sessionId"),
                    dedupeKey = envelopeJson.getString("dedupeKey"),
                    receivedAtEpochMs = envelopeJson.getLong("receivedAtEpochMs"),
                    sourceType = ExternalSourceType.valueOf(envelopeJson.getString("sourceType")),
                    rawText = envelopeJson.optString("rawText").takeIf { it.isNotBlank() },
                    rawUri = envelopeJson.optString("rawUri").takeIf { it.isNotBlank() },
                    sourceAppId = envelopeJson.optString("sourceAppId").takeIf { it.isNotBlank() },
                    sourceMimeType = envelopeJson.optString("sourceMimeType").takeIf { it.isNotBlank() },
                    parseResult = ExternalLocationParseResult(
                        state = VerifyContinuation2.valueOf(resultJson.getString("state")),
                        confidence = resultJson.getDouble("confidence"),
                        location = resultJson.optJSONObject("location")?.let { locationJson ->
                            ExternalLocationDetails(
                                latitude = locationJson.optDouble("latitude").takeIf { !it.isNaN() },
                                longitude = locationJson.optDouble("longitude").takeIf { !it.isNaN() },
                                displayName = locationJson.optString("displayName").takeIf { it.isNotBlank() },
                                addressText = locationJson.optString("addressText").takeIf { it.isNotBlank() },
                                normalizedCoordinateKey = locationJson.optString("normalizedCoordinateKey")
                                    .takeIf { it.isNotBlank() },
                                normalizedAddressKey = locationJson.optString("normalizedAddressKey")
                                    .takeIf { it.isNotBlank() }
                            )
                        },
                        failureReason = resultJson.optString("failureReason")
                            .takeIf { it.isNotBlank() }
                            ?.let { DisposableResult.valueOf(it) }
                    )
                ),
                status = ExternalIntakeState.valueOf(json.getString("status")),
                firstReceivedAtEpochMs = json.getLong("firstReceivedAtEpochMs"),
                lastReceivedAtEpochMs = json.getLong("lastReceivedAtEpochMs"),
                consumedAtEpochMs = if (json.has("consumedAtEpochMs")) json.getLong("consumedAtEpochMs") else null
            )
        }.getOrNull()
    }

    internal fun saveIntakeState(context: Context, state: ExternalIntakeStateModel) {
        val envelope = state.envelope
        val result = envelope.parseResult
        val location = result.location
        val json = JSONObject().apply {
            put("envelope", JSONObject().apply {
                put("schemaVersion", envelope.schemaVersion)
                put("sessionId", envelope.sessionId)
                put("dedupeKey", envelope.dedupeKey)
                put("receivedAtEpochMs", envelope.receivedAtEpochMs)
                put("sourceType", envelope.sourceType.name)
                put("rawText", envelope.rawText)
                put("rawUri", envelope.rawUri)
                put("sourceAppId", envelope.sourceAppId)
                put("sourceMimeType", envelope.sourceMimeType)
                put("parseResult", JSONObject().apply {
                    put("state", result.state.name)
                    put("confidence", result.confidence)
                    put("failureReason", result.failureReason?.name)
                    if (location != null) {
                        put("location", JSONObject().apply {
                            put("latitude", location.latitude)
                            put("longitude", location.longitude)
                            put("displayName", location.displayName)
                            put("addressText", location.addressText)
                            put("normalizedCoordinateKey", location.normalizedCoordinateKey)
                            put("normalizedAddressKey", location.normalizedAddressKey)
                        })
                    }
                })
            })
            put("status", state.status.name)
            put("firstReceivedAtEpochMs", state.firstReceivedAtEpochMs)
            put("lastReceivedAtEpochMs", state.lastReceivedAtEpochMs)
            put("consumedAtEpochMs", state.consumedAtEpochMs)
        }
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString(INTAKE_KEY, json.toString())
            .apply()
    }

    /** Stores the intake under the name ClearLocationSession saves it by. */
    internal fun persist(context: Context, state: ExternalIntakeStateModel) = saveIntakeState(context, state)

    /**
     * Keeps the id of the ride RideFlowCoordinator holds in "passenger_prefs"; no ride removes it.
     */
    fun syncActiveRide(context: Context, ride: Ride?) {
        val editor = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit()
        if (ride == null) {
            editor.remove(ACTIVE_RIDE_KEY)
        } else {
            editor.putString(ACTIVE_RIDE_KEY, ride.id)
        }
        editor.apply()
    }

    /** Sets a sheet's loading flag. */
    @JvmStatic
    fun setLoading(loadingState: MutableState<Boolean>, loading: Boolean) {
        loadingState.value = loading
    }

    /** Sets a sheet's flag state. */
    @JvmStatic
    fun setFlag(flagState: MutableState<Boolean>, value: Boolean) {
        flagState.value = value
    }

    /** An amount with its currency, the amount grouped in thousands without decimals: "12,500 IQD". */
    @JvmStatic
    fun formatPrice(currency: String, amount: Double): String =
        String.format(Locale.US, "%,.0f %s", amount, currency)

    /** The favourite routes kept in "passenger_prefs", newest first; none when nothing is stored. */
    fun loadFavoriteRoutes(context: Context): List<FavoriteRoute> {
        val encoded = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            .getString(FAVORITE_ROUTES_KEY, null) ?: return emptyList()
        val array = JSONArray(encoded)
        return (0 until array.length()).map { index ->
            val route = array.getJSONObject(index)
            FavoriteRoute(
                name = route.getString("name"),
                pickupAddress = route.optString("pickupAddress").takeIf { it.isNotEmpty() },
                dropoffAddress = route.optString("dropoffAddress").takeIf { it.isNotEmpty() },
                pickupLat = route.getDouble("pickupLat"),
                pickupLon = route.getDouble("pickupLon"),
                dropoffLat = route.getDouble("dropoffLat"),
                dropoffLon = route.getDouble("dropoffLon"),
            )
        }
    }

    /** Writes one string into "passenger_prefs". */
    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** A sheet's drag handle: a rounded bar of the given width and colour, 4dp high. */
    @JvmStatic
    @JvmName("dragHandle")
    @Composable
    fun dragHandle(width: Dp, color: Color) {
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(width = width, height = 4.dp)
                .background(color, RoundedCornerShape(50)),
        )
    }

    /**
     * The drag handle placed by [modifier], in the argument order LocationLambda kind 1 calls it:
     * the flags before the colour, the composer before the modifier.
     */
    @JvmStatic
    fun ModalSheetContent(width: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Box(modifier) { dragHandle(Dp(width), Color(color.toULong())) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A bottom sheet's surface: rounded top corners, its drag handle, then the content. */
    @JvmStatic
    @Composable
    fun Sheet(modifier: Modifier, content: @Composable () -> Any?) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                dragHandle(36.dp, MaterialTheme.colorScheme.outlineVariant)
                content()
            }
        }
    }

    /** A sheet's header: the icon in a tinted circle with the title under it. */
    @JvmStatic
    @Composable
    fun iconHeader(icon: ImageVector, title: String) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
            }
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
    }

    /** A sheet's title with the subtitle under it. */
    @JvmStatic
    @Composable
    fun sheetTitle(title: String, subtitle: String) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** A sheet's section heading with its note under it. */
    @JvmStatic
    @Composable
    fun sheetSubtitle(title: String, subtitle: String) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** A sheet's paragraph: a short heading and the body text. */
    @JvmStatic
    @Composable
    fun sheetBody(title: String, body: String) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
            Text(body, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A shipment's details (logistics/detail/{shipmentId}): ShipmentDetailScreen. */
    @JvmStatic
    @Composable
    fun ShipmentScreen(shipmentId: String, onBack: () -> Unit, onTrack: (Any?) -> Unit, onBookAgain: (Any?) -> Any?) =
        app.passenger.ui2.ShipmentDetailScreen(shipmentId, onBack, onTrack, onBookAgain)

    /** One question of the FAQ with its answer under it. */
    @Composable
    fun FaqEntry(questionText: String, answerText: String) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(questionText, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(answerText, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** The status's text; at pickup reads as driver assigned and payment requested as confirmed. */
    internal fun shipmentStatusText(status: ShipmentStatus): Int = when (status) {
        ShipmentStatus.pending -> R.string.passenger_shipment_status_pending
        ShipmentStatus.searching -> R.string.passenger_shipment_status_searching
        ShipmentStatus.driverAssigned, ShipmentStatus.atPickup -> R.string.passenger_shipment_status_driver_assigned
        ShipmentStatus.pickedUp -> R.string.passenger_shipment_status_picked_up
        ShipmentStatus.delivered -> R.string.passenger_shipment_status_delivered
        ShipmentStatus.paymentRequested, ShipmentStatus.paymentConfirmed -> R.string.passenger_shipment_status_payment_confirmed
        ShipmentStatus.closed -> R.string.passenger_shipment_status_closed
        ShipmentStatus.cancelled -> R.string.passenger_shipment_status_cancelled
    }

    /** A shipment's status in a sheet: its text in the primary colour, centred. */
    @JvmStatic
    @Composable
    fun shipmentStatusSheet(status: ShipmentStatus) {
        Text(
            stringResource(shipmentStatusText(status)),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }

    /** A shipment's summary: its service, tracking id and total price. */
    @JvmStatic
    @Composable
    fun ShipmentSummary(shipment: Shipment) {
        val service = when (shipment.serviceType) {
            LogisticsServiceType.cargo -> R.string.passenger_logistics_service_cargo
            LogisticsServiceType.towing -> R.string.passenger_logistics_service_towing
            LogisticsServiceType.crane -> R.string.passenger_service_lifting
        }
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(stringResource(service), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(
                stringResource(R.string.passenger_logistics_tracking_id, shipment.id),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(formatPrice(shipment.price.currency, shipment.price.total), style = MaterialTheme.typography.titleSmall)
        }
    }

    /** A shipment's details: the vehicle type, and the cargo type when it carries cargo. */
    @JvmStatic
    @Composable
    fun ShipmentDetails(shipment: Shipment) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.passenger_logistics_detail_title), fontWeight = FontWeight.SemiBold)
            ShipmentLine(stringResource(R.string.passenger_logistics_vehicle_type), shipment.vehicleType.name)
            val cargo = shipment.cargoDetails
            if (cargo != null) {
                ShipmentLine(stringResource(R.string.passenger_logistics_cargo_type), cargo.cargoType.name)
            }
        }
    }

    /** A shipment's route: the pickup address, then the drop-off. */
    @JvmStatic
    @Composable
    fun ShipmentRoute(shipment: Shipment) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.passenger_logistics_tracking_route), fontWeight = FontWeight.SemiBold)
            ShipmentLine(stringResource(R.string.passenger_logistics_pickup), shipment.pickupLocation.address)
            ShipmentLine(stringResource(R.string.passenger_logistics_dropoff), shipment.dropLocation.address)
        }
    }

    /** A shipment's status with when it was created and, once set, completed. */
    @JvmStatic
    @Composable
    fun ShipmentStatus(shipment: Shipment) {
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(shipmentStatusText(shipment.status)), fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
            ShipmentLine(stringResource(R.string.passenger_logistics_timestamp_created), format.format(shipment.createdAt))
            val completedAt = shipment.completedAt
            if (completedAt != null) {
                ShipmentLine(stringResource(R.string.passenger_logistics_timestamp_completed), format.format(completedAt))
            }
        }
    }

    @Composable
    private fun ShipmentLine(label: String, value: String) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.End)
        }
    }

    /** The signed-in content (SectionContent's other kind, the same four arguments). Guess: the main screen's hub, app.payment.MainScreen. */
    @JvmStatic
    @Composable
    fun Content(tab: String, onLogout: Function0<*>, onOpenChat: (String) -> Unit, onNavigate: (String) -> Unit) =
        app.payment.MainScreen(tab, onLogout, onOpenChat, onNavigate)
}
