/*
 * Draws a full-width row with an icon on a rounded, 80% opaque black badge, followed by the text
 * in the given color. The instance is called like a composable function. All inputs are fixed when
 * it is built, so new text, color, loading or error values need a new instance. The mode only
 * picks the row's vertical alignment and the first argument passed to HeaderIconLambda. Color,
 * loading and error are passed on to it unchanged.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Yarı saydam bir rozet içindeki simge ile renkli metinden oluşan satır.
 * mode 0 üste, diğer değerler dikeyde ortaya hizalar.
 */
class HeaderTextLambda(
    private val text: String,
    private val color: Color,
    private val loading: Boolean,
    private val error: Boolean,
    private val mode: Int,
) {
    /**
     * Must be invoked from a composition. Both branches use 14 dp padding and 8 dp spacing between
     * the badge and the text.
     */
    @Composable
    operator fun invoke() {
        // Any mode other than 0, for example 1 or -3, takes the else branch, so there are only two
        // layouts.
        when (mode) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // RoundedCornerShape with an Int takes a percentage, so each corner is rounded
                    // by 20% of the badge's shorter side.
                    Surface(
                        shape = RoundedCornerShape(20),
                        color = Color.Black.copy(alpha = 0.8f),
                    ) {
                        HeaderIconLambda(0, color, loading, error)()
                    }
                    Text(
                        text = text,
                        color = color,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Surface(
                        shape = RoundedCornerShape(20),
                        color = Color.Black.copy(alpha = 0.8f),
                    ) {
                        HeaderIconLambda(1, color, loading, error)()
                    }
                    Text(
                        text = text,
                        color = color,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
