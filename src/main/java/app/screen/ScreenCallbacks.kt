/*
 * Packs many unrelated Compose and Android callbacks into one Function1, with type choosing the
 * behaviour and first and second holding the two captured values it needs. The types of first and
 * second are fixed per case. The single argument is whatever the caller supplies, such as a view
 * factory context, a list scope, a draw or graphics layer scope, a focus state, a permission map,
 * navigation options or a domain value. Each case casts first, second and the argument to its own
 * types, so a holder built for one case must only be invoked as that case. The view factory cases
 * return the created view; the rest return Unit.
 */
package app.screen

import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import android.webkit.WebView
import android.widget.MediaController
import android.widget.VideoView
import androidx.media3.exoplayer.ExoPlayer
import booking.BookingState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.PageBlock
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.SavedLocation
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import coroutines.KeyFactory
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import t0.s_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import t0.J_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.lazy.LazyListScope
import app.ride2.GeoUtils
import motion.OffsetState
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController
import picker.FlagSetter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.ride.RideScreenLambda
import screens.FocusScrollTask
import app.passenger.ui2.ListIndexLambda
import app.passenger.ui2.ListItemContent
import app.passenger.ui2.ListItemRenderer
import app.passenger.ui2.NavigationRouteCallback
import app.passenger.ui2.PaymentWebChromeClient
import app.passenger.ui2.PaymentWebViewClient
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import sync.LockOwner
import kotlinx.coroutines.sync.Mutex
import com.google.firebase.functions.HttpsCallableResult
import ui.ItemKeyProvider
import app.passenger.profile.LayoutChangeListener

