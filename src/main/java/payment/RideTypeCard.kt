package payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A ride type's card by its title (RideTypeCardContent): outlined when selected, a tap choosing it while enabled. */
@Composable
fun RideTypeCard(title: String?, enabled: Boolean, modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit) {
    Card(onClick, modifier.fillMaxWidth(), enabled = enabled, border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null) {
        Text(title.orEmpty(), Modifier.padding(16.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}
