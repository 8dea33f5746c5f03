/*
 * Draws one fixed label or icon chosen by `$kind`, all tinted with a single colour passed in as a
 * packed Long. Kinds 0 and 3 show the back icon, kinds 1 and 2 semi-bold titles, kinds 4 and 5
 * small body text, and any other kind a 16 dp indicator icon.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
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
import app.passenger.common.IndicatorIcon
import app.passenger.nav.BackIcon
import com.toptaxi.passenger.R

class SimpleLabelLambda(
        private val `$kind`: Int,
        private val `$tint`: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Long's bits are reinterpreted as ULong, the packed form Color takes, so the value
        // must already be a packed colour.
        val tint = Color(`$tint`.toULong())
        when (`$kind`) {
            // Kind 0: the back icon centred in a Box, with no content description.
            0 ->
                    Box(contentAlignment = Alignment.Center) {
                        Icon(imageVector = BackIcon, contentDescription = null, tint = tint)
                    }
            1 ->
                    Text(
                            text = stringResource(R.string.passenger_fd_rush_confirm_title),
                            color = tint,
                            fontWeight = FontWeight.SemiBold,
                    )
            // Kind 2: same style as kind 1, differing only in the string resource.
            2 ->
                    Text(
                            text = stringResource(R.string.passenger_profile_edit),
                            color = tint,
                            fontWeight = FontWeight.SemiBold,
                    )
            // Kind 3: the back icon again, but with a content description, and without the
            // centring Box.
            3 ->
                    Icon(
                            imageVector = BackIcon,
                            contentDescription = stringResource(R.string.common_back),
                            tint = tint,
                    )
            4 ->
                    Text(
                            text = stringResource(R.string.passenger_parity_rating_suggestion_hint),
                            color = tint,
                            style = MaterialTheme.typography.bodySmall,
                    )
            // Kind 5: same bodySmall style as kind 4, differing only in the string resource.
            5 ->
                    Text(
                            text = stringResource(R.string.passenger_parity_fav_sheet_custom_name),
                            color = tint,
                            style = MaterialTheme.typography.bodySmall,
                    )
            else ->
                    Icon(
                            imageVector = IndicatorIcon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = tint,
                    )
        }
    }
}
