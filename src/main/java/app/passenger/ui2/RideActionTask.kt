/*
 * Wraps several UI actions in one Function0 and picks the behaviour with an integer kind fixed at
 * construction. Each constructor stores its arguments into the same nine slots in its own order,
 * and invoke reads them back with casts that match that order for the chosen kind. Kinds 0, 1, 3,
 * 4, 6 and the fallback build a task and pass it with the stored scope to G7.O_2.n. Kind 5 hands
 * its task to FareCalculator.reportUserEvent, and kind 2 only updates states or calls a stored
 * action. Kinds 0, 4 and the fallback check a started or busy flag first, so calls made while that
 * flag is set start no new task.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.payment.FareCalculator
// Kind 5's repository is the notifications' (SavedLocationsContent variant 0 hands it in).
import app.ride.NotificationRepository as AuthRepository
import app.ride.ChatMessageRepository
import app.ride.DriverAmountQuestions
import app.ride.RideRepository
import app.ride.RideTypeRepository
import app.ride.TransactionRepository
import app.ride.UserRepository
import com.seltetix.core.models.LogisticsVehicleType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.core.models.Shipment
import java.util.concurrent.atomic.AtomicBoolean

class RideActionTask : Function0<Unit> {
    /**
     * Chooses the branch in invoke: kinds 0 to 6 have their own branch, and 7 or any other value
     * takes the else branch.
     */
    val kind: Int
    /**
     * Holds the scope passed on by most kinds, but in kind 2 it is a Function0 that runs when no
     * topbox option applies.
     */
    val scopeOrAction: Any?
    val primaryState: MutableState<Any?>
    /**
     * Holds the main input for each kind: an AtomicBoolean in 0, a Ride in 1, text in 2, a
     * Shipment in 3, a vehicle type in 4, the repository in 5, a token in 6 and a user id
     * otherwise. If the constructor and kind don't match, the casts in invoke throw
     * ClassCastException.
     */
    val subject: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val secondaryState: MutableState<Any?>

    /**
     * Kind 4: invoke reads busyState as a Boolean before building a ShipmentCreationTask, so it
     * must hold true or false and never null.
     */
    constructor(
        scope: G7.J_2,
        busyState: MutableState<Any?>,
        vehicleType: LogisticsVehicleType,
        shipment: Shipment,
        context: Context,
        questions: DriverAmountQuestions,
        label: String?,
        resultState: MutableState<Any?>
    ) {
        kind = 4
        scopeOrAction = scope; primaryState = busyState; subject = vehicleType; first = shipment
        second = context; third = questions; fourth = label; secondaryState = resultState
    }

    /**
     * Kind 3 takes the same inputs as kind 4 without the vehicle type, but the slots differ: the
     * shipment goes in subject, the context in first and extraState in fourth.
     */
    constructor(
        scope: G7.J_2,
        shipment: Shipment,
        context: Context,
        busyState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        questions: DriverAmountQuestions,
        label: String?,
        extraState: MutableState<Any?>
    ) {
        kind = 3
        scopeOrAction = scope; subject = shipment; first = context; primaryState = busyState
        secondaryState = resultState; second = questions; third = label; fourth = extraState
    }

    /**
     * Kind 5: each invoke sets dialogState to false before the report call.
     */
    constructor(
        dialogState: MutableState<Any?>,
        authRepository: AuthRepository,
        title: String?,
        scope: G7.J_2,
        resultState: MutableState<Any?>,
        valueState: MutableState<Any?>,
        label: String?,
        extraState: MutableState<Any?>
    ) {
        kind = 5
        primaryState = dialogState; subject = authRepository; first = title; scopeOrAction = scope
        secondaryState = resultState; second = valueState; third = label; fourth = extraState
    }

    /**
     * Kind 7 reaches the else branch of invoke. loadingState must hold a Boolean, and a null
     * userId makes invoke do nothing.
     */
    constructor(
        loadingState: MutableState<Any?>,
        userId: String?,
        scope: G7.J_2,
        errorState: MutableState<Any?>,
        userRepository: UserRepository,
        transactionRepository: TransactionRepository,
        valueState: MutableState<Any?>,
        extraState: MutableState<Any?>
    ) {
        kind = 7
        primaryState = loadingState; subject = userId; scopeOrAction = scope; secondaryState = errorState
        first = userRepository; second = transactionRepository; third = valueState; fourth = extraState
    }

    /**
     * Kind 1 stores the repository in fourth and the context in first, so the slot order differs
     * from the RideAppRoot argument order that invoke rebuilds.
     */
    constructor(
        ride: Ride,
        scope: G7.J_2,
        rideState: MutableState<Any?>,
        rideRepository: RideRepository,
        resultState: MutableState<Any?>,
        context: Context,
        valueState: MutableState<Any?>,
        extraState: MutableState<Any?>
    ) {
        kind = 1
        subject = ride; scopeOrAction = scope; primaryState = rideState; fourth = rideRepository
        secondaryState = resultState; first = context; second = valueState; third = extraState
    }

    /**
     * This constructor is the only way to get kinds 2 and 6, or any kind the caller picks. Kind 2
     * expects target to be a Function0 and first, second and third to be MutableStates. Kind 6
     * expects first to be a ChatMessageRepository and second to be a Function0.
     */
    constructor(
        text: String?,
        target: Any?,
        flagState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        extraState: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        subject = text; scopeOrAction = target; primaryState = flagState; secondaryState = resultState
        first = firstValue; second = secondValue; third = thirdValue; fourth = extraState
    }

    /**
     * Kind 0 stores the started flag in subject and also passes it into the RideTypeChangeTask it
     * launches.
     */
    constructor(
        started: AtomicBoolean,
        scope: G7.J_2,
        rideState: MutableState<Any?>,
        rideType: RideType,
        onRideTypeChanged: Function1<*, *>,
        rideTypeRepository: RideTypeRepository,
        rideRepository: RideRepository,
        resultState: MutableState<Any?>
    ) {
        kind = 0
        subject = started; scopeOrAction = scope; primaryState = rideState; first = rideType
        second = onRideTypeChanged; third = rideTypeRepository; fourth = rideRepository; secondaryState = resultState
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // Reads the current ride on each call. While it is null nothing runs and the
                // started flag stays false, so a later call can still start the task.
                val ride = primaryState.value as Ride?
                if (ride != null) {
                    val started = subject as AtomicBoolean
                    // Only the first call starts the task.
                    if (started.compareAndSet(false, true)) {
                        // The same AtomicBoolean goes into the task, so the only way a later call
                        // can start again is if that flag goes back to false.
                        val task = RideTypeChangeTask(
                            ride,
                            first as RideType,
                            second as Function1<*, *>,
                            started,
                            third as RideTypeRepository,
                            fourth as RideRepository,
                            secondaryState,
                            null
                        )
                        G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
                    }
                }
            }
            1 -> {
                val r = subject as Ride
                // Kind 1 has no guard, so each call builds and launches a new RideAppRoot task.
                val task = RideAppRoot(
                    primaryState,
                    fourth as RideRepository,
                    r,
                    secondaryState,
                    first as Context,
                    second as MutableState<Any?>,
                    third as MutableState<Any?>,
                    null
                )
                G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
            }
            2 -> {
                // Only a value exactly equal to false copies the text into secondaryState and
                // stops. Any other value, including null, takes the topbox path.
                if (primaryState.value == false) {
                    secondaryState.value = subject as String?
                } else {
                    val selectedState = first as MutableState<Any?>
                    val typesState = third as MutableState<Any?>
                    val currentType = selectedState.value as RideType?
                    // Continue only when topbox is selected, or enabled and offered.
                    if (currentType?.rideKind != "topbox") {
                        // Example: if the current type is null, readBoolean returns true and the
                        // list holds a topbox entry, then hasTopbox is true and the code goes on
                        // to select that entry. If either part is false, the stored action runs
                        // and the method returns.
                        val hasTopbox = RideLayout.MapUtils.readBoolean(second as MutableState<Any?>) &&
                            (typesState.value as List<RideType>).any { it.rideKind == "topbox" }
                        if (!hasTopbox) {
                            (scopeOrAction as Function0<*>).invoke()
                            return
                        }
                    }
                    // This point is reached only when the current type is topbox or the list holds
                    // a topbox entry, so first finds a match. An already selected topbox is left
                    // unchanged.
                    val selected = selectedState.value as RideType?
                    if (selected?.rideKind != "topbox") {
                        selectedState.value = (typesState.value as List<RideType>)
                            .first { it.rideKind == "topbox" }
                    }
                    (fourth as MutableState<Any?>).value = true
                }
            }
            3 -> {
                // Kind 3 launches UserPreferenceFlowLambda on every call and does not check
                // primaryState.
                val task = UserPreferenceFlowLambda(
                    subject as Shipment,
                    first as Context,
                    primaryState,
                    secondaryState,
                    second as DriverAmountQuestions,
                    third as String?,
                    fourth as MutableState<Any?>,
                    null
                )
                G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
            }
            4 -> {
                // Kind 4 launches only while primaryState is false, and the task receives that
                // same state object.
                if (!(primaryState.value as Boolean)) {
                    val task = ShipmentCreationTask(
                        subject as LogisticsVehicleType,
                        first as Shipment,
                        second as Context,
                        primaryState,
                        third as DriverAmountQuestions,
                        fourth as String?,
                        secondaryState,
                        null
                    )
                    G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
                }
            }
            5 -> {
                // The flag is cleared before the report call, so it stays false even if that call
                // throws.
                primaryState.value = false
                val repo = subject as AuthRepository
                // AuthRequestTask gets only the repository and is handed to reportUserEvent
                // instead of being launched here.
                val task = AuthRequestTask(repo, null)
                FareCalculator.reportUserEvent(
                    first as String?,
                    scopeOrAction as G7.J_2,
                    secondaryState,
                    second as MutableState<Any?>,
                    repo,
                    third as String?,
                    fourth as MutableState<Any?>,
                    task
                )
            }
            6 -> {
                val token = subject as String?
                if (token != null) {
                    primaryState.value = false
                    secondaryState.value = true
                    val task = RideAppViewModel(
                        first as ChatMessageRepository,
                        second as Function0<*>,
                        third as String?,
                        fourth as MutableState<Any?>,
                        secondaryState,
                        null
                    )
                    G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
                }
            }
            else -> {
                val s = primaryState
                // The fallback runs only when not already loading and the user id is not null.
                if (!(s.value as Boolean)) {
                    val u = subject as String?
                    if (u != null) {
                        // Sets loading and clears the last error before the launch, so a second
                        // call during loading is ignored. The task receives the same loading
                        // state.
                        s.value = true
                        secondaryState.value = null
                        val task = LoadWalletBalanceTask(
                            first as UserRepository,
                            u,
                            second as TransactionRepository,
                            third as MutableState<Any?>,
                            fourth as MutableState<Any?>,
                            secondaryState,
                            s,
                            null
                        )
                        G7.O_2.n(scopeOrAction as G7.J_2, null, null, task, 3)
                    }
                }
            }
        }
    }
}
