/*
 * Draws a small centred column: a one-line caption in the border colour above a ParityPlate, which
 * gets the plate strings as given and two flags renamed on the way in.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import plate.ParityPlate

@Composable
internal fun PlateLabelBox(
    borderColor: Color,
    textPlate: String?,
    borderColorPlate: String?,
    textColorPlate: String?,
    bgColorPlate: String?,
    labelPlate: String?,
    colorLabelPlate: String?,
    displayPlate: Boolean,
    editPlate: Boolean,
    colorTextPlate: String?
) {
    // 6dp padding on every side and 3dp between the caption and the plate.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The explicit 10sp fontSize takes precedence over the labelSmall style's size, and
        // maxLines keeps long translations to one line.
        Text(
            text = stringResource(R.string.passenger_parity_plate_box_label),
            color = borderColor,
            fontSize = 10.sp,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        // displayPlate becomes the plate's clickable flag and editPlate its showImagePlate flag;
        // the nullable colour and text strings pass through unchanged.
        ParityPlate(
            textPlate = textPlate,
            borderColorPlate = borderColorPlate,
            textColorPlate = textColorPlate,
            bgColorPlate = bgColorPlate,
            labelPlate = labelPlate,
            colorLabelPlate = colorLabelPlate,
            clickable = displayPlate,
            showImagePlate = editPlate,
            colorTextPlate = colorTextPlate
        )
    }
}
