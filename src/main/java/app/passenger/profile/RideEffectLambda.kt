/*
 * Serves as a one-argument function whose role is chosen by kind, with six untyped slots (state,
 * extra, payload, context, handle, source) that each kind reads differently. Kinds 0, 1 and 5
 * register a player listener and observer, location updates, or a ride lifecycle observer. They
 * return the object built for that registration, or an EmptyDisposable when nothing was
 * registered. Kind 2 handles a map position, kind 3 and any kind outside 0–5 emit lazy list items,
 * and kind 4 launches a phone-credential sign-in. The constructors only place arguments into
 * slots, and invoke casts them back, so a slot of the wrong type fails with ClassCastException at
 * invoke.
 */
package app.passenger.profile

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.auth.PhoneAuthCredential
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import androidx.core.content.ContextCompat
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.ride.AuthRepository
import app.ride.RideRepository
import data.SessionRepository
import layout.DisposeAction
import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.location.FusedLocationProviderClient
import material.ItemKeyLambda
import material.MessageHost
import platform.PlatformController
import com.google.android.gms.location.Priority
import screens.ColumnContentType
import screens.ColumnItemContent
import screens.ColumnItemKey
import screens.CredentialSignIn
import screens.EmptyDisposable
import screens.ListSections
import screens.RideLifecycleObserver
import screens.RideLocationCallback
import screens.RowItemContent
import screens.RowItemKey
import session.SessionMonitor
import uitree.RowContentType
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class RideEffectLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val extra: Any?,
    @JvmField val payload: Any?,
    @JvmField val context: Any?,
    @JvmField val handle: Any?,
    @JvmField val source: Any?,
) : Function1<Any?, Any?> {

    /**
     * The caller picks the kind. This constructor and the payload-first one fill the same slots
     * and differ only in argument order.
     */
    constructor(
        state: MutableState,
        extra: MutableState,
        payload: Any?,
        context: Any?,
        handle: Any?,
        source: Any?,
        kind: Int,
    ) : this(kind, state, extra, payload, context, handle, source)

    /**
     * Fixes kind 1: locationState goes to state, rides to extra, ride to payload, context to
     * context, locationClient to handle and scope to source.
     */
    constructor(
        ride: Ride,
        context: Context,
        locationClient: FusedLocationProviderClient,
        locationState: MutableState,
        scope: CoroutineScope,
        rides: RideRepository,
    ) : this(1, locationState, rides, ride, context, locationClient, scope)

    constructor(
        payload: Any?,
        context: Any?,
        handle: Any?,
        source: Any?,
        state: MutableState,
        extra: MutableState,
        kind: Int,
    ) : this(kind, state, extra, payload, context, handle, source)

    /**
     * Fixes kind 5: rides goes to state, sessions to extra, scope to payload, owner to context,
     * key to handle and monitor to source.
     */
    constructor(
        key: String?,
        owner: LifecycleOwner,
        scope: CoroutineScope,
        monitor: SessionMonitor,
        rides: RideRepository,
        sessions: SessionRepository,
    ) : this(5, rides, sessions, scope, owner, key, monitor)

    /**
     * Fixes kind 3: first goes to state, second to extra, entries to payload, scope to context,
     * context to handle and third to source.
     */
    constructor(
        entries: ArrayList<*>,
        scope: CoroutineScope,
        context: Context,
        first: MutableState,
        second: MutableState,
        third: MutableState,
    ) : this(3, first, second, entries, scope, context, third)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val failed = state as MutableState
                val videoSize = extra as MutableState
                val tag = handle as String?
                val ad = source as Ad?
                val listener = VideoStateListener(tag, ad, failed, videoSize)
                val player = payload as ExoPlayer
                // A kind 0 handler makes the player follow the owner's lifecycle: play on start or
                // resume, pause on pause or stop, release on destroy.
                val observer = LifecycleEventHandler(player, 0)
                player.addListener(listener)
                val owner = context as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The owner, observer, player and listener that were just registered are all
                // handed to the returned ExoPlayerReleaser.
                return ExoPlayerReleaser(owner, observer, player, listener)
            }
            1 -> {
                val ride = payload as Ride
                val status = ride.status
                val inProgress = RideStatus.inProgress
                val locationState = state as MutableState
                // Any status other than inProgress clears the shown location and requests no
                // updates.
                if (status != inProgress) {
                    locationState.setValue(null)
                    return EmptyDisposable(0)
                } else {
                    val appContext = context as Context
                    // A result of 0 means granted, so either fine or coarse permission is enough;
                    // only when both are denied is the location cleared and nothing requested.
                    val result = if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") !=
                        0 &&
                        ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION") != 0
                    ) {
                        locationState.setValue(null)
                        EmptyDisposable(1)
                    } else {
                        // The LongRef starts at 0 and is shared with the callback, which can
                        // change it across updates.
                        val lastUpdate = Ref.LongRef()
                        val scope = source as CoroutineScope
                        val rides = extra as RideRepository
                        val callback = RideLocationCallback(lastUpdate, scope, locationState, rides, ride)
                        // Priority 100 is high accuracy; the builder validates it.
                        // High-accuracy updates every 2 s, at most once per second.
                        val minInterval = Math.min(1000L, 2000L)
                        // This works out to 2000 ms, the same as the 2000 ms interval; the minimum
                        // interval works out to 1000 ms.
                        val maxDelay = Math.max(0L, 2000L)
                        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
                            .setMinUpdateIntervalMillis(minInterval).setMaxUpdateDelayMillis(maxDelay).build()
                        // Location callbacks are delivered on the main thread's looper.
                        val mainLooper = appContext.mainLooper
                        val client = handle as FusedLocationProviderClient
                        client.requestLocationUpdates(
                            request,
                            callback,
                            mainLooper,
                        )
                        // The returned DisposeAction holds the same client and callback that were
                        // registered.
                        DisposeAction(6, client, callback)
                    }
                    return result
                }
            }
            2 -> {
                val latLng = arg as LatLng?
                val touched = state as MutableState
                // Every call marks the map as touched, even with a null position.
                touched.setValue(true)
                if (latLng != null) {
                    val first = extra as MutableState
                    val second = payload as MutableState
                    val third = context as MutableState
                    val fourth = handle as MutableState
                    // The position is copied into source only while all four other states are
                    // null, so any value already set there blocks it.
                    if (first.getValue() == null && second.getValue() == null && third.getValue() ==
                        null &&
                        fourth.getValue() == null
                    ) {
                        (source as MutableState).setValue(latLng)
                    }
                }
                return Unit
            }
            3 -> {
                val scope = arg as LazyListScope
                val itemKey = RowItemKey(6)
                val entries = payload as ArrayList<*>
                val size = entries.size
                val keyLambda = ItemKeyLambda(19, itemKey, entries)
                val contentType = RowContentType(5, entries)
                val third = source as MutableState
                val coroutineScope = context as CoroutineScope
                val appContext = handle as Context
                val first = state as MutableState
                val second = extra as MutableState
                val content = RowItemContent(entries, coroutineScope, appContext, first, second, third)
                // The count, key lambda and content-type lambda all read the same entries list, so
                // keys and types line up with item indices.
                scope.items(size, keyLambda, contentType, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            4 -> {
                val credential = arg as PhoneAuthCredential
                val first = state as MutableState
                val second = extra as MutableState
                val auth = context as AuthRepository
                val onDone = handle as Function0<*>
                val appContext = source as Context
                val signIn = CredentialSignIn(auth, credential, onDone, appContext, first, second, null)
                (payload as CoroutineScope).launch(block = signIn)
                return Unit
            }
            5 -> {
                val key = handle as String?
                if (key == null) {
                    // With no key, no observer is added.
                    return EmptyDisposable(2)
                } else {
                    val rides = state as RideRepository
                    val sessions = extra as SessionRepository
                    val scope = payload as CoroutineScope
                    val monitor = source as SessionMonitor
                    val observer = RideLifecycleObserver(scope, monitor, rides, key, sessions)
                    val owner = context as LifecycleOwner
                    owner.lifecycle.addObserver(observer)
                    // The returned DisposeAction holds the owner and the observer that was just
                    // added.
                    return DisposeAction(11, owner, observer)
                }
            }
            else -> {
                val scope = arg as LazyListScope
                // The top item is always emitted first.
                scope.item(content = ListSections.top)
                val loading = (state as MutableState).getValue() as Boolean
                val entriesState: State = extra as MutableState
                // The empty section appears only when loading is over and the list is empty. While
                // loading, even an empty list gets the header with zero rows after it.
                if (!loading && (entriesState.getValue() as List<*>).isEmpty()) {
                    scope.item(content = ListSections.empty)
                } else {
                    scope.item(content = ListSections.header)
                    val entries = entriesState.getValue() as List<*>
                    val itemKey = ColumnItemKey(18)
                    val size = entries.size
                    val keyLambda = ItemKeyLambda(24, itemKey, entries)
                    val contentType = ColumnContentType(17, entries)
                    val label = handle as String?
                    val messageHost = source as MessageHost
                    val controller = payload as PlatformController
                    val coroutineScope = context as CoroutineScope
                    scope.items(size, keyLambda, contentType, composableLambdaInstance(
                        -632812321,
                        true,
                        ColumnItemContent(entries, controller, coroutineScope, label, messageHost, 2),
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
                return Unit
            }
        }
    }
}
