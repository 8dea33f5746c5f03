package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.places.Geocoder2
import app.places.PlaceSearchController
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KFunction0

// The callbacks LogisticsContentLambda builds and remembers. The form casts the remembered
// location callbacks to KFunction, so they are bound function references here.

private class BoundCall(private val call: () -> Unit) {
    fun run() = call()
}

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.typed() = this as MutableState<T>

/** Draws [content] in a group of its own with a caller's composer (the form passes its composer). */
internal fun drawIn(composer: Composer, key: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, 0)
}

/** StateSetter2 for the form's typed states (LogisticsContentLambda calls it StateSetterLambda). */
internal fun stateSetter(kind: Int, state: MutableState<*>) = StateSetter2(kind, state.typed())

/** Back on the full form: handleBack with the form's states. */
fun BackFunction(
    openedWithPreset: Boolean, hasRoute: Boolean, onBack: () -> Unit, step: MutableState<*>, dropoff: MutableState<*>,
    dropoffAddress: MutableState<*>, pickup: MutableState<*>, pickerLocation: MutableState<*>, pickupAddress: MutableState<*>,
    pickerAddress: MutableState<*>, cameraTarget: MutableState<*>,
): KFunction0<Unit> = BoundCall {
    handleBack(
        openedWithPreset, hasRoute, onBack, step.typed(), dropoff.typed(), dropoffAddress.typed(), pickup.typed(),
        pickerLocation.typed(), pickupAddress.typed(), pickerAddress.typed(), cameraTarget.typed(),
    )
}::run

/** Back on the compact sheet: the same handleBack. */
fun CompactBackFunction(
    openedWithPreset: Boolean, hasRoute: Boolean, onBack: () -> Unit, step: MutableState<*>, dropoff: MutableState<*>,
    dropoffAddress: MutableState<*>, pickup: MutableState<*>, pickerLocation: MutableState<*>, pickupAddress: MutableState<*>,
    pickerAddress: MutableState<*>, cameraTarget: MutableState<*>,
) = BackFunction(openedWithPreset, hasRoute, onBack, step, dropoff, dropoffAddress, pickup, pickerLocation, pickupAddress, pickerAddress, cameraTarget)

/** Reopens the picker from the drop-off (resetPicker): the route is chosen again. */
fun ResetRouteFunction(
    dropoff: MutableState<*>, pickup: MutableState<*>, pickerLocation: MutableState<*>, dropoffAddress: MutableState<*>,
    pickupAddress: MutableState<*>, pickerAddress: MutableState<*>, cameraTarget: MutableState<*>, step: MutableState<*>,
): KFunction0<Unit> = BoundCall {
    resetPicker(dropoff.typed(), pickup.typed(), pickerLocation.typed(), dropoffAddress.typed(), pickupAddress.typed(), pickerAddress.typed(), cameraTarget.typed(), step.typed())
}::run

/** The compact sheet's drop-off edit: resetPicker at the drop-off. */
fun EditDropoffFunction(
    dropoff: MutableState<*>, pickup: MutableState<*>, pickerLocation: MutableState<*>, dropoffAddress: MutableState<*>,
    pickupAddress: MutableState<*>, pickerAddress: MutableState<*>, cameraTarget: MutableState<*>, step: MutableState<*>,
) = ResetRouteFunction(dropoff, pickup, pickerLocation, dropoffAddress, pickupAddress, pickerAddress, cameraTarget, step)

/** The compact sheet's pickup edit: the picker opens at the pickup (guess: resetPicker's pickup step). */
fun EditPickupFunction(
    dropoff: MutableState<*>, pickup: MutableState<*>, pickerLocation: MutableState<*>, dropoffAddress: MutableState<*>,
    pickupAddress: MutableState<*>, pickerAddress: MutableState<*>, cameraTarget: MutableState<*>, step: MutableState<*>,
): KFunction0<Unit> = BoundCall {
    pickerLocation.typed<LatLng?>().value = pickup.value as LatLng?
    pickerAddress.typed<String>().value = pickupAddress.value as String
    cameraTarget.typed<LatLng?>().value = pickup.value as LatLng?
    step.typed<LocationType?>().value = LocationType.Pickup
}::run

/**
 * Centres the picker on the device's position (GeoUtils, with the permission the screen holds) and
 * names it by its address.
 */