class ScreenCallbacks(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (type) {
            // The completion error is ignored, so the handler callback is removed whether the work
            // failed or not.
            0 -> {
                val error = p as Throwable?
                val selectAction = first as SelectLocationAction
                val runnable = second as Runnable?
                selectAction.handler.removeCallbacks(runnable)
                return Unit
            }
            1 -> {
                val result = p as HttpsCallableResult
                val data = result.data
                // A missing, non-map or non-boolean "exists" value counts as false, and only the
                // last four characters of the phone number are logged.
                val existsOpt = (data as? Map<*, *>)?.get("exists")
                val exists = (existsOpt as? Boolean) ?: false
                Log.i("OTP_PARITY", "otp_check_phone_success exists=${exists} phone_suffix=${(first as String).takeLast(4)}")
                val callback = second as RideScreenLambda
                callback.invoke(exists)
                return Unit
            }
            2 -> {
                val error = p as Throwable?
                val owner = (second as LockOwner).owner
                val mutex = first as Mutex
                // Releases the lock with the owner that took it; kotlinx Mutex throws if that
                // owner does not hold it.
                mutex.unlock(owner)
                return Unit
            }
            3 -> {
                val ctx: Context = p as Context
                val textureView = TextureView(ctx)
                // setOpaque(false) lets content behind the view show through its transparent
                // areas.
                textureView.setOpaque(false)
                (first as ExoPlayer).setVideoTextureView(textureView)
                val state = second as MutableState<*>
                textureView.addOnLayoutChangeListener(LayoutChangeListener(state, 0))
                return textureView
            }
            4 -> {
                val scope = p as LazyListScope
                val keyFactory = KeyFactory(11)
                val list = first as List<*>
                val size = list.size
                // The item count comes from the list captured in first. Keys, content types and
                // rows are produced by helpers over that same list, and the title string goes to
                // each row renderer.
                val keys = ItemKeyProvider(8, keyFactory, list)
                val contentTypes = ListIndexLambda(4, list)
                val title = second as String
                val renderer = ListItemRenderer(0, list, title)
                scope.items(size, keys, contentTypes, composableLambdaInstance(-632812321, true, renderer) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            5 -> {
                val scope = p as LazyListScope
                val list = first as List<*>
                val size = list.size
                val contentTypes = ListIndexLambda(3, list)
                val state = second as MutableState<*>
                val itemContent = ListItemContent(list, state, 0)
                // A null key factory leaves items keyed by their position.
                scope.items(size, null, contentTypes, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            6 -> {
                val answer = p as String
                val pb = second as PageBlock
                val map = first as SnapshotStateMap<Any?, Any?>
                // Answers are keyed by page block id, so a new answer replaces the previous one
                // for the same block.
                map.put(pb.id, answer)
                return Unit
            }
            7 -> {
                val ctx = p as Context
                val view = VideoView(ctx)
                view.setVideoURI(Uri.parse(first as String))
                // The controller is attached both ways, so it controls this view and anchors
                // itself to it.
                view.setMediaController(second as MediaController)
                (second as MediaController).setAnchorView(view)
                return view
            }
            8 -> {
                val methods = p as List<*>
                // Prefers the method marked default, then the first method, then a cash method
                // named by first; an empty list selects cash.
                val default = methods.firstOrNull { (it as PaymentMethod).isDefault } as PaymentMethod?
                    ?: methods.firstOrNull() as PaymentMethod?
                    ?: PaymentMethod(type = PaymentType.cash, name = first as String)
                (second as MutableState<PaymentMethod?>).value = default
                return Unit
            }
            9 -> {
                val scope = p as DrawScope
                // The size is packed as two float bit patterns: width in the high half, height in the low half
                val cxInt = Float.fromBits((scope.size.packedValue shr 32).toInt()) / 2f
                val cyInt = Float.fromBits((scope.size.packedValue and 4294967295L).toInt()) / 2f
                // The state holds a diameter in dp, which is halved here to a pixel radius. With a
                // 200 by 100 px canvas, density 2 and value 40, the center is (100, 50) and
                // radiusPx is 40. The bar then spans x 60 to 140 from top 48 with height 8, and a
                // 2.5 dp dot of 5 px is drawn on the center.
                val radiusPx = scope.run { ((first as State<*>).value as Number).toFloat().dp.toPx() } / 2f
                val base = s_2.b
                val color = s_2.c(((second as State<*>).value as Number).toFloat(), base)
                val top = cyInt - scope.run { 1.dp.toPx() }
                // Offsets and sizes are packed like the canvas size, with the x or width bits in
                // the high 32 and the y or height bits in the low 32.
                val topLeft = (cxInt - radiusPx).toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL)
                val height = scope.run { 4.dp.toPx() }
                scope.drawRect(
                    Color(color.toULong()),
                    Offset(topLeft),
                    Size((radiusPx * 2f).toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xffffffffL)),
                    1.0f,
                    Fill,
                    null,
                    BlendMode.SrcOver,
                )
                scope.drawCircle(
                    Color(J_2.d(4289638066L).toULong()),
                    scope.run { 2.5f.dp.toPx() },
                    Offset(cxInt.toRawBits().toLong() shl 32 or (cyInt.toRawBits().toLong() and 0xffffffffL)),
                )
                return Unit
            }
            10 -> {
                val status = p as FocusState
                // Only gaining focus launches the scroll into view; losing focus does nothing.
                if (status.isFocused) {
                    val task = FocusScrollTask(second as BringIntoViewRequester, null)
                    (first as CoroutineScope).launch(block = task)
                }
                return Unit
            }
            11 -> {
                // A null URI leaves both the state and the setter untouched.
                val uri = p as Uri?
                if (uri != null) {
                    (second as MutableState<Uri?>).value = uri
                    (first as FlagSetter).set(0)
                }
                return Unit
            }
            12 -> {
                val key = p as String
                val isProfileMain = key == "main/" + "profile"
                val openProfile = first as Function1<String, Unit>
                // Profile keys always send "profile" to the callback. Known tab keys, with or
                // without the "main/" prefix, navigate by bare name, so "main/wallet" navigates to
                // "wallet". Any other key goes to the callback unchanged.
                if (isProfileMain || key == "profile") {
                    openProfile.invoke("profile")
                } else {
                    val tab = when (key) {
                        "main/" + "home" -> "home"
                        "main/" + "history" -> "history"
                        "main/" + "wallet" -> "wallet"
                        "main/" + "aio" -> "aio"
                        "main/" + "intercity" -> "intercity"
                        "home", "history", "wallet", "aio", "intercity" -> key
                        else -> null
                    }
                    if (tab != null) {
                        val host = second as NavHostController
                        host.navigate(tab, NavigationRouteCallback(host, 2))
                    } else {
                        openProfile.invoke(key)
                    }
                }
                return Unit
            }
            13 -> {
                val event = p as KeyboardActionScope?
                val scroller = first as FocusManager
                // Focus is cleared with force, so it drops even if the focused element would hold
                // it. The keyboard is then hidden when a controller exists.
                scroller.clearFocus(true)
                val keyboard = second as SoftwareKeyboardController?
                if (keyboard != null) {
                    keyboard.hide()
                }
                return Unit
            }
            14 -> {
                val permissions = p as Map<*, *>
                // Either fine or coarse location counts as granted. The completion flag is written
                // with apply, which stores asynchronously, and the state is set at once. Denial
                // changes nothing.
                val granted = permissions["android.permission.ACCESS_FINE_LOCATION"] == true ||
                    permissions["android.permission.ACCESS_COARSE_LOCATION"] == true
                if (granted) {
                    val ctx = first as Context
                    ctx.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("passenger.locationGate.completed", true).apply()
                    (second as MutableState<Boolean>).value = true
                }
                return Unit
            }
            15 -> {
                val builder = p as NavOptionsBuilder
                if ((first as BookingState).active) {
                    val route = second as String?
                    var popUp = "airport/search/{rideId}"
                    // While a booking is active, the back stack is popped to the airport search
                    // route when the current route is that route or any "airport/search/" route.
                    // Otherwise, including null, it is popped to "findDriver". For example,
                    // "airport/search/42" pops to "airport/search/{rideId}".
                    if (route != "airport/search/{rideId}" &&
                        (route == null || !route.startsWith("airport/search/"))
                    ) {
                        popUp = "findDriver"
                    }
                    builder.popUpTo(popUp) { inclusive = true }
                }
                // Single top applies whether or not a booking is active.
                builder.launchSingleTop = true
                return Unit
            }
            16 -> {
                val scope = p as GraphicsLayerScope
                var offsetY = 0f
                // When the state is false, the layer moves up by 6 px per density unit of offset,
                // so density 3 and offset 0.5 give -9. When the state is true, it rests at 0.
                if (!((first as MutableState<*>).value as Boolean)) {
                    val shift = -((second as OffsetState).offset.value as Number).toFloat()
                    offsetY = scope.density * 6 * shift
                }
                scope.translationY = offsetY
                return Unit
            }
            17 -> {
                val ctx = p as Context
                val wv = WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.setSupportMultipleWindows(true)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    // The client comes from first, while a new chrome client is made on every
                    // creation.
                    webViewClient = first as PaymentWebViewClient
                    webChromeClient = PaymentWebChromeClient()
                    loadUrl(second as String)
                }
                return wv
            }
            18 -> {
                val loc = p as SavedLocation
                val onItemClick = first as ((SavedLocation) -> Unit)?
                if (onItemClick != null) {
                    // The second action runs only after a non-null item handler, so without a
                    // handler nothing happens.
                    onItemClick(loc)
                }
                if (onItemClick != null) {
                    (second as () -> Unit)()
                }
                return Unit
            }
            19 -> {
                val loc = p as Location?
                // Only a fix at most 30 minutes old with a known accuracy of up to 3000 m is used
                val chosen = (loc?.takeIf {
                    // Age is measured on the elapsed realtime clock in ms. A negative age, a fix
                    // without accuracy or one past the limits gives null, which is still passed
                    // on. A fix 10 minutes old with 50 m accuracy is kept, while one 40 minutes
                    // old is dropped.
                    val ageMs = SystemClock.elapsedRealtime() - loc.elapsedRealtimeNanos / 1_000_000L
                    val acc = if (loc.hasAccuracy()) loc.accuracy else Float.NaN
                    ageMs in 0..1_800_000L && !acc.isNaN() && acc in 0f..3000f
                })
                val result = chosen?.let { LatLng(it.latitude, it.longitude) }
                GeoUtils.saveLastLocation(first as Context, second as (LatLng?) -> Unit, result)
                return Unit
            }
            else -> {
                val serviceType = p as LogisticsServiceType
                // Only cargo maps to the cargo route, and every other service type books crane. So
                // a cargo type with id "7" navigates to "logistics/book/cargo?fromShipmentId=7".
                val route = "logistics/book/" + if (serviceType == LogisticsServiceType.cargo) "cargo" else "crane"
                val shipmentParam = StringBuilder().append(route).append("?fromShipmentId=").append(second as String).toString()
                (first as NavHostController).navigate(shipmentParam)
                return Unit
            }
        }
    }
}
