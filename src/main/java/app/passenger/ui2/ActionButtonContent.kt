/*
 * Draws the inner content of a button, list item or card, choosing one of nine fixed layouts by
 * the integer kind and tinting each with the same colour. The instance itself is the
 * three-argument composable content function, so a caller passes it where Compose expects slot
 * content and the runtime supplies the scope, composer and change flags. Most kinds are a single
 * Text built from a string resource. Kind 4 stacks an icon, a spacer and a caption, and kind 8
 * delegates to HistoryScreens.dateHeader.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import icons.emptySearchIcon
import kotlin.jvm.functions.Function3

/**
 * Content of text buttons, list items and cards, chosen by [kind];
 * every kind draws with [color].
 */
class ActionButtonContent(
    private val kind: Int,
    private val color: Color,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * The kind's content runs on the given composer; each branch emits its own composables.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = composer.content {
        // The scope argument is never read here, so any receiver works. A negative or unknown kind
        // falls to else and shows the skip label with default styling, while kind 5 shows the same
        // label at Medium weight.
        when (kind) {
            0 -> Text(stringResource(R.string.common_cancel), color = color)
            // The explicit fontWeight takes precedence over the weight inside labelMedium, so only
            // the other typography attributes come from the style.
            1 -> Text(stringResource(R.string.passenger_login_join), color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
            2 -> Text(stringResource(R.string.passenger_fd_no_driver_edit), color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            3 -> Text(stringResource(R.string.passenger_aio_search_results), color = color, fontSize = 16.sp, fontWeight = FontWeight.Normal)
            // This is the empty-result placeholder for search. It fills the width with 16dp of
            // vertical padding and centres the icon above the caption.
            4 -> Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    emptySearchIcon(),
                    null,
                    Modifier.size(24.dp),
                    tint = color,
                )
                // This keeps a 4dp gap between the 24dp icon and the 11sp caption.
                Spacer(Modifier.height(4.dp))
                Text(stringResource(R.string.passenger_aio_search_empty), color = color, fontSize = 11.sp)
            }
            5 -> Text(stringResource(R.string.common_skip), color = color, fontWeight = FontWeight.Medium)
            6 -> Text(stringResource(R.string.passenger_rating_no_thanks), color = color)
            7 -> Text(stringResource(R.string.passenger_parity_fav_sheet_not_now), color = color, style = MaterialTheme.typography.bodyMedium)
            // The date header takes the colour and an asymmetric padding of 4dp at the sides, 16dp
            // above and 8dp below.
            8 -> HistoryScreens.dateHeader(color, Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 8.dp))
            else -> Text(stringResource(R.string.common_skip), color = color)
        }
    }

    /**
     * toULong keeps the Long's 64 bits unchanged, so a value read from Color.value on the Java
     * side rebuilds the same colour. A negative Long is not clamped.
     */
    companion object {
        /** The content as Java builds it, with the colour's packed bits (RideScreenContent2). */
        @JvmStatic
        fun of(kind: Int, color: Long) = ActionButtonContent(kind, Color(color.toULong()))
    }
}
