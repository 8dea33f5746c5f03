/*
 * Renders the offer at a given index of a lazy list as an OfferItem, deriving its selection flags
 * from queryState and passing a remembered LocationUpdateTask as the select callback.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.passenger.ui2.PassengerOffer
import kotlinx.coroutines.CoroutineScope

class SavedPlaceItemLambda(
    private val items: ArrayList<PassengerOffer>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selectedState: MutableState<Long>,
    private val queryState: MutableState<String?>,
    private val resultState: MutableState<String?>
) {
    @Composable
    operator fun invoke(currentLocation: LazyItemScope, offer: Int) {
        // offer is an index into items; an index outside the list throws.
        val selectedOffer = items[offer]
        val currentSelectedId = selectedState.value
        val isSelected = queryState.value == selectedOffer.id
        // Selection marks appear only once some id is in queryState; isSelected then compares that
        // id with this offer's id.
        val showSelection = queryState.value != null
        val onSelect = remember(selectedOffer, scope, context) {
            LocationUpdateTask(selectedOffer, scope, queryState, context, resultState)
        }
        OfferItem(
            offer = selectedOffer,
            currentSelectedOfferId = currentSelectedId,
            isSelected = isSelected,
            showSelection = showSelection,
            onSelect = onSelect,
        )
    }
}
