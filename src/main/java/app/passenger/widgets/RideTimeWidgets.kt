package app.passenger.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * The ride's time row pieces (RideItemLambda): the time since the ride was made, a chip for the
 * timer's detail, and the round close button.
 */

/** The time from [startMs] to [nowMs] as minutes and seconds (m:ss); a start after now shows 0:00. */
@Composable
fun RideElapsedTime(startMs: Long, nowMs: Long) {
    val seconds = ((nowMs - startMs) / 1000).coerceAtLeast(0)
    Text("%d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.titleMedium)
}

/** A chip holding the timer's [content]; [nowMs] is the tick its caller refreshes it by. */
@Composable
fun RideTimerChip(nowMs: Long, content: @Composable RowScope.() -> Unit) {
    Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

/** A round button showing [icon]; a tap runs [onClick]. */
@Composable
fun RoundIconButton(icon: ImageVector, contentDescription: String?, onClick: () -> Unit) {
    Surface(onClick = onClick, shape = CircleShape, color = MaterialTheme.colorScheme.surface, shadowElevation = 2.dp) {
        Icon(icon, contentDescription, Modifier.padding(8.dp))
    }
}
