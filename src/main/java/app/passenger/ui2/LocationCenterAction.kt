/*
 * Packs a centre-on-current-location action into a zero-argument function object. Invoking it
 * calls GeoUtils.requestCurrentLocation with the context, the location client and the accuracy
 * flag. It also hands over a MapClickHandler built from the coroutine scope, camera, pending
 * location, address, marker, geocoding service and loading state. What happens with the location
 * is left to that handler, and invoke always returns Unit.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride2.GeoUtils
import app.places.GoogleGeocodingService
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * The name and signature given to FunctionReferenceImpl only describe the reference; the call
 * itself is made by invoke below, not through those strings.
 */
class LocationCenterAction(
    val context: Context,
    val locationClient: FusedLocationProviderClient,
    val highAccuracy: Boolean,
    val scope: CoroutineScope,
    val cameraPositionState: MutableState<Any?>,
    val pendingLocationState: MutableState<Any?>,
    val pendingAddress: String,
    val markerState: MutableState<Any?>,
    val geocodingService: GoogleGeocodingService,
    val loadingState: MutableState<Any?>,
) : FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "centerPendingOnCurrentLocation",
        "TukTukBookingScreen\$centerPendingOnCurrentLocation(Landroid/content/Context;Lcom/google/android/gms/location/FusedLocationProviderClient;ZLkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState<Any?>;Landroidx/compose/runtime/MutableState<Any?>;Ljava/lang/String;Landroidx/compose/runtime/MutableState<Any?>;Lcom/seltetix/passenger/maps/GoogleGeocodingService;Landroidx/compose/runtime/MutableState<Any?>;)V",
        0,
    ),
    Function0<Any?> {
    override fun invoke(): Any? {
        // A new handler is built on each invoke, carrying the state holders captured at
        // construction.
        GeoUtils.requestCurrentLocation(
            context,
            locationClient,
            highAccuracy,
            MapClickHandler(
                scope,
                cameraPositionState,
                pendingLocationState,
                pendingAddress,
                markerState,
                geocodingService,
                loadingState,
                2,
            ),
        )
        return Unit
    }
}
