package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ride.AuthRepository
import app.ride.ChatMessageRepository
import app.ride.DriverAmountQuestions
import app.ride.LogisticsRepository
import app.ride.NotificationRepository
import app.ride.RideTypeRepository
import app.ride.TransactionRepository
import app.ride.UserRepository
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.Shipment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The tasks RideActionTask launches, one a kind, in the (.., continuation) form it builds them
 * (the continuation is the launch's own, always null here), each handing on to the repositories' own
 * work; and the forms its callers build it in.
 */

/**
 * Kind 0: the ride moves to [rideType], priced as FareEstimateCoroutine2 prices a change; the changed
 * ride goes to [onRideTypeChanged]. Guess: [resultState] takes the failure's message.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class RideTypeChangeTask(
    private val ride: Ride, private val rideType: RideType, private val onRideTypeChanged: Function1<*, *>,
    private val started: AtomicBoolean, private val pricing: RideTypeRepository, private val rides: RideRepository,
    private val resultState: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val taxi = runCatching { pricing.fetchTaxiConfig() }.getOrNull()
        val airport = runCatching { pricing.fetchAirportTaxiConfig() }.getOrNull()
        runCatching {
            val estimate = FareCalculator.estimateFare(ride, rideType, taxi, airport, null, null)
            rides.changeRideType(ride, rideType, estimate.offeredFare, estimate.minimumFare, null)
        }.onSuccess { (onRideTypeChanged as (Ride) -> Unit)(it) }
            .onFailure { resultState.value = it.localizedMessage }
    }
}

/**
 * Kind 1 (guess: the ride's payment is confirmed, as RideLoadAction does): the confirmed ride goes
 * to [rideState] and the active ride; a failure is told in a toast and stored in [resultState].
 */
@Suppress("UNUSED_PARAMETER")
class RideAppRoot(
    private val rideState: MutableState<Any?>, private val repository: RideRepository, private val ride: Ride,
    private val resultState: MutableState<Any?>, private val context: Context, valueState: MutableState<Any?>,
    extraState: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.confirmPayment(ride) }
            .onSuccess { rideState.value = it; RideFlowCoordinator.updateActiveRide(it) }
            .onFailure {
                val message = it.localizedMessage ?: context.getString(com.toptaxi.passenger.R.string.passenger_payment_error_failed)
                resultState.value = message
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
    }
}

/**
 * Kind 3 (guess: the passenger takes the shipment's offer, as LogisticsRepository.createShipment
 * does): the shipment stored under [shipmentId] asks for a carrier at the price in [priceState]
 * (its own total when not above 0); [busyState] holds true meanwhile and [resultState] (the offer
 * shown) closes on success; a failure is told in a toast.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class UserPreferenceFlowLambda(
    private val shipment: Shipment, private val context: Context, private val busyState: MutableState<Any?>,
    private val resultState: MutableState<Any?>, private val repository: DriverAmountQuestions,
    private val shipmentId: String?, private val priceState: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busyState.value = true
        repository.createShipment(
            context, shipment, shipmentId ?: shipment.id, (priceState.value as? Number)?.toDouble() ?: 0.0,
            onSuccess = { busyState.value = false; resultState.value = false },
            onError = {
                busyState.value = false
                Toast.makeText(context, it.localizedMessage ?: "", Toast.LENGTH_SHORT).show()
            },
        )
    }
}

/**
 * Kind 4 (LogisticsVehicleSheet's pick): the shipment under [shipmentId] asks for a carrier of
 * [vehicleType] at its price, as the tracking's VehicleTypeList does; [busyState] holds true
 * meanwhile, the picked type goes to [selectedType], a failure is told in a toast.
 */
@Suppress("UNUSED_PARAMETER")
class ShipmentCreationTask(
    private val vehicleType: LogisticsVehicleType, private val shipment: Shipment, private val context: Context,
    private val busyState: MutableState<Any?>, private val repository: DriverAmountQuestions, private val shipmentId: String?,
    private val selectedType: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busyState.value = true
        try {
            repository.requestDriverSearch(shipmentId ?: shipment.id, vehicleType, shipment.price)
            selectedType.value = vehicleType
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage ?: "", Toast.LENGTH_SHORT).show()
        } finally {
            busyState.value = false
        }
    }
}

