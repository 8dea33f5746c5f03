package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seltetix.core.models.Shipment

// What the first commit's logistics history lists (RideListBuilder: an Active and a Past section,
// a header and the shipments' rows each) call and no file declares, written from their names and
// ChatKeys, which holds the two headers.

/** The first list's header: the active shipments' (ChatKeys.activeHistoryItem). */
object FirstListHeader {
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda = ChatKeys.activeHistoryItem
}

/** The second list's header: the past shipments' (ChatKeys.pastHistoryItem). */
object SecondListHeader {
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda = ChatKeys.pastHistoryItem
}

/** A shipment row's key in either list: the shipment's id. */
class ItemKeyFunctions(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Shipment).id
}

/** A row's content type: one type a list ([kind]), so rows of the same list reuse each other's layout. */
class ItemContentTypes(private val kind: Int, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}

/** A shipment row of the history's lists (RideListBuilder's kinds 0 and 1): HistoryScreens.shipmentItem; a tap runs [onItemClick]. */
@Suppress("UNUSED_PARAMETER")
fun ListItemContent(items: List<Any?>, title: String, context: Context, onItemClick: () -> Unit, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    HistoryScreens.shipmentItem(items[index] as Shipment, onItemClick)
}
