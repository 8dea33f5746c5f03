/*
 * Renders one button or card body in two layouts, chosen by the receiver scope the caller
 * supplies. In a row it shows a single white label, and in a column it shows a padded full-width
 * row with the label and an optional trailing arrow.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward

public class ButtonAndCardContent(
    private val text: String,
    private val kind: Int,
    private val loading: Boolean
) {
    /**
     * Builds an instance with kind fixed at 0, taking loading before text.
     */
    public constructor(loading: Boolean, text: String) : this(
        text,
        0,
        loading
    )

    @Composable
    public fun RowScope.Content() {
        // While loading is true the given text is replaced by the shared loading string, so
        // callers need not swap labels themselves.
        Text(
            text = if (loading) stringResource(R.string.common_loading) else text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    @Composable
    public fun ColumnScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp, 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes the remaining width, which keeps the arrow pinned to the end of the
            // row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            // The arrow appears only when loading is true.
            if (loading) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
