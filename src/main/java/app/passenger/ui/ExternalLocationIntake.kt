/*
 * Receives location links shared into the app and records each one as the pending intake, next to
 * a booking draft kept in shared preferences. handleIntent parses most intents at once. For
 * expandable map links it first follows redirects on the IO dispatcher and falls back to the
 * original intent if that fails. Every envelope then passes through acceptEnvelope, which skips
 * repeats of a pending or recently consumed link. Two flows hold the current intake and draft, and
 * loadPersistedState fills them only while they are null.
 */
package app.passenger.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.seltetix.passenger.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object ExternalLocationIntake {

    // A consumed link that arrives again within this window is ignored.
    private const val CONSUMED_DEDUPE_WINDOW_MS = 120_000L
    private const val TAG = "EXT_LOCATION"

    internal val intakeState = MutableStateFlow<ExternalIntakeStateModel?>(null)

    val intakeStateFlow: StateFlow<ExternalIntakeStateModel?> = intakeState.asStateFlow()


    internal val bookingDraftState = MutableStateFlow<ExternalLocationBookingDraft?>(null)

    val bookingDraftFlow: StateFlow<ExternalLocationBookingDraft?> = bookingDraftState.asStateFlow()

    /**
     * Each flow is restored only while it is still null, so a value already in memory is never
     * replaced and repeated calls change nothing.
     */
    fun loadPersistedState(context: Context) {

        if (intakeState.value == null) {

            intakeState.value = RideLayout.ModalSheet.loadIntakeState(context)

        }

        if (bookingDraftState.value == null) {

            val preferences =

                context.getSharedPreferences(

                    "passenger_prefs",

                    Context.MODE_PRIVATE

                )

            val encodedDraft =

                preferences.getString(

                    "passenger.externalLocation.bookingDraft",

                    ""

                ).orEmpty()

            // Malformed JSON, a missing sessionId, serviceType, role or location, or an enum name
            // that does not match is caught by runCatching and gives no draft.
            val restoredDraft =

                encodedDraft

                    .takeIf { it.isNotBlank() }

                    ?.let { encoded ->

                        runCatching {

                            val json = JSONObject(encoded)

                            val locationJson = json.getJSONObject("location")

                            // optDouble gives NaN for a missing key and optString gives a blank
                            // string, and both become null, so a stored blank address is restored
                            // as null.
                            ExternalLocationBookingDraft(

                                sessionId = json.getString("sessionId"),

                                serviceType = ExternalServiceType.valueOf(

                                    json.getString("serviceType")

                                ),

                                role = ExternalLocationRole.valueOf(

                                    json.getString("role")

                                ),

                                location = ExternalLocationDetails(

                                    latitude = locationJson

                                        .optDouble("latitude")

                                        .takeIf { !it.isNaN() },

                                    longitude = locationJson

                                        .optDouble("longitude")

                                        .takeIf { !it.isNaN() },

                                    displayName = locationJson

                                        .optString("displayName")

                                        .takeIf { it.isNotBlank() },

                                    addressText = locationJson

                                        .optString("addressText")

                                        .takeIf { it.isNotBlank() },

                                    normalizedCoordinateKey = locationJson

                                        .optString("normalizedCoordinateKey")

                                        .takeIf { it.isNotBlank() },

                                    normalizedAddressKey = locationJson

                                        .optString("normalizedAddressKey")

                                        .takeIf { it.isNotBlank() }

                                )

                            )

                        }.getOrNull()

                    }

            bookingDraftState.value = restoredDraft

        }

    }

    /**
     * Acts only when the in-memory draft has the given sessionId; with no draft in memory, or
     * another session's draft, storage and flow stay untouched.
     */
    fun clearBookingDraft(
        context: Context?,
        sessionId: String
    ) {
        val current = bookingDraftState.value ?: return
        if (current.sessionId != sessionId) return
        // With a null context only the flow is cleared, and the stored copy comes back on the next
        // loadPersistedState call.
        context?.getSharedPreferences(
            "passenger_prefs",
            Context.MODE_PRIVATE
        )?.edit()
            ?.remove("passenger.externalLocation.bookingDraft")
            ?.apply()
        bookingDraftState.value = null

    }

    /**
     * Returns without waiting, because for expandable links the work continues in a coroutine on
     * scope and acceptEnvelope may run later.
     */
    fun handleIntent(
        activity: MainActivity,
        intent: Intent?,
        scope: LifecycleCoroutineScope
    ) {

        if (intent == null) return

        val targetUrl = ExternalLinkParser.extractTargetUrl(intent)

        // Short / redirect links are expanded asynchronously.
        // All other intents fall through to the synchronous path below.
        if (targetUrl != null && ExternalLinkParser.isExpandableMapsLink(targetUrl)) {

            // Only the redirect loop moves to IO, so envelope building and acceptEnvelope run back
            // on the scope's main dispatcher.
            scope.launch {

                val expandedUrl = withContext<String?>(Dispatchers.IO) {

                    // Follow at most 5 redirects by hand to reach the final link.
                    var currentUrl = targetUrl

                    // With five 3xx responses in a row, the loop ends and returns the fifth
                    // Location target without requesting it.
                    for (attempt in 0 until 5) {

                        val connection = runCatching {
                            // A malformed URL throws inside runCatching and a non-HTTP connection
                            // fails the cast, and either one ends expansion with null.
                            URL(currentUrl).openConnection() as? HttpURLConnection
                        }.getOrNull() ?: return@withContext null

                        try {

                            connection.instanceFollowRedirects = false
                            connection.requestMethod = "GET"
                            connection.connectTimeout = 4000
                            connection.readTimeout = 4000

                            val responseCode = connection.responseCode

                            // Every 3xx code counts as a redirect; one without a Location header
                            // ends expansion with the URL that returned it.
                            if (responseCode in 300 until 400) {

                                val location = connection.getHeaderField("Location")
                                    ?: return@withContext currentUrl

                                // A relative value such as /place is resolved against the current
                                // URL; if resolving throws, the raw header becomes the next URL.
                                currentUrl = runCatching {
                                    URI(currentUrl).resolve(location).toString()
                                }.getOrDefault(location)

                                continue

                            }

                            // The body is not read; for error statuses inputStream throws and
                            // runCatching ignores it, so a 404 still yields a final URL.
                            runCatching { connection.inputStream.close() }

                            return@withContext connection.url?.toString() ?: currentUrl

                        } catch (e: Exception) {

                            return@withContext null

                        } finally {

                            connection.disconnect()

                        }

                    }

                    currentUrl

                }

                if (expandedUrl != null) {

                    // The expanded URL is parsed as an ACTION_VIEW data URL, while text, package
                    // and MIME type come from the original intent.
                    val envelope = ExternalLinkParser.buildEnvelope(
                        action = Intent.ACTION_VIEW,
                        dataUrl = expandedUrl,
                        extraText = intent.getStringExtra(Intent.EXTRA_TEXT),
                        sourceAppId = intent.`package`,
                        sourceMimeType = intent.type
                    )

                    if (envelope != null) {

                        acceptEnvelope(activity, envelope)

                        return@launch

                    }

                }

                // Fallback: parse the original intent.
                val fallback = ExternalLinkParser.parseIntent(intent) ?: return@launch

                acceptEnvelope(activity, fallback)

            }

            // Stops here so the synchronous parse below does not also handle this intent.
            return

        }

        // Synchronous parse for links that need no expansion.
        val envelope = ExternalLinkParser.parseIntent(intent) ?: return

        acceptEnvelope(activity, envelope)

    }

    /**
     * Compares only against the one state from RideLayout.ModalSheet.loadIntakeState, so any link
     * with a different key is accepted; both ignore branches copy that state into the flow without
     * saving.
     */
    private fun acceptEnvelope(
        activity: MainActivity,
        envelope: ExternalLocationEnvelope
    ) {

        val existing = RideLayout.ModalSheet.loadIntakeState(activity)

        val now = System.currentTimeMillis()

        val dedupeKey = envelope.dedupeKey

        // Ignore the same link while it is still pending.
        if (existing != null &&

            existing.envelope.dedupeKey == dedupeKey &&

            existing.status == ExternalIntakeState.PENDING

        ) {

            Log.i(TAG, "intake_duplicate_pending_ignored dedupeKey=${dedupeKey.take(10)}")

            intakeState.value = existing

            return

        }

        // Ignore the same link when it was consumed within the dedupe window.
        if (existing != null &&

            existing.envelope.dedupeKey == dedupeKey &&

            existing.status == ExternalIntakeState.CONSUMED &&

            now - (existing.consumedAtEpochMs ?: 0L) < CONSUMED_DEDUPE_WINDOW_MS

        ) {

            // Consumed at 1,000,000 ms and repeated at 1,090,000 ms gives 90,000, below 120,000,
            // so it is ignored; at 1,130,000 ms it is accepted again.
            Log.i(TAG, "intake_duplicate_ignored dedupeKey=${dedupeKey.take(10)}")

            intakeState.value = existing

            return

        }

        // A repeat of the same link keeps its first-received time.
        val next =

            ExternalIntakeStateModel(

                envelope = envelope,

                status = ExternalIntakeState.PENDING,

                firstReceivedAtEpochMs = if (

                    existing != null &&

                    existing.envelope.dedupeKey == dedupeKey

                ) existing.firstReceivedAtEpochMs else now,

                lastReceivedAtEpochMs = now,

                consumedAtEpochMs = null

            )

        // Saving replaces the previously stored state, and a same-key repeat with any other status
        // ends up here as a new PENDING entry.
        RideLayout.ModalSheet.saveIntakeState(activity, next)

        intakeState.value = next

        val parsed = envelope.parseResult

        val loc = parsed.location

        Log.i(TAG, "intake_received state=${parsed.state} source=${envelope.sourceType} hasCoordinates=${loc != null && loc.latitude != null && loc.longitude != null}")

    }

}
