package payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette

/** The palette under the name ProgressIndicatorContent reads its tints from. */
typealias ColorSchemeLocal = LocalPassengerPalette

/** A step indicator's dot (ProgressIndicatorContent type 0). */
object ProgressIndicator {
    /** An 8dp dot, in the palette's selected tint when [selected], else its idle tint. */
    @Composable
    fun Dot(selected: Boolean) {
        val palette = LocalPassengerPalette.current
        Box(Modifier.size(8.dp).background(if (selected) palette.selectedTint else palette.idleTint, CircleShape))
    }
}
