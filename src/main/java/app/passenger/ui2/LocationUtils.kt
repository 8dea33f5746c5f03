@file:JvmName("LocationUtils")

package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.LogisticsCategory
import com.toptaxi.passenger.R

/** A logistics category's name. */
private fun categoryLabel(category: LogisticsCategory) = when (category) {
    LogisticsCategory.emergency_towing -> R.string.passenger_logistics_category_emergency
    LogisticsCategory.scheduled_towing -> R.string.passenger_logistics_category_scheduled
    LogisticsCategory.offroad_recovery -> R.string.passenger_logistics_category_offroad
    LogisticsCategory.same_day -> R.string.passenger_logistics_category_same_day
    LogisticsCategory.standard_freight -> R.string.passenger_logistics_category_standard
    LogisticsCategory.heavy_cargo -> R.string.passenger_logistics_category_heavy
    LogisticsCategory.refrigerated -> R.string.passenger_logistics_category_refrigerated
}

/**
 * The logistics categories as chips, [selected] marked: a tap picks one ([onSelect]), its info
 * icon asks about it ([onInfo]) (guess: the second callback's role).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryGrid(categories: ArrayList<LogisticsCategory>, selected: LogisticsCategory?, onSelect: (LogisticsCategory) -> Unit, onInfo: (LogisticsCategory) -> Unit) {
    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (category in categories) {
            FilterChip(
                selected = category == selected,
                onClick = { onSelect(category) },
                label = { Text(stringResource(categoryLabel(category))) },
                trailingIcon = { Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.clickable { onInfo(category) }) },
            )
        }
    }
}