/**
 * Kind 5's request, run for a user id: every notification of the user is deleted (the confirm of
 * SavedLocationsContent variant 0, which hands in the notifications' repository).
 */
@Suppress("UNUSED_PARAMETER")
class AuthRequestTask(private val repository: NotificationRepository, continuation: Continuation<*>?) : suspend (String) -> Unit {
    override suspend fun invoke(userId: String) = repository.deleteAllNotifications(userId)
}

/**
 * Kind 5: runs [task] for [userId] with [loadingState] held true; then [resultState] takes the
 * user's notifications as they now stand; a failure stores its message, else [failedMessage], in
 * [errorState]. Nothing runs without a user.
 */
@Suppress("UnusedReceiverParameter")
fun app.payment.FareCalculator.reportUserEvent(
    userId: String?, scope: CoroutineScope, loadingState: MutableState<Any?>, errorState: MutableState<Any?>,
    repository: NotificationRepository, failedMessage: String?, resultState: MutableState<Any?>, task: suspend (String) -> Unit,
) {
    if (userId == null) return
    loadingState.value = true
    errorState.value = null
    scope.launch {
        try {
            task(userId)
            resultState.value = repository.fetchNotifications(userId)
        } catch (e: Exception) {
            errorState.value = e.localizedMessage ?: failedMessage
        } finally {
            loadingState.value = false
        }
    }
}

/** Kind 6: the account is deleted (RequestRunner, as the edit screen's DeleteAccountButton runs it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class RideAppViewModel(
    private val repository: ChatMessageRepository, private val onSuccess: Function0<*>, private val failedMessage: String?,
    private val errorState: MutableState<Any?>, private val loadingState: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RequestRunner(
        repository, { onSuccess() }, failedMessage ?: "", errorState as MutableState<String?>, loadingState as MutableState<Boolean>,
    ).run()
}

/** Kind 7: the wallet's balance and transactions are loaded (WalletBalanceLoader). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LoadWalletBalanceTask(
    private val userRepository: UserRepository, private val userId: String, private val transactionRepository: TransactionRepository,
    private val balanceState: MutableState<Any?>, private val itemsState: MutableState<Any?>, private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WalletBalanceLoader(
        userRepository, userId, transactionRepository, balanceState as MutableState<Double>,
        itemsState as MutableState<List<*>>, errorState as MutableState<String?>, loadingState as MutableState<Boolean>,
    ).load()
}

/** Kind 4 as LogisticsVehicleSheet builds it, with its states as it holds them. */
@Suppress("UNCHECKED_CAST")
fun RideActionTask(
    scope: CoroutineScope, isLoading: MutableState<*>, type: LogisticsVehicleType, shipment: Shipment, context: Context,
    controller: LogisticsRepository, selectedId: String?, selectedType: MutableState<*>,
): RideActionTask = RideActionTask(
    scope = scope, busyState = isLoading as MutableState<Any?>, vehicleType = type, shipment = shipment, context = context,
    questions = controller, label = selectedId, resultState = selectedType as MutableState<Any?>,
)

/**
 * Kind 6 (the account delete) as PaymentMethodsContent variant 0 builds it, by its names: the dialog
 * flag, the deleting flag, the repository, what follows the delete, the failure's default text and
 * the error state.
 */
@Suppress("UNCHECKED_CAST")
fun RideActionTask(
    userId: String?, scope: CoroutineScope, showAddSheet: MutableState<*>, isLoading: MutableState<*>,
    paymentRepository: AuthRepository, onSuccess: kotlin.jvm.functions.Function0<Unit>, errorMessage: String?, methods: MutableState<*>, variant: Int,
): RideActionTask = RideActionTask(
    text = userId, target = scope, flagState = showAddSheet as MutableState<Any?>, resultState = isLoading as MutableState<Any?>,
    firstValue = paymentRepository, secondValue = onSuccess, thirdValue = errorMessage, extraState = methods as MutableState<Any?>,
    kind = variant,
)

/** SearchFieldDecorator for a caller holding its colour as a packed long (LogisticsVehicleSheet's palette colour). */
fun SearchFieldDecorator(text: String, color: Long, kind: Int): SearchFieldDecorator =
    SearchFieldDecorator(text, Color(color.toULong()), kind)
