package RideLayout

import android.content.Context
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
 * Holds the stored shared-location intake in SharedPreferences "passenger_prefs".
 */
object ModalSheet {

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
}
