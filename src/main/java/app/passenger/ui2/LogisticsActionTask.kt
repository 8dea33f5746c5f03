/*
 * Each class is a no-argument function object that holds captured Compose state, callbacks and
 * scopes, so a UI handler can run one action. The actions are checking a payment status,
 * requesting ride payment, loading a ride list or saved locations, opening an email composer,
 * saving a favorite route to local storage, and forwarding form fields. The four coroutine tasks
 * all read a Boolean busy flag first and return if it is already true. The three request and load
 * tasks also set that flag before launching, so repeated taps start only one job.
 */
package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.layout.RideLayoutProvider
import payment2.ComposableContent
import app.valvovik.payment.PaymentResponse
import app.payment.startActivitySafely
import app.ride.RideRepository
import app.ride.UserRepository
import app.ride2.MessageDraft
import RideLayout.ModalSheet
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs only when the Boolean flag is false and the stored payment response carries a paymentId;
 * otherwise it returns without launching. Unlike the load tasks, this one only reads the flag and
 * hands it to PaymentStatusCheck together with the callback and the two states.
 */
class PaymentStatusCheckTask(
    val scope: CoroutineScope,
    val stateA: MutableState<Boolean>,
    val callbackOrValue: (Any?) -> Unit,
    val stateC: ComposableContent,
    val extraState: MutableState<PaymentResponse?>,
    val stateD: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val submitting = stateA
        if (submitting.value) return
        val paymentId = extraState.value?.paymentId ?: return
        scope.launch {
            PaymentStatusCheck(callbackOrValue, paymentId, stateC, stateD, submitting)
        }
    }
}

/**
 * ACTION_SENDTO with a bare mailto: URI limits matching apps to email clients. stateA becomes the
 * subject and callbackOrValue the body. The intent is then passed to startActivitySafely with the
 * context, scope, layout provider and extraState string.
 */
class EmailIntentTask(
    val stateA: String,
    val callbackOrValue: String,
    val scope: Context,
    val stateC: CoroutineScope,
    val extraState: String,
    val stateD: RideLayoutProvider,
) : () -> Unit {
    override fun invoke() {
        val emailIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_SUBJECT, stateA)
                putExtra(Intent.EXTRA_TEXT, callbackOrValue)
            }
        startActivitySafely(scope, stateC, stateD, extraState, emailIntent)
    }
}

class RidePaymentRequestTask(
    val stateA: Ride,
    val callbackOrValue: MutableState<Boolean>,
    val scope: CoroutineScope?,
    val stateC: CoroutineScope,
    val extraState: RideRepository,
    val stateD: Context,
) : () -> Unit {
    override fun invoke() {
        val ride = stateA
        // Both guards must pass: not already busy, and the ride status exactly paymentRequested.
        // The flag is set before the launch, so a second call made before the coroutine starts
        // returns here. The nullable scope is used when present, otherwise stateC.
        if (callbackOrValue.value || ride.status != RideStatus.paymentRequested) return
        callbackOrValue.value = true
        (scope ?: stateC).launch {
            RideLoadAction(extraState, ride, stateD, callbackOrValue)
        }
    }
}

