/*
 * Draws the header row of the saved places section: a small bookmark icon in the palette's primary
 * color, the localized section label, and a right chevron whose tint the caller chooses. The row
 * itself sets no click handling.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import com.toptaxi.passenger.R
import androidx.compose.material.icons.filled.KeyboardArrowRight

/**
 * Header row of the saved places section.
 */
@Composable
internal fun savedPlacesHeader(palette: PassengerPalette, textColor: Color, iconTint: Color) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Bookmark, contentDescription = null, modifier = Modifier.size(13.dp), tint = palette.primary)
        Spacer(modifier = Modifier.width(6.dp))
        // The label is held to one line at 11 sp and ends with an ellipsis when a long translation
        // would not fit.
        Text(stringResource(R.string.passenger_saved_places), color = textColor, fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Spacer(modifier = Modifier.width(4.dp))
        // The chevron uses iconTint rather than the palette, so callers can tint it apart from the
        // bookmark.
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(12.dp), tint = iconTint)
    }
}
