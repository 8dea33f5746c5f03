/*
 * Shows a centered, elevated card with a spinner and one status line while a wallet payment is
 * pending. The text depends on walletState: in VERIFYING it shows the verifying message, formatted
 * with pendingAmount and 40, and any other step shows the general pending note.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import app.components.AppCard
import app.components.CardStyle

@Composable
fun WalletPaymentContent2(walletState: MutableState<VerificationStep>, pendingAmount: MutableState<Int>) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The card is inset 24 dp from the screen edges. The column inside adds 20 dp of
        // horizontal and 22 dp of vertical padding.
        AppCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            style = CardStyle.Elevated,
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Indeterminate spinner: no progress value is given, so it animates for as long as
                // the card is shown.
                CircularProgressIndicator()
                // Reading both .value properties during composition makes this text recompose
                // whenever walletState or pendingAmount changes.
                Text(
                    text = if (walletState.value == VerificationStep.VERIFYING)
                        stringResource(R.string.wallet_verifying_payment, pendingAmount.value, 40)
                    else stringResource(R.string.wallet_payment_pending_note),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
