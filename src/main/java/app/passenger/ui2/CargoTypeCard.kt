/*
 * Renders a stateless cargo form card with a title text field, one filter chip per cargo type and
 * a loading-help switch. It keeps no state of its own. Every shown value arrives as a parameter,
 * and every edit or tap leaves through a callback. The caller must therefore store the new title,
 * type and switch value and pass them back in before anything on screen changes.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.LogisticsCargoDetails
import com.toptaxi.passenger.R
import theme.appColors

@Composable
internal fun CargoTypeCard(
    title: String,
    onValueChange: (String) -> Unit,
    selectedType: LogisticsCargoDetails.CargoType,
    onTypeSelected: (LogisticsCargoDetails.CargoType) -> Unit,
    enabled: Boolean,
    onHelpClick: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The field shows only the passed title. If onValueChange does not feed the typed text
        // back as title, each keystroke is dropped on the next recomposition.
        TextField(
            value = title,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { CargoTitleLabel() },
        )
        Text(
            stringResource(R.string.passenger_logistics_cargo_type),
            style = MaterialTheme.typography.labelMedium,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip is drawn per enum constant, in declaration order. Because selectedType is
            // non-null and compared by equality, exactly one chip is marked selected.
            LogisticsCargoDetails.CargoType.values().forEach { type ->
                val selected = selectedType == type
                FilterChip(
                    selected = selected,
                    onClick = { onTypeSelected(type) },
                    label = { CargoTypeLabel(type) },
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onHelpClick receives the new checked value rather than a toggle request. The switch
            // only flips once the caller passes that value back as enabled.
            Switch(
                checked = enabled,
                onCheckedChange = onHelpClick,
                colors =
                    SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                        checkedTrackColor = appColors().accent,
                        checkedBorderColor = appColors().accent,
                        uncheckedThumbColor = appColors().inactiveThumb,
                        uncheckedTrackColor = appColors().inactiveTrack,
                        uncheckedBorderColor = appColors().inactiveTrack,
                    ),
            )
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.passenger_logistics_cargo_loading_help))
        }
    }
}
