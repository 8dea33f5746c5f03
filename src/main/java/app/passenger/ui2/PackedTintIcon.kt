package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon with its tint as the palette's packed colour long (savedPlacesHeader tints with
 * PassengerPalette.primary, which is packed).
 */
@Composable
internal fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
