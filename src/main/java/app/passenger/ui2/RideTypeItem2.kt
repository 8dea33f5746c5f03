/*
 * Renders one ride-type row: a rounded icon tile, the type's name with an optional capacity line,
 * an optional fare, and an empty circular outline at the end. The icon and name come from
 * AddressNormalizer helpers given the ride type and icon style, and the fare text comes from
 * PriceFormatter. The caller supplies the tile and text colours.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R
import app.payment.AddressNormalizer
import common.PriceFormatter

@Composable
fun RideItem(iconBackground: Color, item: RideType, iconStyle: RideIconStyle, textColor: Color) {
    val ctx = LocalContext.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(36.dp).clip(RoundedCornerShape(11.dp)).background(iconBackground),
            contentAlignment = Alignment.Center) {
            Image(painterResource(AddressNormalizer.displayIcon(item, iconStyle)), null,
                modifier = Modifier.size(24.dp))
        }
        // weight(1f) gives the text column whatever width the icon, fare and ring leave, so a long
        // name is cut to one ellipsized line instead of pushing the fare off the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(AddressNormalizer.displayName(ctx, item), color = textColor,
                fontSize = 12.5.sp, fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
            // The capacity line appears only for a positive capacity; zero or less leaves just the
            // name.
            if (item.capacity > 0)
                Text(
                    stringResource(R.string.passenger_fd_capacity, item.capacity),
                    color = Color(0xFF9AA1AC), fontSize = 9.sp, fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                )
        }
        // A fare of zero or less is left out rather than shown as a zero price.
        if (item.baseFare > 0)
            Text(PriceFormatter.formatFare(item.baseFare), color = textColor,
                fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
        // An empty 18dp ring with a light grey 1.6dp border; this composable never fills it,
        // whatever the item.
        Box(Modifier.size(18.dp).border(BorderStroke(1.6.dp, Color(0xFFD7DBE0)), CircleShape))
    }
}
