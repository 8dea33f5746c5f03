/*
 * Packs many unrelated callbacks into one function object: three untyped slots (first, callback,
 * second) plus an integer kind are stored, and invoke casts both its argument and the slots to the
 * types that kind expects. The kinds cover auth failure logging, video surface setup, WebView
 * factories, lazy list and grid content, location lookup, dial-code selection and launching
 * repository calls in a coroutine. The creator must fill the slots with the types the chosen kind
 * casts to, or invoke throws ClassCastException. Every kind returns Unit except the factories: 2,
 * 8 and 15 return a view and 10 returns a DisposeHandle.
 */
package app.ride

import E7.e_2
import G7.B_2
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.TextureView
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.effects.DisposeHandle
import app.lazy.IndexKeyLambda
import app.lazytypes.ContentTypeLambda
import app.location.LocationTimeoutRunnable
import app.passenger.ui2.AuthStateUpdater
import app.passenger.ui2.CallbackUrlInterceptor
import app.passenger.ui2.CancelRideLambda
import app.passenger.ui2.CountryDialCode
import app.passenger.ui2.IndexedItemContent
import app.passenger.ui2.ItemKeyLambda
import app.passenger.ui2.KeySelectorLambda
import app.passenger.ui2.ListIndexLambda
import app.passenger.ui2.ListItemLambda
import app.passenger.ui2.ListItemRenderer
import app.passenger.ui2.ListSectionHeaders
import app.passenger.ui2.MapHolderCallback
import app.passenger.ui2.PaymentWebViewClient
import app.passenger.ui2.ShipmentActionRenderer
import app.passenger.ui2.ShipmentSectionRenderer
import app.passenger.ui2.SubmitInputLambda
import app.passenger.ui2.item
import app.passenger.ui2.items
import app.ride2.GeoUtils
import app.ride2.LocationResultCallback
import app.state.StateReader
import app.theme.AppColors
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.ShipmentStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.maplibre.android.maps.MapView

