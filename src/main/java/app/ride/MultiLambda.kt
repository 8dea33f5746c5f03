/*
 * Implements several unrelated one-argument callbacks for the ride screens. A case number fixed at
 * construction picks the callback, and up to four captured values are stored untyped and cast back
 * inside each case. The callbacks cover an OTP request response, a payment deep link, lazy-list
 * and navigation builders, a speech-recognition result, tier and payment-method choices, a
 * shared-preference listener and ride cancellation. Each constructor pins a case and maps its
 * arguments onto the capture fields, so a capture's meaning depends entirely on the case. Every
 * case returns Unit except the preference case, which returns a disposable.
 */
package app.ride

import payment2.ContentType

import app.passenger.ui2.PreferenceWatcher
import app.passenger.ui2.ListItemRenderer
import app.passenger.ui2.CancelRideCoroutine
import app.passenger.ui2.RideDetailsItem
import app.passenger.ui2.RetryLoopSuspendLambda
import app.passenger.ui2.ComposeLambda
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.LazyListItemLambda
import app.passenger.ui2.NavComposable
import app.passenger.ui2.TabComposable
import app.passenger.ui2.AioComposable
import app.passenger.ui2.ScreenContentLambda6
import app.passenger.ui2.ListIndexLambda
import app.passenger.ui2.RideComposables3
import app.valvovik.payment.ValvovikPaymentManager
import app.valvovik.payment.PaymentState
import app.data.TaskResult
import app.effects.PreferenceListenerDisposable
import app.lambdas.IndexFilter
import app.lambdas.IndexKeyProvider
import app.ridelayout.MapUtils
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.util.Date
import java.util.Locale

// Several small callbacks sharing one class; caseIndex selects which one runs.
class MultiLambda : (Any?) -> Any? {
            /**
             * Used for case 2. The first parameter fills secondCapture and the third fills
             * firstCapture, so argument order does not follow field order.
             */
            constructor(secondCapture: MutableState<*>, thirdCapture: MutableState<*>, firstCapture: Function0<*>, fourthCapture: Function1<*, *>) {
                this.caseIndex = 2
                this.firstCapture = firstCapture
                this.secondCapture = secondCapture
                this.thirdCapture = thirdCapture
                this.fourthCapture = fourthCapture
            }

            /**
             * General form where the caller passes the case number directly; the third argument
             * lands in fourthCapture and the fourth in thirdCapture.
             */
            constructor(firstCapture: Any?, secondCapture: Any?, fourthCapture: Any?, thirdCapture: Any?, caseIndex: Int) {
                this.caseIndex = caseIndex
                this.firstCapture = firstCapture
                this.secondCapture = secondCapture
                this.fourthCapture = fourthCapture
                this.thirdCapture = thirdCapture
            }

            /**
             * Sets case 10, which no branch names, so invoke runs the final else branch that
             * resolves a payment method from the list in firstCapture.
             */
            constructor(fourthCapture: Function1<*, *>, firstCapture: List<*>, secondCapture: String?, thirdCapture: String?) {
                this.caseIndex = 10
                this.fourthCapture = fourthCapture
                this.firstCapture = firstCapture
                this.secondCapture = secondCapture
                this.thirdCapture = thirdCapture
            }

            /**
             * Used for case 6, the navigation graph builder, with the nav controller in
             * firstCapture.
             */
            constructor(fourthCapture: Function1<*, *>, firstCapture: androidx.navigation.NavHostController, thirdCapture: Function1<*, *>, secondCapture: Function0<*>) {
                this.caseIndex = 6
                this.fourthCapture = fourthCapture
                this.firstCapture = firstCapture
                this.thirdCapture = thirdCapture
                this.secondCapture = secondCapture
            }

