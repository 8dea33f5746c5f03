package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import app.payment.setCodeError
import app.ride2.PromoCodeApplier
import com.toptaxi.passenger.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The booking form's promo sheet (RideMapScreen, under showBottomSheet): the code, prefilled with
 * the one applied ([promoText]), applied as RideActionLambda2 kind 5 applies it (trimmed and
 * upper-cased; a blank code flags the field; else PromoCodeApplier looks it up among [history],
 * the promos loaded for the booking, reporting it to [onPromoApply] and [itemContent] (the promo,
 * or none with the invalid-code message) and closing through [onSelect]); [followState] is the
 * field's error flag and [routeState] the busy flag. Until RideActionLambda2 builds (its kind 0
 * waits on the dynamic pages), the apply runs here; it then hands on to it.
 */
@Suppress("UNCHECKED_CAST")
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
    val code = remember { mutableStateOf(promoText.orEmpty()) }
    val invalid = stringResource(R.string.passenger_promo_invalid)
    val errorFlag = followState as MutableState<Any?>
    val busy = routeState as MutableState<Any?>
    Column(Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.passenger_promo_title), color = palette.textPrimary, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = code.value,
            onValueChange = { code.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.passenger_promo_hint)) },
            isError = followState.value == true,
            singleLine = true,
        )
        if (followState.value == true) Text(invalid, color = palette.error)
        Button(
            onClick = {
                val normalized = code.value.trim().uppercase(Locale.ROOT)
                if (normalized.isBlank()) {
                    setCodeError(errorFlag, true)
                } else {
                    busy.value = true
                    setCodeError(errorFlag, false)
                    scope.launch(block = PromoCodeApplier(history, itemContent, invalid, onPromoApply, normalized, onSelect, busy, errorFlag))
                }
            },
            enabled = routeState.value != true,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.passenger_promo_apply)) }
    }
}
