package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.payment.ActionRouter
import app.ride.RideManager
import com.seltetix.core.models.DynamicPage
import kotlinx.coroutines.CoroutineScope

/** The palette under the name ScreenContentBuilder reads. */
typealias LocalPassengerPalette = app.passenger.theme.LocalPassengerPalette

/**
 * The collapsing header's scroll (ScreenContentBuilder kind 1 nests the tab host's scroll in it):
 * [offset] follows the content's scroll between -[maxOffset] and 0; it consumes nothing.
 */
class CollapsingScrollState(private val maxOffset: Float = 0f) {
    private val offsetState = mutableFloatStateOf(0f)
    val offset: Float get() = offsetState.floatValue

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            offsetState.floatValue = (offsetState.floatValue + available.y).coerceIn(-maxOffset, 0f)
            return Offset.Zero
        }
    }
}

/** The ride banner's click (ScreenContentBuilder kind 1): [onLocate] takes the passenger back to the ride. */
class BannerClickAction(private val kind: Int, private val onLocate: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onLocate as (Any?) -> Any?).invoke(null)
    }
}

/**
 * A dynamic page (ScreenContentBuilder kind 0): the loaded page's blocks (ActionRouter's
 * renderStyledBlock), a block with a target opening it as a page block's action does
 * (ActionRouter.route). The
 * first commit's block list with its forms and photo is ScreenLambda2 (left out).
 */
@Composable
fun DynamicPageContent(
    padding: PaddingValues, context: Context, onAction: Function1<*, *>, scope: CoroutineScope, repository: RideManager,
    pageState: MutableState<*>, selectedState: MutableState<*>, items: SnapshotStateMap<*, *>, visibleState: MutableState<*>,
    onLocate: MutableState<*>,
) {
    val page = pageState.value as? DynamicPage
    LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
        items(page?.blocks.orEmpty()) { block ->
            val content = block.content
            val open = if (content.target.isNullOrBlank()) null else { { ActionRouter.route(context, onAction, content.actionType, content.target) } }
            ActionRouter.renderStyledBlock(content, block.style, open)
        }
    }
}