class SaveFavoriteRouteTask(
    val stateA: MutableState<Ride?>,
    val callbackOrValue: MutableState<String>,
    val scope: Context,
    val stateC: MutableState<Boolean>,
    val extraState: MutableState<Boolean>,
    val stateD: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val faces = stateA
        val ride = faces.value
        // Without a ride it shows a short toast and returns, leaving storage, flags and the typed
        // name untouched.
        if (ride == null) {
            Toast.makeText(scope, scope.getString(R.string.passenger_rating_favorite_unavailable), Toast.LENGTH_SHORT).show()
            return
        }
        val name = callbackOrValue.value.trim()
        // The name is trimmed. A blank address falls back to the city, or to "" when the city is
        // null, so both address fields are never null.
        val route =
            FavoriteRoute(
                name = name,
                pickupAddress = ride.pickupLocation.address.ifBlank { ride.pickupCity.orEmpty() },
                dropoffAddress = ride.dropLocation.address.ifBlank { ride.dropCity.orEmpty() },
                pickupLat = ride.pickupLocation.coordinate.latitude,
                pickupLon = ride.pickupLocation.coordinate.longitude,
                dropoffLat = ride.dropLocation.coordinate.latitude,
                dropoffLon = ride.dropLocation.coordinate.longitude,
            )
        val existing = ModalSheet.loadFavoriteRoutes(scope).toMutableList()
        // A duplicate is a saved route whose name matches ignoring case and whose two addresses
        // match exactly. A duplicate is not added again and keeps its old position, while a new
        // route goes to index 0.
        if (existing.none { saved ->
                saved.name.equals(route.name, ignoreCase = true) &&
                    saved.pickupAddress == route.pickupAddress &&
                    saved.dropoffAddress == route.dropoffAddress
            }) {
            existing.add(0, route)
        }
        // Stored as a JSON array, capped at 20 routes.
        val routesJson = JSONArray()
        // With 20 routes already stored, a new route at index 0 pushes the former 20th one past
        // take(20), so it is dropped from the rewritten list.
        for (saved in existing.take(20)) {
            routesJson.put(
                JSONObject().apply {
                    put("name", saved.name)
                    put("pickupAddress", saved.pickupAddress)
                    put("dropoffAddress", saved.dropoffAddress)
                    put("pickupLat", saved.pickupLat)
                    put("pickupLon", saved.pickupLon)
                    put("dropoffLat", saved.dropoffLat)
                    put("dropoffLon", saved.dropoffLon)
                },
            )
        }
        // The whole list is rewritten under this one key on every save, not appended.
        ModalSheet.putString(scope, "passenger.favoriteRoutes", routesJson.toString())
        stateC.value = true
        stateD.value = false
        extraState.value = false
        callbackOrValue.value = ""
    }
}

class FormSubmitTask(
    val stateA: MutableState<String>,
    val callbackOrValue: String,
    val scope: (String, String, String, String, PaymentType?) -> Unit,
    val stateC: MutableState<String>,
    val extraState: MutableState<String>,
    val stateD: MutableState<PaymentType?>,
) : () -> Unit {
    override fun invoke() {
        // Name and note are trimmed, but phone and role pass through as given. The callback
        // receives them in the order name, phone, note, role, then a payment type that may be
        // null.
        val name = stateA.value.trim()
        val phone = callbackOrValue
        val note = stateC.value.trim()
        val role = extraState.value
        scope.invoke(name, phone, note, role, stateD.value)
    }
}

class RideListLoadTask(
    val stateA: MutableState<Boolean>,
    val callbackOrValue: String?,
    val scope: CoroutineScope,
    val stateC: MutableState<List<Any?>?>,
    val extraState: RideRepository,
    val stateD: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // It returns if a load is already running or serviceId is null. Otherwise it marks loading
        // and sets the list state to null before launching, so the previous result is cleared
        // first.
        if (stateA.value) return
        val serviceId = callbackOrValue ?: return
        stateA.value = true
        stateC.value = null
        scope.launch {
            LoadListWithErrorLambda(extraState, stateD, stateC, stateA, serviceId)
        }
    }
}

class SavedLocationsLoadTask(
    val stateA: MutableState<Boolean>,
    val callbackOrValue: String?,
    val scope: MutableState<Any?>,
    val stateC: CoroutineScope,
    val extraState: UserRepository,
    val stateD: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val submitting = stateA
        // The guard is the same as in RideListLoadTask. Here the result state is the field named
        // scope, which is cleared to null, and stateD is passed through to SavedLocationsLoader.
        if (submitting.value) return
        val serviceId = callbackOrValue ?: return
        submitting.value = true
        scope.value = null
        stateC.launch {
            SavedLocationsLoader(extraState, stateD, scope, submitting, serviceId)
        }
    }
}

class MessageDraftUpdateTask(
    val stateA: MessageDraft?,
    val callbackOrValue: MutableState<String>,
    val scope: MutableState<String>,
    val stateC: MutableState<String>,
    val extraState: MutableState<String>,
    val stateD: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The four text states are copied only when the draft is non-null, but stateD is invoked
        // in either case.
        stateA?.name = callbackOrValue.value
        stateA?.phone = scope.value
        stateA?.note = stateC.value
        stateA?.role = extraState.value
        stateD.invoke()
    }
}
