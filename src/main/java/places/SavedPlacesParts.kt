package places

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

/** Kind 2: the saved-places sheet's close, its state off. */
class SheetActions(private val kind: Int, private val sheet: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        sheet.value = false
    }
}

/** The saved-places sheet's button contents, as the R8-named Button takes them. */
object SavedPlacesContents {
    private val add: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.passenger_saved_locations_add_new))
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val addButton: Function3<RowScope, Composer, Int, Unit> = (add as Any) as Function3<RowScope, Composer, Int, Unit>
}
