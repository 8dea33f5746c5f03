/*
 * Draws one full-width row for a ride type: a leading icon, the ride type's label looked up with
 * the given context, and a trailing icon. All inputs are fixed when the class is constructed.
 * Because invoke is a composable operator, a caller draws the row by calling the instance itself.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.payment.AddressNormalizer
import com.seltetix.core.models.RideType
import glyphs.TrailingIcons
import app.storage.CardAlignmentHelper

class RideTypeRow(
    val tint: Color,
    val context: Context,
    val rideType: RideType,
    val titleColor: Color,
    val valueColor: Color,
) {
    @Composable
    operator fun invoke() {
        // 13dp padding on every side and 10dp gaps space the three children. Vertical centring
        // keeps the 16dp trailing icon level with the 18dp leading one.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon takes tint and has no content description, so accessibility
            // services skip it and read only the label.
            Icon(CardAlignmentHelper.icon(), contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
            // Weight 1f gives the label all the width left after both icons. The single line with
            // an ellipsis stops a long label from pushing the trailing icon out of the row.
            Text(
                AddressNormalizer.rideTypeLabel(context, rideType),
                modifier = Modifier.weight(1f),
                color = titleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The trailing icon is coloured with valueColor, not tint, so the two icons can
            // differ.
            Icon(TrailingIcons.icon(), contentDescription = null, modifier = Modifier.size(16.dp), tint = valueColor)
        }
    }
}
