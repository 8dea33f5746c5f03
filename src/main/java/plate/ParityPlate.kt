package plate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A licence plate drawn from its parts (PlateLabelBox's preview): [textPlate] on [bgColorPlate] in
 * a [borderColorPlate] frame, with [labelPlate] in [colorLabelPlate] beneath it; colours are hex
 * strings such as "#FFFFFF", and a missing or malformed one falls back to a white plate with black
 * text. Guesses: [showImagePlate] adds the plate's side strip in the label colour, a [clickable]
 * plate toggles a larger preview, and [colorTextPlate] is the text colour where [textColorPlate]
 * gives none.
 */
@Composable
fun ParityPlate(
    textPlate: String?,
    borderColorPlate: String?,
    textColorPlate: String?,
    bgColorPlate: String?,
    labelPlate: String?,
    colorLabelPlate: String?,
    clickable: Boolean,
    showImagePlate: Boolean,
    colorTextPlate: String?,
) {
    val enlarged = remember { mutableStateOf(false) }
    val scale = if (enlarged.value) 1.5f else 1f
    val border = plateColor(borderColorPlate, Color.Black)
    val labelColor = plateColor(colorLabelPlate, border)
    val shape = RoundedCornerShape(6.dp)
    Row(
        Modifier
            .height(IntrinsicSize.Min)
            .background(plateColor(bgColorPlate, Color.White), shape)
            .border(2.dp, border, shape)
            .then(if (clickable) Modifier.clickable { enlarged.value = !enlarged.value } else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showImagePlate) {
            Box(Modifier.width((10 * scale).dp).fillMaxHeight().background(labelColor))
        }
        Column(
            Modifier.padding(horizontal = (12 * scale).dp, vertical = (4 * scale).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                textPlate.orEmpty(),
                color = plateColor(textColorPlate ?: colorTextPlate, Color.Black),
                fontSize = (18 * scale).sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            if (!labelPlate.isNullOrBlank()) {
                Text(labelPlate, color = labelColor, fontSize = (9 * scale).sp, maxLines = 1)
            }
        }
    }
}

/** A hex colour string as a colour, or [fallback] where it is null or malformed. */
private fun plateColor(hex: String?, fallback: Color): Color =
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull() } ?: fallback
