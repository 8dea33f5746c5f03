package layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The ride type section's pieces (RideTypeSectionContent, RideOptionRowContent). */
object RideLayout {
    /** The section's badge (RideTypeSectionContent kinds 0 to 3, of the shape of its other kind's top label; guess). */
    @JvmStatic
    @Composable
    fun render(size: Int = 36) = app.passenger.ui2.renderTopLabel(size)

    /**
     * An option row: its title and subtitle (a tap runs [onClick] while enabled) over its items as
     * chips, a tap choosing one; the paddings are packed sizes as the caller holds them.
     */
    @JvmStatic
    @Composable
    fun renderOptionRow(title: String?, subtitle: String?, enabled: Boolean, onClick: () -> Unit, items: List<*>, onSelect: (Any?) -> Unit, horizontalPadding: Long, verticalPadding: Long) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            TextButton(onClick, enabled = enabled) { Text(title.orEmpty(), fontWeight = FontWeight.SemiBold) }
            Text(subtitle.orEmpty(), style = MaterialTheme.typography.bodySmall)
            LazyRow { items(items) { item -> FilterChip(false, { onSelect(item) }, { Text(item.toString()) }) } }
        }
    }
}
