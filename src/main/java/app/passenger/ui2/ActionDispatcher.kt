/*
 * Packs many small UI callbacks into one Function0 object. The integer kind picks a branch in
 * invoke, and handler and argument are cast to whatever that branch needs, such as a callback and
 * the value to hand it, a state to flip, or a context to launch an intent from. Callers build it
 * with a kind and two values, then pass it where a no-argument lambda is expected, as
 * MapDragHandler does with kind 10. A kind paired with values of the wrong types fails with a cast
 * exception only when invoked, not when built.
 */
package app.passenger.ui2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentProcessor
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui.LocationSession
import app.payment.AppUiHelpers
import app.payment.StringUtils
import app.ride.AuthRepository
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Driver
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.ProfileCompletionQuestionOption
import com.seltetix.core.models.Ride
import com.seltetix.core.models.SavedLocation
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val kind: Int,
    private val handler: Any?,
    private val argument: Any?,
) : Function0<Any?> {

    /**
     * Shortcut for kind 15: the navigation callback becomes the handler and the focus manager the
     * argument, matching the casts in that branch.
     */
    constructor(focusManager: FocusManager, onNavigate: (String) -> Unit) : this(15, onNavigate, focusManager)

    override fun invoke(): Any? = when (kind) {
        0 -> (handler as (String) -> Unit).invoke((argument as VehicleOption).id)
        1 -> {
            (handler as PaymentProcessor).reset()
            (argument as () -> Unit).invoke()
        }
        2 -> (handler as (List<String>) -> Unit).invoke(StringUtils.parseIds((argument as ProfileCompletionQuestionOption).id))
        3 -> {
            (handler as PaymentManager).reset()
            (argument as () -> Unit).invoke()
        }
        4 -> {
            val ad = handler as Ad
            val context = argument as Context
            // Only URIs whose lowercased scheme is http or https are opened. A parse failure
            // yields null and is skipped, and a startActivity failure, such as no app to handle
            // the link, is swallowed.
            val uri = runCatching { Uri.parse(ad.linkUrl?.trim().orEmpty()) }.getOrNull()
            val scheme = uri?.scheme?.lowercase(Locale.ROOT)
            if (uri != null && (scheme == "http" || scheme == "https")) {
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            }
            Unit
        }
        5 -> {
            // The notification permission only exists on API 33 and up, so older devices skip the
            // request; it is also skipped while the state already reads true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !(argument as MutableState<Boolean>).value
            ) {
                (handler as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            Unit
        }
        6 -> (handler as (LogisticsCategory) -> Unit).invoke(argument as LogisticsCategory)
        7 -> (handler as (String) -> Unit).invoke((argument as LogisticsVehiclePreset).id)
        8 -> (handler as (LogisticsCargoDetails.CargoType) -> Unit).invoke(argument as LogisticsCargoDetails.CargoType)
        9 -> {
            (handler as FocusManager).clearFocus(true)
            val keyboardController = argument as SoftwareKeyboardController?
            keyboardController?.hide()
        }
        10 -> {
            // At drag end the total is checked against 30 both ways: 45 sets the state true, -50
            // sets it false, and 12 leaves it as it was. The total is then zeroed so the next
            // gesture starts fresh.
            val total = handler as Ref.FloatRef
            val ready = argument as MutableState<Boolean>
            if (total.element > 30f) {
                ready.value = true
            }
            if (total.element < -30f) {
                ready.value = false
            }
            total.element = 0f
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val existingPoints = handler as List<Any?>?
            @Suppress("UNCHECKED_CAST")
            val source = argument as List<Any?>
            // With existing points, the work goes to AppUiHelpers.downsamplePoints with a limit of
            // 96. Otherwise the source is thinned here and returned as a Pair whose second element
            // is null.
            if (!existingPoints.isNullOrEmpty()) {
                AppUiHelpers.downsamplePoints(96, source, existingPoints)
            } else {
                // Lists of 96 or fewer pass through. Longer ones keep every step-th point, then
                // the last point unless it equals the last one taken. For example, 300 points give
                // step 3 and indices 0 to 297, which is 100 points; point 299 is then added for
                // 101, so the result can exceed 96.
                val points = if (source.size <= 96) source else {
                    val step = maxOf(1, source.size / 96)
                    val sampled = ArrayList<Any?>(source.size / step + 2)
                    for (index in source.indices step step) sampled.add(source[index])
                    if (sampled.lastOrNull() != source.last()) sampled.add(source.last())
                    sampled
                }
                Pair(points, null)
            }
        }
        12 -> (handler as (ActiveRideCancelReasonOption) -> Unit).invoke(argument as ActiveRideCancelReasonOption)
        13 -> (handler as (SavedLocation) -> Unit).invoke((argument as SavedPlace).place)
        14 -> (handler as (FavoriteRoute) -> Unit).invoke((argument as RouteState).route)
        15 -> {
            (argument as FocusManager).clearFocus()
            (handler as (String) -> Unit).invoke("support/ai")
        }
        16 -> {
            (handler as CoroutineScope).launch(block = RideRefreshEffect(argument as AuthRepository))
            Unit
        }
        17 -> {
            val live = ExternalLocationIntake.intakeState
            val sentSessionId = (argument as LocationSession).envelope.sessionId
            val context = handler as Context
            // Acts only when the live intake still belongs to the session this action was built
            // for, so an older cancel leaves a newer session alone. The pending key is removed
            // before the in-memory state is cleared, and the log keeps only the first 8 characters
            // of the id.
            if (live.value?.envelope?.sessionId == sentSessionId) {
                context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("passenger.externalLocation.pending")
                    .apply()
                live.value = null
                Log.i("EXT_LOCATION", "intake_cancelled sessionId=${sentSessionId.take(8)}")
            }
            Unit
        }
        18 -> {
            val navController = argument as NavHostController
            // The active ride and its params are cleared first. The finished ride's pickup and
            // drop coordinates and addresses are then emitted as a RoutePrefill before navigating
            // home. A topbox ride also sets the coupon code to topbox.
            RideFlowCoordinator.updateActiveRide(null)
            RideFlowCoordinator.rideParamsState.value = null
            val ride = handler as Ride
            if (ride.rideType.rideKind == "topbox") {
                RideFlowCoordinator.updateCouponCode("topbox")
            }
            RideFlowCoordinator.emitRideEvent(
                RoutePrefill(
                    pickupLat = ride.pickupLocation.coordinate.latitude,
                    pickupLon = ride.pickupLocation.coordinate.longitude,
                    pickupAddress = ride.pickupLocation.address,
                    dropLat = ride.dropLocation.coordinate.latitude,
                    dropLon = ride.dropLocation.coordinate.longitude,
                    dropAddress = ride.dropLocation.address,
                ),
            )
            try {
                navController.navigate("main/" + "home", NavOptionsLambdas(14))
            } catch (e: Exception) {
                // navigation failures are ignored
            }
        }
        19 -> (handler as (SavedLocation) -> Unit).invoke(argument as SavedLocation)
        20 -> (handler as ClipboardManager).setText(AnnotatedString(argument as String))
        21 -> (handler as ClipboardManager).setText(AnnotatedString((argument as Ride).id))
        22 -> {
            val context = argument as Context
            // Spaces are stripped from the driver's number. A null driver or number, or a blank
            // result, dials nothing, and a failure to start the dialer is swallowed.
            val digits = (handler as Driver?)?.phoneNumber?.replace(" ", "").orEmpty()
            if (digits.isNotBlank()) runCatching {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$digits")))
            }
            Unit
        }
        23 -> {
            (handler as app.passenger.filters.FlagSetter).set(9)
            (argument as () -> Unit).invoke()
        }
        24 -> {
            (handler as (String) -> Unit).invoke("")
            (argument as () -> Unit).invoke()
        }
        else -> {
            // Any kind not matched above lands here: it marks sign-up as in progress and opens
            // onboarding. SignUpCountryReset writes the same key back to false.
            val context = handler as Context
            context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("passenger.auth.signUpInProgress", true)
                .apply()
            (argument as NavHostController).navigate("onboarding")
        }
    }
}
