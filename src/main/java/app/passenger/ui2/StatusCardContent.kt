/*
 * Draws one selectable row of a status list: a circular icon badge, a title and subtitle, and a
 * trailing selection marker. The highlighted flag drives every visual change, tinting the row
 * background and icon with the accent color and swapping an empty ring for a check icon.
 * selectedIndex is stored but not read. The row holds no state of its own; the caller decides
 * which row is highlighted and rebuilds it with the new flag.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class StatusCardContent(private val highlighted: Boolean, private val accentColor: Color, private val selectedIndex: Int?, private val icon: ImageVector, private val title: String, private val subtitle: String) {
    @Composable
    operator fun invoke() {
                            // The horizontal padding of 14dp is slightly larger than the vertical
                            // 13dp, and children sit 12dp apart and are centred vertically.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (highlighted) accentColor.copy(alpha = 0.08f)
                                        else Color.Transparent
                                    )
                                    .padding(horizontal = 14.dp, vertical = 13.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The badge is a circle whose diameter matches
                                // RideDimens.buttonHeight, filled with the accent at 15% alpha
                                // whatever the highlight state.
                                Surface(
                                    modifier = Modifier.size(RideDimens.buttonHeight.dp),
                                    shape = CircleShape,
                                    color = accentColor.copy(alpha = 0.15f)
                                ) {
                                    // The icon is decorative, so screen readers get no
                                    // description; its tint moves from the surface-variant color
                                    // to the full accent when highlighted.
                                    Icon(
                                        imageVector = icon,
                                        contentDescription = null,
                                        tint = if (highlighted) accentColor else MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                                // Weight 1f gives the text column all width left after the badge
                                // and the 24dp marker, so long titles push neither out.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The title is bold and above a smaller subtitle shown in the
                                    // muted surface-variant color.
                                    Text(
                                        text = title,
                                        style = MaterialTheme.typography.titleSmall,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = subtitle,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                                // Both marker branches are 24dp wide, so toggling highlighted
                                // leaves the text column's width unchanged and the row does not
                                // reflow.
                                if (highlighted) {
                                    Icon(
                                        imageVector = Icons.Default.CheckCircle,
                                        contentDescription = null,
                                        tint = accentColor,
                                        modifier = Modifier.size(24.dp)
                                    )
                                } else {
                                    // The unselected marker is an empty circle with a 2dp outline
                                    // in surface-variant at 30% alpha, clipped to the same circle
                                    // shape.
                                    Box(
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clip(CircleShape)
                                            .border(2.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f), CircleShape)
                                    )
                                }
                            }
    }
}
