package app.passenger.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed contents of surfaces that ComposeBlock2's cards place. */
object SurfaceContents {
    /** The promos header card's badge: an offer tag in the primary colour (guess: icon only). */
    @JvmField
    val PromoBadge: @Composable () -> Unit = {
        Icon(Icons.Filled.LocalOffer, contentDescription = null, modifier = Modifier.padding(12.dp).size(28.dp), tint = MaterialTheme.colorScheme.primary)
    }
}
