/*
 * Draws one step marker, either the shared dot component or a tinted icon, highlighted when
 * selected.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import payment2.ProgressIndicator
import payment2.ColorSchemeLocal
import app.passenger.theme.TaskAwaiter

@Composable
internal fun ProgressIndicatorContent(type: Int, selected: Boolean) {
    // Only type 0 uses ProgressIndicator.Dot; any other value falls through to the icon branch.
    if (type == 0) {
        ProgressIndicator.Dot(selected)
    } else {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // The tint comes from the local colour scheme.
            Icon(
                imageVector = TaskAwaiter.dotPainter(),
                contentDescription = null,
                tint = if (selected) ColorSchemeLocal.current.selectedTint else ColorSchemeLocal.current.idleTint
            )
        }
    }
}