/**
 * Shared callback object; [kind] selects which of the UI, auth or location actions runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val callback: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Same fields in a different argument order, but callback must be a function here, so kinds
     * that keep a MutableState in callback, such as 1, 5 and 10, have to use the primary
     * constructor.
     */
    constructor(kind: Int, first: Any?, second: Any?, callback: Function1<*, *>) :
        this(first, callback, second, kind)

    /**
     * The expected type of p0 also depends on kind: for example Exception for 0, Context for 2 and
     * 15, LazyListScope for 6 and 12 to 14, and a nullable Location for the fallback branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val e = p0 as Exception
                Log.e("AuthRepository", "checkPhoneExists failed: " + e.message, e)
                Log.e(
                    "OTP_PARITY",
                    "otp_request_check_phone_failed flow=" + (first as OtpFlow).flowName() + " message=" + e.message
                )
                // The caller's callback receives the error after mapLookupError has translated it,
                // never the raw exception; first is used only to build the log line.
                val mapped = (second as AuthRepository).mapLookupError(e)
                (callback as (Exception) -> Unit).invoke(mapped)
                return Unit
            }
            1 -> {
                val view = p0 as TextureView
                val player = first as ExoPlayer
                // The player is attached to the surface before the view is sized from the pair
                // held in callback, whose two values must be numbers.
                player.setVideoTextureView(view)
                val videoSize = (callback as MutableState<Pair<*, *>>).value
                e_2.d(view, (videoSize.first as Number).toInt(), (videoSize.second as Number).toInt())
                // This reads the lifecycle only once, at the moment of the call: a view created
                // while the owner is merely CREATED leaves the player paused.
                player.playWhenReady =
                    (second as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                return Unit
            }
            2 -> {
                val context = p0 as Context
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                // The client is installed before loadUrl, so the first navigation to the URL in
                // first already goes through the interceptor built from second and callback.
                view.webViewClient = CallbackUrlInterceptor(second as String, callback as (Any?) -> Any?)
                view.loadUrl(first as String)
                return view
            }
            3 -> {
                val scope = p0 as LazyGridScope
                val items = first as List<*>
                val key = IndexKeyLambda(11, B_2(16), items)
                val contentType = ListIndexLambda(7, items)
                // Each cell renders one element of first, using second as a Context and callback
                // as the per-item action.
                val content = ListItemRenderer(items, second as Context, callback as (Any?) -> Any?, 0)
                // span = null uses the grid's default span
                scope.items(items.size, key, null, contentType, composableLambdaInstance(699646206, true, content))
                return Unit
            }
            4 -> {
                val onResult = p0 as (LatLng?) -> Unit
                // The boolean held in second is read on every invoke, so each request uses the
                // current value of that state.
                val highAccuracy = StateReader.readBoolean(second as MutableState<*>)
                GeoUtils.requestCurrentLocation(
                    first as Context,
                    callback as FusedLocationProviderClient,
                    highAccuracy,
                    onResult
                )
                return Unit
            }
            5 -> {
                val code = p0 as CountryDialCode
                val dialCode = code.dialCode
                (callback as MutableState<String>).value = dialCode
                (first as SharedPreferences).edit().putString("AppCountryDialCode", dialCode).apply()
                (second as MutableState<Boolean>).value = false
                return Unit
            }
            6 -> {
                val scope = p0 as LazyListScope
                val firstList = first as ArrayList<*>
                val onItemClick = callback as (Any?) -> Any?
                if (!firstList.isEmpty()) {
                    scope.item(content = ListSectionHeaders.firstHeader)
                    scope.items(
                        firstList.size,
                        IndexKeyLambda(14, B_2(25), firstList),
                        ContentTypeLambda(3, firstList),
                        composableLambdaInstance(-632812321, true, ListItemLambda(firstList, onItemClick, 0))
                    )
                }
                val secondList = second as ArrayList<*>
                if (!secondList.isEmpty()) {
                    scope.item(content = ListSectionHeaders.secondHeader)
                    scope.items(
                        secondList.size,
                        IndexKeyLambda(15, B_2(26), secondList),
                        ContentTypeLambda(4, secondList),
                        composableLambdaInstance(-632812321, true, ListItemLambda(secondList, onItemClick, 1))
                    )
                }
                return Unit
            }
            7 -> {
                val reason = p0 as String
                val block = CancelRideLambda(callback as RideRepository, second as String, reason, null)
                (first as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            8 -> {
                val mapView = first as MapView
                // The view starts fully transparent with the theme's map background colour; this
                // branch never makes it visible again.
                mapView.alpha = 0.0f
                mapView.setBackgroundColor((callback as AppColors).mapBackground.toArgb())
                mapView.getMapAsync(MapHolderCallback(mapView, second as MutableState<*>))
                return mapView
            }
            9 -> {
                (first as FocusManager).clearFocus(true)
                (callback as SoftwareKeyboardController?)?.hide()
                (second as MutableState<Boolean>).value = true
                return Unit
            }
            10 -> {
                val listener = AuthStateUpdater(first as Context, callback as MutableState<*>, second as MutableState<*>)
                val auth = FirebaseAuth.getInstance()
                // The listener is registered on the default FirebaseAuth instance, and the
                // returned handle wraps that same listener together with the two state objects it
                // was built with.
                auth.addAuthStateListener(listener)
                return DisposeHandle(listener, 7)
            }
            11 -> {
                val text = p0 as String?
                val block = SubmitInputLambda(callback as TripRepository, second as String, text, null)
                (first as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            12 -> {
                val scope = p0 as LazyListScope
                // Item keys come from callback, applied through KeySelectorLambda, and each row is
                // drawn by the composable lambda held in second.
                val keySelector = KeySelectorLambda(7, callback as (Any?) -> Any?)
                val items = first as List<*>
                val content = IndexedItemContent(2, items, second as ComposableLambda)
                scope.items(
                    items.size,
                    IndexKeyLambda(25, keySelector, items),
                    ListIndexLambda(18, items),
                    composableLambdaInstance(-632812321, true, content)
                )
                return Unit
            }
            13 -> {
                val scope = p0 as LazyListScope
                val items = first as List<*>
                // Each row is rendered with both callback and second, and the keys come from a
                // fixed ItemKeyLambda instead of a caller-supplied selector.
                val content = ListItemRenderer(items, callback as (Any?) -> Any?, second as (Any?) -> Any?)
                scope.items(
                    items.size,
                    IndexKeyLambda(27, ItemKeyLambda(24), items),
                    ListIndexLambda(20, items),
                    composableLambdaInstance(-632812321, true, content)
                )
                return Unit
            }
            14 -> {
                val scope = p0 as LazyListScope
                val shipment = first as Shipment
                // Seven fixed section items are always emitted, in this order, before any action
                // item.
                scope.item(content = composableLambdaInstance(2007592416, true, ShipmentSectionRenderer(shipment, 0)))
                scope.item(content = composableLambdaInstance(-739211241, true, ShipmentSectionRenderer(shipment, 1)))
                scope.item(content = composableLambdaInstance(1404272920, true, ShipmentSectionRenderer(shipment, 3)))
                scope.item(content = composableLambdaInstance(-747210215, true, ShipmentSectionRenderer(shipment, 4)))
                scope.item(content = composableLambdaInstance(1396273946, true, ShipmentSectionRenderer(shipment, 5)))
                scope.item(content = composableLambdaInstance(-755209189, true, ShipmentSectionRenderer(shipment, 6)))
                scope.item(content = composableLambdaInstance(1388274972, true, ShipmentSectionRenderer(shipment, 7)))
                val status = shipment.status
                val closed = ShipmentStatus.closed
                // The two conditions are exact complements, so exactly one action item follows.
                // Example: an open shipment gets actions wired to callback, while a closed or
                // cancelled one gets actions wired to second, for eight items in total either way.
                if (status != closed && shipment.status != ShipmentStatus.cancelled) {
                    val actions = ShipmentActionRenderer(callback as (Any?) -> Any?, shipment, 0)
                    scope.item(content = composableLambdaInstance(409908795, true, actions))
                }
                if (shipment.status == closed || shipment.status == ShipmentStatus.cancelled) {
                    val actions = ShipmentActionRenderer(second as (Any?) -> Any?, shipment, 1)
                    scope.item(content = composableLambdaInstance(1485120946, true, actions))
                }
                return Unit
            }
            15 -> {
                val context = p0 as Context
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                // Unlike kind 2, scripts may open windows without a user gesture. The client
                // receives both callbacks, the view itself and the context.
                view.settings.javaScriptCanOpenWindowsAutomatically = true
                view.settings.domStorageEnabled = true
                view.webViewClient = PaymentWebViewClient(
                    callback as (Any?, Any?, Any?) -> Any?,
                    second as (Any?, Any?) -> Any?,
                    view,
                    context
                )
                view.loadUrl(first as String)
                return view
            }
            else -> {
                // Every kind not matched above lands here, including negative ones. p0 is a
                // possibly null cached location: a non-null value is delivered at once through
                // GeoUtils, with no new request.
                val location = p0 as Location?
                val context = first as Context
                val onResult = callback as (LatLng?) -> Unit
                if (location != null) {
                    GeoUtils.deliverLocation(context, onResult, LatLng(location.latitude, location.longitude))
                } else {
                    // No cached fix: request a single update, high accuracy only with fine location permission
                    val priority =
                        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0)
                            // 100 and 102 are the fused provider's high-accuracy and
                            // balanced-power priorities, and a result of 0 from
                            // checkSelfPermission means the permission is granted.
                            100 else 102
                    // Asks for a single update (maxUpdates 1) at a 1500 ms interval, accepting
                    // updates 750 ms apart, with the request expiring after 7000 ms.
                    val request = LocationRequest.Builder(priority, 1500L)
                        .setMinUpdateIntervalMillis(750L)
                        .setWaitForAccurateLocation(false)
                        .setDurationMillis(7000L)
                        .setMaxUpdates(1)
                        .build()
                    val handler = Handler(Looper.getMainLooper())
                    // The same BooleanRef and main-thread handler go to the location callback, and
                    // the BooleanRef also goes to the timeout runnable, so both share one flag.
                    val handled = Ref.BooleanRef()
                    val client = second as FusedLocationProviderClient
                    val locationCallback = LocationResultCallback(client, handled, handler, context, onResult)
                    try {
                        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                        // The timeout is posted after the request succeeds and uses the same 7000
                        // ms as the request duration; if requestLocationUpdates throws, no timeout
                        // is scheduled.
                        handler.postDelayed(
                            LocationTimeoutRunnable(client, locationCallback, handled, onResult, context),
                            7000L
                        )
                    } catch (e: SecurityException) {
                        // A missing location permission makes requestLocationUpdates throw
                        // SecurityException, and that failure is reported through GeoUtils.
                        GeoUtils.handleLocationFailure(client, onResult, context)
                    }
                }
                return Unit
            }
        }
    }
}
