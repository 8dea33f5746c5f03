/*
 * Draws one row of the saved-locations picker in Compose, using one of two layouts picked by a
 * private kind. The two public constructors differ only in argument order, and that order picks
 * the kind, so swapping the arguments silently changes which row is drawn. In one layout, checked
 * means selected. In the other, it shows a loading bar.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import androidx.compose.ui.text.font.FontWeight

// Kind 0 is a selectable option row with a check mark; kind 1 is the "pick on map" row with the picked address.
class LocationRowContent private constructor(
    private val kind: Int,
    private val text: String,
    private val checked: Boolean,
) {
    /**
     * Putting the Boolean first gives kind 0. Here text is the option label and checked marks it
     * as selected.
     */
    constructor(checked: Boolean, text: String) : this(0, text, checked)

    /**
     * Putting the String first gives kind 1. Here text is the picked address, which may be blank,
     * and checked shows progress below it.
     */
    constructor(text: String, checked: Boolean) : this(1, text, checked)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls through to the map-picker layout.
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A checked option gets a SemiBold label and an unchecked one gets Medium, so
                    // the selection still shows apart from the mark.
                    Text(
                        text = text,
                        fontWeight = if (checked) FontWeight.SemiBold else FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (checked) {
                        // SpaceBetween pushes this mark to the far edge of the row, opposite the
                        // label.
                        Text(
                            text = "\u2713",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
                return
            }
            else -> {
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.passenger_saved_locations_pick_on_map),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // A blank address, such as "" or "   ", is replaced by the placeholder string
                    // in the muted onSurfaceVariant color. A real address is cut off with an
                    // ellipsis after two lines.
                    Text(
                        text = if (text.isBlank()) stringResource(R.string.passenger_saved_locations_address_placeholder) else text,
                        color = if (text.isBlank()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Here checked means a lookup is running, so a full-width indeterminate bar
                    // appears 10 dp under the address.
                    if (checked) {
                        Spacer(modifier = Modifier.height(10.dp))
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                return
            }
        }
    }
}
