/*
 * Runs one of four unrelated callbacks, picked by kind, over untyped constructor slots that each
 * branch casts to its own types: routing an entry to a ride session or home, handing an external
 * location intake to a booking screen, finishing a card payment result, and starting a
 * reverse-geocode lookup. The same three slots mean different things in each branch, so a kind
 * that does not fit its arguments fails with a cast exception. Every branch returns Unit.
 */
package app.passenger.ui2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.valvovik.payment.QiCardPaymentManager
import app.passenger.ui.ExternalIntakeState
import app.passenger.ui.ExternalLocationBookingDraft
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui.ExternalLocationRole
import app.passenger.ui.ExternalServiceType
import app.passenger.ui.LocationSession
import app.places.Geocoder2
import app.ride2.ReverseGeocodeLookup
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import storage.loadExternalLocationSession
import storage.putStoredString
import storage.saveExternalLocationSession
import util.StringUtils
import java.util.Locale

internal class LocationActionHandler(
  private val primary: Any?,
  private val callback: Any,
  private val target: Any,
  private val kind: Int
) : (Any?, Any?) -> Any {
  /**
   * Puts the address, scope and geocoder into the primary, callback and target slots with kind 3,
   * so invoke takes the reverse-geocode branch.
   */
  constructor(scope: CoroutineScope, address: String?, geocoder: Geocoder2) : this(address, scope, geocoder, 3)

  // kind selects which of the handler's behaviours runs
  override operator fun invoke(first: Any?, second: Any?): Any =
    when (kind) {
      0 -> {
        val incomingSessionId = first as String?
        val incomingServiceType = second as String?
        val effectiveSessionId = primary as String?
        if (effectiveSessionId != null) {
          RideSessionStore.freshStartFlag.value = false
          StringUtils.recordEntryRoute(incomingSessionId, incomingServiceType, effectiveSessionId)
          (callback as (String) -> Unit).invoke(effectiveSessionId)
        } else {
          val cleanVehicleType = incomingServiceType?.trim()?.takeIf { it.isNotEmpty() }
          // A trimmed, non-empty service type is preferred; otherwise the session argument is
          // lowercased and kept only if it names one of six known services, so " Taxi " with no
          // type becomes "taxi" and "bus" becomes null.
          val fallbackVehicleType = cleanVehicleType ?: incomingSessionId
            ?.trim()
            ?.lowercase(Locale.ROOT)
            ?.let { service ->
              when (service) {
                "taxi" -> "taxi"
                "kia" -> "kia"
                "pickup" -> "pickup"
                "crane" -> "crane"
                "airport" -> "airport"
                "tuktuk" -> "tuktuk"
                else -> null
              }
            }
          StringUtils.recordEntryRoute(incomingSessionId, fallbackVehicleType, "home")
          val normalizedVehicleType = fallbackVehicleType?.trim()?.takeIf { it.isNotEmpty() }
          RideFlowCoordinator.couponCodeState.value = normalizedVehicleType
          RideFlowCoordinator.couponTypeState.value =
            StringUtils.toDriverSearchSource(normalizedVehicleType)?.takeIf { it != DriverSearchSource.OTHER }
          RideSessionStore.homeEntryFlag.value = true
          (target as (String) -> Unit).invoke("home")
        }
        Unit
      }

      1 -> {
        val service = first as ExternalServiceType
        val role = second as ExternalLocationRole
        val sessionId = (callback as LocationSession).envelope.sessionId

        val activity = primary as Context

        var bookingDraft: ExternalLocationBookingDraft? = null
        // The in-memory intake takes priority, and the persisted session is read only when none is
        // held.
        val currentSession = ExternalLocationIntake.intakeState.value ?: activity.loadExternalLocationSession()

        // Nothing is handed off unless the session matches the given id and carries a parsed
        // location; otherwise no draft is built and no navigation happens.
        if (currentSession != null && currentSession.envelope.sessionId == sessionId) {
          val location = currentSession.envelope.parseResult.location
          if (location != null) {
            val draft = ExternalLocationBookingDraft(
              sessionId = sessionId,
              serviceType = service,
              role = role,
              location = location
            )
            bookingDraft = draft

            ExternalLocationIntake.bookingDraftState.value = draft

            val payload = JSONObject().apply {
              put("sessionId", sessionId)
              put("serviceType", service.name)
              put("role", role.name)
              put("location", JSONObject().apply {
                put("latitude", location.latitude)
                put("longitude", location.longitude)
                put("displayName", location.displayName)
                put("addressText", location.addressText)
                put("normalizedCoordinateKey", location.normalizedCoordinateKey)
                put("normalizedAddressKey", location.normalizedAddressKey)
              })
            }
            activity.putStoredString("passenger.externalLocation.bookingDraft", payload.toString())

            // After the draft is saved, the stored session is rewritten as consumed and stamped
            // with the current time.
            activity.saveExternalLocationSession(
              currentSession.copy(
                state = ExternalIntakeState.CONSUMED,
                updatedAtMs = System.currentTimeMillis(),
                processedAtMs = System.currentTimeMillis()
              )
            )

            ExternalLocationIntake.intakeState.value = null
            Log.i("EXT_LOCATION", "intake_handoff service=$service role=$role")
          }
        }

        if (bookingDraft != null) {
          // Each service type has its own route, so CRANE opens "logistics/book/crane".
          val route = when (bookingDraft.serviceType) {
            ExternalServiceType.TAXI -> "main/home"
            ExternalServiceType.KIA_PICKUP -> "logistics/book/cargo"
            ExternalServiceType.CRANE -> "logistics/book/crane"
          }

          (target as NavController).navigate(route) { }
        }

        Unit
      }

      2 -> {
        val resultCode = first as String?
        val errorMessage = second as String?
        (target as MutableState<Boolean>).value = false
        val normalizedResultCode = errorMessage?.trim()?.lowercase(Locale.ROOT)
        // The status tested here is the second argument, trimmed and lowercased, so " Canceled "
        // matches "canceled". A matching status goes to the payment manager together with the
        // first argument. Otherwise, a non-blank first argument starts a load in the scope.
        if (normalizedResultCode in setOf("cancelled", "canceled", "cancel", "failed", "declined", "error")) {
          (primary as QiCardPaymentManager).applyCallback(normalizedResultCode, resultCode)
        } else if (resultCode != null && !resultCode.isBlank()) {
          (callback as CoroutineScope).launch(block = LoadStringTask(primary as QiCardPaymentManager, resultCode))
        }
        Unit
      }

      else -> {
        val latLng = first as LatLng
        val onResult = second as (LatLng) -> Unit
        (callback as CoroutineScope).launch(block = ReverseGeocodeLookup((primary as String?).orEmpty(), latLng, onResult, target as Geocoder2))
        Unit
      }
    }
}
