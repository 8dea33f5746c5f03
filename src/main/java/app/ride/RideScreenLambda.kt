/*
 * Packs four unrelated ride-flow callbacks into one Function1 and picks the behaviour by the kind
 * code that each public constructor fixes. The constructors put their arguments into eight generic
 * slots whose meaning depends on kind, so invoke casts each slot back in the order that
 * constructor used. Kind 0 gates OTP verification, kind 1 launches a ride request, kind 2 cancels
 * a ride, and any other kind fills a lazy list with payment methods. Every branch returns Unit.
 */
package app.ride

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleCoroutineScope
import app.passenger.ui2.CancelRideEffect
import app.passenger.ui2.ListIndexLambda
import app.passenger.ui2.PaymentComposables
import app.passenger.ui2.RequestRideAction
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.UiActions
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment2.ContentType
import payment2.PaymentMethodItemLambda

/** Lambdas del flujo de viaje. */
class RideScreenLambda private constructor(
    private val kind: Int,
    private val text: Any?,
    private val callback: Any?,
    private val scope: Any?,
    private val stateRef: Any?,
    private val handler: Any?,
    private val flag: Any?,
    private val context: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 slots: phone in text, mode in scope, onSuccess in stateRef, onFailure in handler,
     * repo in flag, activity in context.
     */
    constructor(
        mode: AuthMode,
        repo: AuthRepository,
        activity: Activity,
        phone: String,
        callback: Function1<Any?, Unit>,
        onSuccess: Function1<Any?, Unit>,
        onFailure: Function1<Any?, Unit>,
    ) : this(0, phone, callback, mode, onSuccess, onFailure, repo, activity)

    /**
     * Kind 1 slots: the busy flag in stateRef, repo in handler, ride in flag, context in context.
     */
    constructor(
        scope: CoroutineScope,
        stateRef: MutableState<Boolean>,
        repo: RideRepository,
        ride: Ride,
        text: String,
        callback: Function1<Any?, Unit>,
        context: Context,
    ) : this(1, text, callback, scope, stateRef, repo, ride, context)

    /**
     * Kind 2 slots: ctx in text, ride in scope, lifecycleScope in stateRef, fallbackScope in
     * handler, the flag in flag, repo in context.
     */
    constructor(
        callback: Function1<Any?, Unit>,
        ride: Ride,
        lifecycleScope: LifecycleCoroutineScope?,
        fallbackScope: CoroutineScope,
        flag: MutableState<Boolean>,
        repo: RideRepository,
        ctx: Context,
    ) : this(2, ctx, callback, ride, lifecycleScope, fallbackScope, flag, repo)

    /**
     * Kind 3 slots: the CoroutineScope in callback, the payment-method list in scope, user in
     * stateRef, repo in handler, textStyle in flag, shapes in context.
     */
    constructor(
        list: MutableState<List<*>>,
        text: String,
        scope: CoroutineScope,
        user: UserRepository,
        repo: RideRepository,
        textStyle: MutableState<*>,
        shapes: MutableState<*>,
    ) : this(3, text, scope, list, user, repo, textStyle, shapes)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val alreadyRegistered = p1 as Boolean
                val callback = callback as Function1<Throwable, Unit>
                val mode = scope as AuthMode
                // A true argument means the phone is already registered, so the request is logged
                // and the callback gets an AuthResult with PHONE_ALREADY_REGISTERED instead of
                // starting verification.
                if (alreadyRegistered) {
                    Log.w("OTP_PARITY", "otp_request_blocked reason=phone_already_registered flow=${mode.wireValue}")
                    callback.invoke(AuthResult(AuthErrorMessage.PHONE_ALREADY_REGISTERED, null))
                } else {
                    // The slots are put back in the order mode, repo, activity, phone, onSuccess,
                    // onFailure, callback.
                    AuthRepository.startVerification(
                        mode,
                        flag as AuthRepository,
                        context as Activity,
                        text as String,
                        stateRef as Function1<Any?, Unit>,
                        handler as Function1<Any?, Unit>,
                        callback,
                    )
                }
                Unit
            }
            1 -> {
                val isOffer = p1 as Double
                // Nothing is launched while the flag is true, so invoking again during a pending
                // request returns Unit with no new launch. RequestRideAction receives the same
                // flag.
                if (!(stateRef as MutableState<Boolean>).value) {
                    (scope as CoroutineScope).launch(
                        block = RequestRideAction(
                            stateRef,
                            handler as RideRepository,
                            flag as Ride,
                            isOffer,
                            text as String,
                            callback as Function1<RideResult?, Unit>,
                            context as Context,
                        ),
                    )
                }
                Unit
            }
            2 -> {
                val payload = p1 as String
                (flag as MutableState<Boolean>).value = false
                // The flag is cleared before either path runs. With a callback, only the reason
                // string is handed over.
                val callback = callback as Function1<String, Unit>?
                if (callback != null) {
                    callback.invoke(payload)
                } else {
                    // With no callback, the active ride is first replaced by a cancelled copy
                    // stamped with the current time, passenger as source and the reason.
                    // CancelRideEffect then gets the original, uncopied ride and runs on
                    // lifecycleScope, or on fallbackScope when that is null.
                    RideFlowCoordinator.updateActiveRide(
                        (scope as Ride).copy(
                            status = RideStatus.cancelled,
                            cancelledAt = Date(),
                            cancelledBy = CancellationSource.passenger,
                            cancellationReason = payload,
                        ),
                    )
                    (if (stateRef != null) stateRef as CoroutineScope else (handler as CoroutineScope)).launch(
                        block = CancelRideEffect(
                            context as RideRepository,
                            scope as Ride,
                            payload,
                            text as Context,
                        ),
                    )
                }
                Unit
            }
            else -> {
                val lazyListScope = p1 as LazyListScope
                val list = scope as State<List<PaymentMethod>>
                // The list state is read once, and the rows, the row lambda and the key helpers
                // all use this one snapshot.
                val value = list.value
                val keySelector = UiActions(17)
                // Each row is rendered by PaymentMethodItemLambda inside a composable lambda.
                val itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    PaymentMethodItemLambda(
                        value,
                        text as String,
                        callback as CoroutineScope,
                        stateRef as UserRepository,
                        handler as RideRepository,
                        list,
                        flag as MutableState<*>,
                        context as MutableState<*>,
                        1,
                    ),
                ).let { itemsContent(it) }
                // Adds one row per payment method and then one trailing item, so three methods
                // give four list entries. ContentType and ListIndexLambda fill the key and
                // content-type places of items.
                lazyListScope.items(
                    value.size,
                    ContentType(23, keySelector, value),
                    ListIndexLambda(16, value),
                    itemContent,
                )
                lazyListScope.item(content = PaymentComposables.trailingItem)
                Unit
            }
        }
    }
}
