package sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.DriverSearchState
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R

/** A sheet's header: its title, an optional [trailing] piece and a close button at the end. */
@Composable
fun ButtonScope(title: String, onDismiss: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        trailing?.invoke()
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close)) }
    }
}

/**
 * The driver search panel: the searching line, and the ride types of [state] to switch to while
 * searching, the ride's own [rideType] selected; a tap hands the type to [onSelect].
 */
@Composable
fun DriverSearchSource(rideType: RideType?, state: DriverSearchState, onSelect: (RideType?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.passenger_searching_title), fontWeight = FontWeight.SemiBold)
        LinearProgressIndicator(Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (type in state.rideTypes) {
                FilterChip(selected = type.id == rideType?.id, onClick = { onSelect(type) }, label = { Text(type.name) })
            }
        }
    }
}

/** LabeledButton as the ride sheet names its arguments (primary, secondary, background). */
@Composable
fun LabeledButton(primary: String, secondary: String, icon: ImageVector, background: Color, onClick: () -> Unit) =
    app.passenger.ui2.LabeledButton(primary, secondary, icon, background, onClick)