fun MyLocationFunction(
    context: Context, locationClient: FusedLocationProviderClient, hasPermission: Boolean, scope: CoroutineScope,
    pickerLocation: MutableState<*>, cameraTarget: MutableState<*>, apiKey: String, pickerMode: MutableState<*>,
    places: PlaceSearchController, pickerAddress: MutableState<*>,
): KFunction0<Unit> = BoundCall {
    GeoUtils.requestCurrentLocation(context, locationClient, hasPermission) { point ->
        if (point != null) {
            pickerLocation.typed<LatLng?>().value = point
            cameraTarget.typed<LatLng?>().value = point
            pickerMode.typed<Any?>().value = true
            scope.launch {
                Geocoder2(apiKey).lookupCachedAddress(point, ThemeKeys.arabicKey.value)?.let { pickerAddress.typed<String>().value = it }
            }
        }
    }
}::run

/** The pickup field's click: the picker opens at the pickup, searching for a pickup place. */
class PickupClickLambda(
    private val kind: Int, private val scope: CoroutineScope, private val places: PlaceSearchController,
    private val pickup: MutableState<LatLng?>, private val pickerLocation: MutableState<Any?>, private val pickupAddress: MutableState<String>,
    private val pickerAddress: MutableState<Any?>, private val step: MutableState<Any?>, private val pickerMode: MutableState<Any?>,
    private val apiKey: String,
) : () -> Unit {
    override fun invoke() {
        pickerLocation.value = pickup.value
        pickerAddress.value = pickupAddress.value
        pickerMode.value = false
        places.open(LocationRole.PICKUP)
        step.value = LocationType.Pickup
    }
}

/** The drop-off field's click: with no pickup yet it shows [hint] as the form's error. */
class DropoffClickLambda(
    private val hint: String, private val pickup: MutableState<LatLng?>, private val errorMessage: MutableState<String?>,
    private val step: MutableState<Any?>, private val dropoff: MutableState<LatLng?>, private val pickerLocation: MutableState<Any?>,
    private val dropoffAddress: MutableState<String>, private val pickerAddress: MutableState<Any?>, private val scope: CoroutineScope,
    private val apiKey: String, private val pickerMode: MutableState<Any?>, private val places: PlaceSearchController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (pickup.value == null) {
            errorMessage.value = hint
            return
        }
        errorMessage.value = null
        pickerLocation.value = dropoff.value ?: pickup.value
        pickerAddress.value = dropoffAddress.value
        pickerMode.value = false
        places.open(LocationRole.DROP)
        step.value = LocationType.Dropoff
    }
}

/** A saved place picked for a field: it becomes the field's place, address and point. */
class SavedLocationSelectLambda(
    private val saved: MutableState<SavedLocation?>, private val address: MutableState<String>,
    private val point: MutableState<LatLng?>, private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val location = value as SavedLocation?
        saved.value = location
        val place = location?.location ?: return
        address.value = place.address.ifBlank { location.title }
        point.value = LatLng(place.coordinate.latitude, place.coordinate.longitude)
    }
}

/** The weight field: a weight over the vehicle's [limit] (tonnes) is refused with [overflowMessage]. */
class WeightChangeLambda(
    private val limit: Double?, private val scope: CoroutineScope, private val weightText: MutableState<String>,
    private val snackbarHost: SnackbarHostState, private val overflowMessage: String, private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = (value as String).filter { it.isDigit() || it == '.' }
        val weight = text.toDoubleOrNull()
        if (limit != null && weight != null && weight > limit) {
            scope.launch { snackbarHost.showSnackbar(overflowMessage) }
            return
        }
        weightText.value = text
    }
}

/** The form's submit (and the compact sheet's): LogisticsSubmitRef as a bound reference. */
fun SubmitLambda(
    userId: String, submitting: AtomicBoolean, scope: CoroutineScope, cityId: String, missingRouteMessage: String,
    pickup: MutableState<*>, dropoff: MutableState<*>, errorMessage: MutableState<*>, isSubmitting: MutableState<*>,
    preset: LogisticsVehiclePreset?, context: Context, repository: app.ride.LogisticsRepository, onCreated: Function1<Nothing, Unit>,
    user: MutableState<*>, serviceType: MutableState<*>, category: MutableState<*>, pickupAddress: MutableState<*>,
    dropoffAddress: MutableState<*>, pickupName: MutableState<*>, pickupPhone: MutableState<*>, dropoffName: MutableState<*>,
    dropoffPhone: MutableState<*>, weight: MutableState<*>, cargoType: MutableState<*>, loadingHelp: MutableState<*>,
    breakdown: MutableState<*>, price: MutableState<*>, paymentType: MutableState<*>, coupon: MutableState<*>, notes: MutableState<*>,
): KFunction0<Unit> = LogisticsSubmitRef(
    userId, submitting, scope, cityId, missingRouteMessage, pickup.typed(), dropoff.typed(), errorMessage.typed(), isSubmitting.typed(),
    preset, context, repository, @Suppress("UNCHECKED_CAST") (onCreated as (Any?) -> Unit), user.typed(), serviceType.typed(), category.typed(), pickupAddress.typed(),
    dropoffAddress.typed(), pickupName.typed(), pickupPhone.typed(), dropoffName.typed(), dropoffPhone.typed(), weight.typed(),
    cargoType.typed(), loadingHelp.typed(), breakdown.typed(), price.typed(), paymentType.typed(), coupon.typed(), notes.typed(),
)::invoke

