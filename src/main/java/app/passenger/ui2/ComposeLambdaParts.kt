package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.Promo
import com.seltetix.core.models.User
import com.toptaxi.passenger.R

/*
 * The pieces ComposeLambda's kinds draw with.
 */

/** The size of a saved place's address line (ComposeLambda kind 0). */
val CaptionFontSize = 12.sp

/** What a screen shows over its content (ComposeLambda kind 8, components.OverlayHost): a spinner while [loading], else [message] when set. */
data class OverlayState(val loading: Boolean = false, val message: String? = null)

/** The error card's text (ComposeLambda kind 5): the message [notice] holds, in the scheme's error content colour. */
@Composable
fun ErrorNoticeContent(colorScheme: ColorScheme, notice: State<*>) {
    Text(
        text = notice.value?.toString().orEmpty(),
        modifier = Modifier.padding(12.dp),
        color = colorScheme.onErrorContainer,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The menu's account heading (ComposeLambda kind 6): [title] over the signed-in user's name and phone. */
@Composable
fun ProfileHeader(user: User?, title: String) {
    Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (user != null) {
            val name = listOf(user.firstName, user.middleName, user.lastName).map(String::trim).filter(String::isNotEmpty).joinToString(" ")
            Text(name, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(user.phoneNumber, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The promo chip's label, its code (ComposeLambda kind 11). */
@Composable
fun PromoChipLabel(promo: Promo) = Text(promo.code, fontWeight = FontWeight.SemiBold)

/** The promo's button label (ComposeLambda kind 11). */
@Composable
fun ApplyPromoLabel() = Text(stringResource(R.string.passenger_promos_copy))

/** The ride id's copy button (ComposeLambda kind 12). */
@Composable
fun CopyRideIdIcon() = Icon(Icons.Filled.ContentCopy, contentDescription = null, modifier = Modifier.size(18.dp))

/** A confetti piece's timing and spin as ComposeLambda kind 10 reads them. */
val ConfettiParticle.durationMillis: Int get() = durationMs
val ConfettiParticle.delayMillis: Int get() = delayMs
val ConfettiParticle.rotation: Float get() = spin

/** A size in dp given as plain numbers (ConfettiParticle's size). */
internal fun Modifier.size(width: Float, height: Float): Modifier = size(width.dp, height.dp)
