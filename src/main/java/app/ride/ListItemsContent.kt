package app.ride

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

/**
 * A list's rows (ComposeBlock kind 1): one per entry of [items], the entry [selected] holds in bold,
 * a tap handing the entry to [onClick]; a last "Show more" row runs [onMore].
 */
class ListItemsContent(
    private val items: androidx.compose.runtime.MutableState<*>,
    private val selected: androidx.compose.runtime.MutableState<*>,
    private val onMore: () -> Unit,
    private val onClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items((items.value as? List<*>).orEmpty()) { entry ->
            Text(
                entry?.toString().orEmpty(),
                Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(12.dp),
                fontWeight = if (entry == selected.value) FontWeight.Bold else null,
            )
        }
        list.item { TextButton(onClick = onMore) { Text(stringResource(R.string.passenger_show_more)) } }
    }
}
