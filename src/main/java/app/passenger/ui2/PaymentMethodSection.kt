/*
 * Renders a payment picker with ZainCash and card rows that share one selected-method state
 * holding "zaincash" or "qicard". A null allowed-gateway set is handled apart from a known set: it
 * keeps the ZainCash row enabled with its normal subtitle, while an empty set adds a notice under
 * the options.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.WalletIcon
import app.passenger.profile.NoticeStyle
import app.ui.common.NoticeCard
import app.ui.components.OptionRow
import app.ui.components.SectionHeader
import app.vectors.CardIcon
import com.toptaxi.passenger.R

@Composable
fun PaymentMethodSection(
    zaincashAvailable: Boolean,
    iconRes: Int,
    qicardAvailable: Boolean,
    allowedGatewaysState: MutableState<Set<String>?>,
    selectedMethodState: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SectionHeader(stringResource(R.string.parity18_payment_method))
        // While the gateway set is null the row is drawn enabled, yet onClick changes the
        // selection only when zaincashAvailable is true.
        OptionRow(
            title = stringResource(R.string.parity18_zaincash_title),
            subtitle = when {
                // The unavailable text is shown only once the gateway set is known; while it is
                // null, the normal subtitle is kept even if ZainCash is unavailable.
                !zaincashAvailable && allowedGatewaysState.value != null -> stringResource(R.string.parity18_gateway_unavailable)
                else -> stringResource(R.string.parity18_zaincash_subtitle)
            },
            selected = selectedMethodState.value == "zaincash",
            leadingIcon = WalletIcon,
            leadingIconRes = iconRes,
            enabled = zaincashAvailable || allowedGatewaysState.value == null,
            onClick = { if (zaincashAvailable) selectedMethodState.value = "zaincash" },
        )
        // The card row has no null exception: whenever qicardAvailable is false it is disabled and
        // shows the unavailable subtitle.
        OptionRow(
            title = stringResource(R.string.parity18_card_title),
            subtitle = if (qicardAvailable) stringResource(R.string.parity18_card_subtitle) else stringResource(R.string.parity18_gateway_unavailable),
            selected = selectedMethodState.value == "qicard",
            leadingIcon = CardIcon,
            enabled = qicardAvailable,
            onClick = { if (qicardAvailable) selectedMethodState.value = "qicard" },
        )
        // No gateway is allowed: show a notice below the options.
        if (allowedGatewaysState.value?.isEmpty() == true) {
            // Appears only for a known, empty set; a null set shows nothing here.
            NoticeCard(style = NoticeStyle.Standard) {
                Text(stringResource(R.string.parity18_top_up_unavailable_subtitle))
            }
        }
    }
}