fun CompactSubmitFunction(
    userId: String, submitting: AtomicBoolean, scope: CoroutineScope, cityId: String, missingRouteMessage: String,
    pickup: MutableState<*>, dropoff: MutableState<*>, errorMessage: MutableState<*>, isSubmitting: MutableState<*>,
    preset: LogisticsVehiclePreset?, context: Context, repository: app.ride.LogisticsRepository, onCreated: Function1<Nothing, Unit>,
    user: MutableState<*>, serviceType: MutableState<*>, category: MutableState<*>, pickupAddress: MutableState<*>,
    dropoffAddress: MutableState<*>, pickupName: MutableState<*>, pickupPhone: MutableState<*>, dropoffName: MutableState<*>,
    dropoffPhone: MutableState<*>, weight: MutableState<*>, cargoType: MutableState<*>, loadingHelp: MutableState<*>,
    breakdown: MutableState<*>, price: MutableState<*>, paymentType: MutableState<*>, coupon: MutableState<*>, notes: MutableState<*>,
) = SubmitLambda(
    userId, submitting, scope, cityId, missingRouteMessage, pickup, dropoff, errorMessage, isSubmitting, preset, context, repository,
    onCreated, user, serviceType, category, pickupAddress, dropoffAddress, pickupName, pickupPhone, dropoffName, dropoffPhone, weight,
    cargoType, loadingHelp, breakdown, price, paymentType, coupon, notes,
)

/**
 * The form's cards by kind (RideContentLambda): 2 the map of the pickup and drop-off, 3 the
 * estimated price with its breakdown, 4 the fixed service and its cargo kind.
 */
typealias CardContentLambda = RideContentLambda

@Composable
internal fun PriceRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium, color = LocalPassengerPalette.current.textSecondary)
        Text(value, style = MaterialTheme.typography.bodyMedium, color = LocalPassengerPalette.current.textPrimary)
    }
}

/** The options card: notes ([first]), promo code ([second]) and the payment method ([third], its label). */
class OptionsCardLambda(
    private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val third: MutableState<Any?>, private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = drawIn(composer, 1_430 + kind) { Content() }

    @Composable
    private fun Content() {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = first.value as String, onValueChange = { first.value = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.passenger_topbox_notes)) },
            )
            OutlinedTextField(
                value = second.value as String, onValueChange = { second.value = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.passenger_promo_hint)) }, singleLine = true,
            )
            PriceRow(stringResource(R.string.parity18_payment_method), paymentLabel(third.value as PaymentType))
        }
    }
}

@Composable
internal fun paymentLabel(type: PaymentType) =
    stringResource(if (type == PaymentType.wallet) R.string.passenger_payment_type_wallet else R.string.passenger_payment_cash)

/** The submit button's label, or a spinner while the request is sent. */
class ButtonContentLambda(private val kind: Int, private val busy: MutableState<Boolean>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = drawIn(composer, 1_440 + kind) { Content() }

    @Composable
    private fun Content() {
        if (busy.value) {
            CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.passenger_logistics_submit), fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A fixed piece of content as the library slot a Java caller hands it to (a Surface's or a Card's). */
private class Slot(private val key: Int, private val content: @Composable () -> Unit) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = drawIn(composer, key, content)
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = drawIn(composer, key, content)
}

/** The form's fixed contents: the back and history icons of its top bar and the route hint card. */
object LogisticsComposableLambdas {
    @JvmField
    val backButtonIcon: Function2<Composer, Int, Unit> = Slot(1_451) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back), Modifier.padding(8.dp))
    }

    @JvmField
    val actionButtonIcon: Function2<Composer, Int, Unit> = Slot(1_452) {
        Icon(Icons.Filled.History, stringResource(R.string.passenger_history_title), Modifier.padding(8.dp))
    }

    @JvmField
    val routeHintCard: Function3<Any?, Composer, Int, Unit> = Slot(1_453) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Info, null, tint = LocalPassengerPalette.current.primary)
            Text(
                stringResource(R.string.passenger_logistics_step_location_hint), Modifier.padding(start = 12.dp),
                color = LocalPassengerPalette.current.textSecondary,
            )
        }
    }
}
