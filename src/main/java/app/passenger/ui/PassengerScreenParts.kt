package app.passenger.ui

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.SavedLocation

/** Kind 20: a saved place picked in the saved-places sheet goes to [onSelected], and the sheet closes. */
@Suppress("UNCHECKED_CAST")
internal fun CallbackAction(onSelected: Function1<*, *>, location: SavedLocation, sheet: MutableState<Any?>, kind: Int): () -> Unit = {
    (onSelected as (Any?) -> Any?).invoke(location)
    sheet.value = false
}
