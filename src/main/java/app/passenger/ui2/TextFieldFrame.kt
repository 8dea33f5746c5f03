/*
 * Draws a full-width frame with 18dp rounded corners around a text field's inner content. The
 * border colour and width follow the focus flag. The outer Box paints the same background and
 * shape as the Surface and adds 2dp of vertical padding.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface

internal class TextFieldFrame(
    private val backgroundColor: Color,
    private val isFocused: Boolean,
    private val focusedColor: Color,
    private val unfocusedColor: Color,
) {
    @Composable
    fun Content(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(18.dp))
                .then(Modifier.padding(vertical = 2.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Focus is fixed when the object is built, so a new TextFieldFrame is needed for the
            // border to change when focus moves.
            val activeBorder: Color = if (isFocused) {
                focusedColor
            } else {
                unfocusedColor
            }
            // The focused border is 2dp instead of 1dp, so focus changes thickness as well as
            // colour.
            val borderWidth = if (isFocused) 2.dp else 1.dp
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(18.dp),
                color = backgroundColor,
                border = BorderStroke(borderWidth, activeBorder),
            ) {
                innerTextField()
            }
        }
    }
}
