package app.passenger.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.ui.graphics.vector.ImageVector

/** The badge chip's icon (RewardContent kind 5). guess: a verified mark. */
object PassengerSurfaceColors {
    val icon: ImageVector get() = Icons.Filled.Verified
}
