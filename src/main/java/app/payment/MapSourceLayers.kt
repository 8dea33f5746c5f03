@file:JvmName("MapSourceLayers")

package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An address suggestion: a tap picks it ([onSelect]), the star saves it ([onSave]) and the edit
 * icon puts its text into the search field ([onFill]) (guess: the three callbacks' roles).
 */
@Composable
fun AddressSuggestionRow(address: String, onSelect: () -> Unit, onSave: () -> Unit, onFill: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Place, contentDescription = null)
        Text(address, Modifier.weight(1f))
        IconButton(onClick = onSave) { Icon(Icons.Filled.Star, contentDescription = null) }
        IconButton(onClick = { onFill(address) }) { Icon(Icons.Filled.Edit, contentDescription = null) }
    }
}