            /**
             * Casts p0 and the captures to the types the selected case expects, and a mismatch
             * raises ClassCastException. Any caseIndex outside 0 to 9 falls through to the
             * payment-type branch.
             */
            public override fun invoke(p0: Any?): Any? {
                when(caseIndex) {
                    0 -> {
                        val it = p0 as TaskResult
                        // A non-map value or a missing or non-string otpSessionId all end in the
                        // invalid-response path below.
                        val payload = it.value as? Map<*, *>
                        val otpSessionId = payload?.get("otpSessionId") as? String
                        if (otpSessionId.isNullOrBlank()) {
                            // A blank or absent session id reports a PaymentResult with
                            // INVALID_OTP_RESPONSE through fourthCapture, and nothing is forwarded
                            // to thirdCapture.
                            Log.e("OTP_PARITY", "otp_request_invalid_response provider=" + (firstCapture as GeocodeCallback).provider() + " flow=" + (secondCapture as PaymentCreationException).flow())
                            (fourthCapture as (Any?) -> Any?).invoke(PaymentResult(PaymentStatus.INVALID_OTP_RESPONSE, null))
                        } else {
                            // Only the first eight characters reach the log, so a session id like
                            // abcdef123456 appears as abcdef12; the full id still goes to
                            // thirdCapture.
                            val sessionPreview = otpSessionId.take(8)
                            Log.i("OTP_PARITY", "otp_request_code_sent provider=" + (firstCapture as GeocodeCallback).provider() + " flow=" + (secondCapture as PaymentCreationException).flow() + " session=" + sessionPreview)
                            (thirdCapture as (Any?) -> Any?).invoke(otpSessionId)
                        }
                        return Unit
                    }
                    1 -> {
                        // Payment deep-link callback; handled only once.
                        val uri = p0 as Uri
                        // The shared flag makes this callback one-shot. It is set before any
                        // parsing, so a second delivery returns at once, even if the first had an
                        // unexpected host.
                        val handled = fourthCapture as MutableState<Boolean>
                        if (handled.value) return Unit
                        handled.value = true
                        val manager: ValvovikPaymentManager = firstCapture as ValvovikPaymentManager
                        val host = uri.getHost()
                        // The host comparison ignores case. For any other host the payment fields
                        // are left untouched, yet the flag reset and retry launch below still
                        // happen.
                        if (host != null && host.equals("valvovik-callback", ignoreCase = true)) {
                            val id = uri.getQueryParameter("payment_id")
                            // A missing or blank payment_id keeps whatever id the manager already
                            // holds.
                            if (id != null && !id.isBlank()) manager.paymentId = id
                            val statusParam = uri.getQueryParameter("status")
                            // The status is lowercased with a fixed locale, so Paid becomes paid
                            // and maps to SUCCESS; an absent or unrecognised status maps to
                            // PENDING.
                            val statusString = statusParam?.lowercase(Locale.ROOT) ?: ""
                            val state = when(statusString) {
                                "success", "completed", "paid", "succeeded" -> PaymentState.SUCCESS
                                "failed", "declined", "expired" -> PaymentState.FAILED
                                "revoked", "canceled", "cancelled" -> PaymentState.CANCELLED
                                else -> PaymentState.PENDING
                            }
                            manager.statusState.i(state)
                            val statusValue = manager.paymentId
                            Log.d("ValvovikManager", "callback paymentId=" + (statusValue ?: "-") + " status=" + statusString)
                        }
                        (thirdCapture as MutableState<Boolean>).value = false
                        (secondCapture as CoroutineScope).launch(block = RetryLoopSuspendLambda(manager, null) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                    2 -> {
                        val it = p0 as LazyListScope
                        // A header item is always emitted first; what follows depends on whether
                        // the ride list held in thirdCapture is empty.
                        it.item(content = itemContent(composableLambdaInstance(-1304442313, true, ComposeLambda(1, firstCapture, secondCapture))))
                        // An empty list shows a single fixed placeholder item. Otherwise one item
                        // per ride is added, with the rides list passed to the content-type, key
                        // and row builders.
                        if (((thirdCapture as MutableState<*>).value as List<*>).isEmpty()) it.item(content = itemContent(RideComposables3.lambda)) else {
                            val rides = (thirdCapture as MutableState<*>).value as List<*>
                            it.items(rides.size, ContentType(10, IndexFilter(15), rides), ListIndexLambda(6, rides), itemsContent(composableLambdaInstance(-632812321, true, ListItemRenderer(1, rides, fourthCapture))))
                        }
                        return Unit
                    }
                    3 -> {
                        val data = p0 as ActivityResult
                        val listening = firstCapture as MutableState<Boolean>
                        // The listening flag is cleared before the result is inspected, so it
                        // resets on every outcome.
                        listening.value = false
                        val transcript = secondCapture as MutableState<String>
                        // -1 is Activity.RESULT_OK; a cancelled or failed recognition only clears
                        // the transcript.
                        if (data.resultCode == -1) {
                            val results = data.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                            // Only the first recognised phrase is used; a null list or a null
                            // entry counts as an empty string.
                            var text = if (results != null) results.firstOrNull() as String? else null
                            if (text == null) text = ""
                            if (!text.isBlank()) {
                                transcript.value = text
                                (fourthCapture as MutableState<String>).value = text
                                // A non-blank phrase is copied to both text states, then the flag
                                // in thirdCapture is set through MapUtils.updateState. A blank
                                // phrase only clears the transcript.
                                MapUtils.updateState(thirdCapture as MutableState<Boolean>, true)
                            }
                            else transcript.value = ""
                        }
                        else transcript.value = ""
                        return Unit
                    }
                    4 -> {
                        val it = p0 as LazyListScope
                        val rides = firstCapture as List<*>
                        // Adds one lazy item per ride, giving the row renderer the remaining
                        // captures alongside the list.
                        it.items(rides.size, ContentType(16, IndexKeyProvider(8), rides), ListIndexLambda(10, rides), itemsContent(composableLambdaInstance(-1091073711, true, LazyListItemLambda(rides, secondCapture, fourthCapture, rides, thirdCapture, 1))))
                        return Unit
                    }
                    5 -> {
                        val tierName = p0 as String
                        // Choosing the tier equal to firstCapture sets the flag in secondCapture
                        // and clears the stored name. Any other tier, say Comfort against Economy,
                        // clears the flag and stores Comfort. thirdCapture is set false in both
                        // cases.
                        val matches = tierName == firstCapture as String?
                        if (matches) {
                            (secondCapture as MutableState<Boolean>).value = true
                            (fourthCapture as MutableState<String>).value = ""
                        } else {
                            (secondCapture as MutableState<Boolean>).value = false
                            (fourthCapture as MutableState<String>).value = tierName
                        }
                        (thirdCapture as MutableState<Boolean>).value = false
                        return Unit
                    }
                    6 -> {
                        val builder = p0 as NavGraphBuilder
                        // Home and intercity share NavComposable with variants 0 and 1, and
                        // history and wallet share TabComposable. Profile receives the captures in
                        // a different order.
                        builder.composable("home", content = destinationContent(composableLambdaInstance(1165076396, true, NavComposable(fourthCapture, firstCapture, thirdCapture, 0))))
                        builder.composable("intercity", content = destinationContent(composableLambdaInstance(-1502384747, true, NavComposable(fourthCapture, firstCapture, thirdCapture, 1))))
                        builder.composable("history", content = destinationContent(composableLambdaInstance(-1578223308, true, TabComposable(0, thirdCapture))))
                        builder.composable("wallet", content = destinationContent(composableLambdaInstance(-1654061869, true, TabComposable(1, thirdCapture))))
                        builder.composable("profile", content = destinationContent(composableLambdaInstance(-1729900430, true, NavComposable(thirdCapture, secondCapture, firstCapture))))
                        builder.composable("aio", content = destinationContent(composableLambdaInstance(-1805738991, true, AioComposable(thirdCapture, firstCapture))))
                        return Unit
                    }
                    7 -> {
                        val listener = PreferenceWatcher(secondCapture as Context, fourthCapture as MutableState<Boolean>, thirdCapture as MutableState<Boolean>)
                        val preferences = firstCapture as SharedPreferences
                        preferences.registerOnSharedPreferenceChangeListener(listener)
                        // Returns a PreferenceListenerDisposable built from the same preferences
                        // and listener; this is the only case that returns something other than
                        // Unit.
                        return PreferenceListenerDisposable(12, preferences, listener)
                    }
                    8 -> {
                        val reasonCode = p0 as String
                        val ride = firstCapture as Ride
                        // The active ride is marked cancelled locally first, with the current
                        // time, the reason code and the passenger as source, before the
                        // cancellation coroutine is launched.
                        RideFlowCoordinator.updateActiveRide(ride.copy(status = RideStatus.cancelled, cancelledAt = Date(), cancellationReason = reasonCode, cancelledBy = CancellationSource.passenger))
                        // Prefers the lifecycle scope in secondCapture and falls back to the scope
                        // in fourthCapture when that is null.
                        val scope: CoroutineScope = (secondCapture as androidx.lifecycle.LifecycleCoroutineScope?) ?: fourthCapture as CoroutineScope
                        scope.launch(block = CancelRideCoroutine(ride, reasonCode, thirdCapture as Context, null) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                    9 -> {
                        val it = p0 as LazyListScope
                        // Emits seven items in fixed order: six RideDetailsItem sections, numbered
                        // 0 to 5, for the value in firstCapture, with the ScreenContentLambda6
                        // item inserted third.
                        it.item(content = composableLambdaInstance(689033337, true, RideDetailsItem(firstCapture, 0)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-113244830, true, RideDetailsItem(firstCapture, 1)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-458160575, true, ScreenContentLambda6(secondCapture, fourthCapture as String?, thirdCapture as Context?, 10)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-803076320, true, RideDetailsItem(firstCapture, 2)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-1147992065, true, RideDetailsItem(firstCapture, 3)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-1492907810, true, RideDetailsItem(firstCapture, 4)) as @Composable LazyItemScope.() -> Unit)
                        it.item(content = composableLambdaInstance(-1837823555, true, RideDetailsItem(firstCapture, 5)) as @Composable LazyItemScope.() -> Unit)
                        return Unit
                    }
                    else -> {
                        val type = p0 as PaymentType
                        val methods = firstCapture as List<*>
                        // Wallet picks the first wallet method in the list or builds one named by
                        // secondCapture. Every other type is treated as cash, picking the first
                        // cash method or building one named by thirdCapture. With an empty list
                        // and type wallet, a new wallet method is always built.
                        val paymentMethod = if (type == PaymentType.wallet) methods.firstOrNull { (it as PaymentMethod).type == PaymentType.wallet } as PaymentMethod? ?: PaymentMethod(type = PaymentType.wallet, name = secondCapture as String) else methods.firstOrNull { (it as PaymentMethod).type == PaymentType.cash } as PaymentMethod? ?: PaymentMethod(type = PaymentType.cash, name = thirdCapture as String)
                        (fourthCapture as (Any?) -> Any?).invoke(paymentMethod)
                        return Unit
                    }
                }
            }

            /**
             * Fixed by the constructor and never changed, so each instance always runs the same
             * branch.
             */
            val caseIndex: kotlin.Int
            val firstCapture: Any?
            val secondCapture: Any?
            val thirdCapture: Any?
            val fourthCapture: Any?
        }
