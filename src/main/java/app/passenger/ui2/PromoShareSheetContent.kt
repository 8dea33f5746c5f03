package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import kotlinx.coroutines.CoroutineScope

// The promo sheet of the home screen's map content (RideMapScreen, under showBottomSheet). A plain
// first body so that the map content builds; the booking area owns it and writes its flow.

/**
 * The sheet of the trip's extras: the promo text with its apply action and the recent items
 * ([history]), each drawn by [itemContent] and chosen through [onSelect].
 */
@Composable
fun PromoShareSheetContent(
    colors: PassengerPalette,
    promoText: String?,
    phone: String?,
    onPromoApply: (Any?) -> Unit,
    shareLink: String?,
    scope: CoroutineScope,
    history: List<Any>,
    itemContent: (Any?, Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    followState: MutableState<Boolean?>,
    routeState: MutableState<Boolean?>,
) {
    val palette = PaletteColors(colors)
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!promoText.isNullOrBlank()) {
            Text(promoText, color = palette.textPrimary, modifier = Modifier.clickable { onPromoApply(promoText) })
        }
        for (item in history) {
            Text(item.toString(), color = palette.textPrimary, modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 8.dp))
        }
    }
}
