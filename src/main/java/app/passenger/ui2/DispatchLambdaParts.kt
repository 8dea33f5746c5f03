package app.passenger.ui2

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.ride.LogisticsRepository
import app.ride.RideRepository
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.Shipment
import kotlinx.coroutines.CoroutineScope
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback

// What app.ride.DispatchLambda names in this package and no file declares, each handed on to the
// piece that does the same where one is built.

/** A list's item key by [kind] (DispatchLambda kind 13: 24, a saved location's id, as UiActions makes it). */
fun ItemKeyLambda(kind: Int): (Any?) -> Any = { UiActions(kind)(it)!! }

/** A list's item key that the caller's [keyOf] makes of the item (DispatchLambda kind 12). */
fun KeySelectorLambda(kind: Int, keyOf: (Any?) -> Any?): (Any?) -> Any = { keyOf(it)!! }

/**
 * A list's row that the caller's [content] draws from the item at the index (DispatchLambda kind
 * 12); [kind] tells the lists apart.
 */
@Suppress("UNUSED_PARAMETER")
fun IndexedItemContent(kind: Int, items: List<*>, content: ComposableLambda): @Composable LazyItemScope.(Int) -> Unit = { index ->
    content.invoke(items[index], currentComposer, 0)
}

/** The grid and saved-location rows (DispatchLambda kinds 3 and 13): ListItemLambda's cases 0 and 1. */
typealias ListItemRenderer = ListItemLambda

/** The logistics history's two section headers (DispatchLambda kind 6): the active and the past shipments'. */
object ListSectionHeaders {
    @JvmField val firstHeader: ComposableLambda = FirstListHeader.content
    @JvmField val secondHeader: ComposableLambda = SecondListHeader.content
}

/**
 * A shipment row of the history's two lists (DispatchLambda kind 6, as RideListBuilder's):
 * HistoryScreens.shipmentItem; a tap hands the shipment to [onItemClick]. [kind] tells the lists apart.
 */
@Suppress("UNUSED_PARAMETER")
fun ListItemLambda(items: List<*>, onItemClick: (Any?) -> Any?, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val shipment = items[index] as Shipment
    HistoryScreens.shipmentItem(shipment) { onItemClick(shipment) }
}

/** Cancels the ride [rideId] for [reason] (DispatchLambda kind 7, a picked reason). */
@Suppress("UNUSED_PARAMETER")
fun CancelRideLambda(repository: RideRepository, rideId: String, reason: String, completion: Any?): suspend CoroutineScope.() -> Unit = {
    repository.cancelRide(rideId, reason)
}

/**
 * Cancels the shipment [shipmentId] by the passenger with the typed [reason] (DispatchLambda kind
 * 11; a null reason is passed on as it is, as CancelRideLambda's cancel takes it).
 */
@Suppress("UNUSED_PARAMETER")
fun SubmitInputLambda(repository: LogisticsRepository, shipmentId: String, reason: String?, completion: Any?): suspend CoroutineScope.() -> Unit = {
    repository.cancelShipment(shipmentId, reason, CancellationSource.passenger)
}

/** The map-ready callback for a state the caller holds untyped (DispatchLambda kind 8). */
@Suppress("UNCHECKED_CAST")
fun MapHolderCallback(view: MapView, state: MutableState<*>): OnMapReadyCallback =
    MapHolderCallback(view, state as MutableState<MapState?>)

/** The sign-in watch for states the caller holds untyped (DispatchLambda kind 10). */
@Suppress("UNCHECKED_CAST")
fun AuthStateUpdater(context: Context, isLoggedIn: MutableState<*>, isSigningUp: MutableState<*>) =
    AuthStateUpdater(context, isLoggedIn as MutableState<Boolean?>, isSigningUp as MutableState<Boolean?>)

/** The pay page's client with its link and result callbacks (DispatchLambda kind 15): PaymentWebViewClient2. */
fun PaymentWebViewClient(onUrlLoaded: (Any?, Any?, Any?) -> Any?, onResultFound: (Any?, Any?) -> Any?, view: WebView, context: Context) =
    PaymentWebViewClient2(onUrlLoaded, onResultFound, view, context)
