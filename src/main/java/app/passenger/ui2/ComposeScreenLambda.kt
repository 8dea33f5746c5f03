/*
 * Draws one fixed piece of screen content (a label, an icon or a short hint) chosen by an integer
 * index, as a no-argument composable function object. The companion creates one shared instance
 * per index, and callers pass these named constants wherever a composable slot is expected. Some
 * companion fields are second names for the same instance, so both names draw the same content.
 * Index 13 has no branch of its own and falls to the else branch, which draws the red warning
 * icon.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import app.passenger.theme.PassengerThemeDefaults
import app.components.ButtonUi
import app.icons.CardAlignment
import app.runtime.vehicleIcon
import app.storage.CardAlignmentHelper

/**
 * The index is fixed at construction and only picks a branch in invoke(). Any value other than 0
 * to 12, 14 or 15 draws the warning icon.
 */
class ComposeScreenLambda(private val index: Int) : @Composable () -> Unit {
    companion object {
        /**
         * Each instance is built once when the companion initializes, so every use of a name
         * shares one object with one fixed index.
         */
        @JvmField val trustedContactFullNameLabel = ComposeScreenLambda(0)
        @JvmField val contactIcon = ComposeScreenLambda(1)
        @JvmField val trustedContactPhoneLabel = ComposeScreenLambda(2)
        @JvmField val phoneIcon = ComposeScreenLambda(3)
        @JvmField val trustedContactRelationshipLabel = ComposeScreenLambda(4)
        @JvmField val trustedContactRelationshipPlaceholder = ComposeScreenLambda(5)
        @JvmField val vehicleIcon = ComposeScreenLambda(6)
        @JvmField val deleteIcon = ComposeScreenLambda(7)
        @JvmField val mapIconBox = ComposeScreenLambda(8)
        @JvmField val tuktukNotesHint = ComposeScreenLambda(9)
        @JvmField val walletNoTransactionsText = ComposeScreenLambda(10)
        @JvmField val topBadgeText = ComposeScreenLambda(11)
        @JvmField val checkIcon = ComposeScreenLambda(12)
        /**
         * The index 13 reaches the else branch of invoke(), which is where the warning icon is
         * drawn.
         */
        @JvmField val warningIcon = ComposeScreenLambda(13)
        // The same contents under the names ItemKeys and ButtonKeys read them by.
        @JvmField val walletEmptyItem = walletNoTransactionsText
        @JvmField val topLabelItem = topBadgeText
        @JvmField val mapSectionItem = mapIconBox
        @JvmField val tuktukNotesHintItem = tuktukNotesHint
        // ListKeys' two items (guess: an amount label and a plain placeholder icon; ListKeys gives only their names).
        @JvmField val amountTextItem = ComposeScreenLambda(14)
        @JvmField val defaultIconItem = ComposeScreenLambda(15)
    }

    /**
     * The JVM's Function2 entry, which a ComposableLambda holding this block (ItemKeys') calls: the
     * Compose compiler makes the class a Function2 of the composer and flags but gives its
     * composable invoke no bridge under that name.
     */
    fun invoke(composer: Any?, changed: Any?): Any? =
        androidx.compose.runtime.internal.composableLambdaInstance(-1290346125, true) @Composable { this@ComposeScreenLambda.invoke() }
            .invoke(composer as androidx.compose.runtime.Composer, (changed as Number).toInt())

    /**
     * Each call emits one Text or Icon, or a Box around one Icon. It reads only string resources,
     * the Material theme and the passenger palette, so it holds no state of its own.
     */
    @Composable
    override fun invoke() {
        when (index) {
            0 -> {
                Text(stringResource(R.string.passenger_trusted_contact_full_name))
            }
            1 -> {
                // The icon is taken from the helper object by its qualified name, because inside
                // this class the plain name contactIcon is the companion field of the same name.
                Icon(imageVector = CardAlignmentHelper.contactIcon(), contentDescription = null)
            }
            2 -> {
                Text(stringResource(R.string.passenger_trusted_contact_phone))
            }
            3 -> {
                Icon(ButtonUi.phoneIcon(), contentDescription = null)
            }
            4 -> {
                Text(stringResource(R.string.passenger_trusted_contact_relationship))
            }
            5 -> {
                Text(stringResource(R.string.passenger_trusted_contact_relationship_placeholder))
            }
            6 -> {
                // The qualified app.runtime name is needed here. Inside this class, vehicleIcon()
                // would resolve to the companion field vehicleIcon and call its own invoke()
                // instead of the icon function.
                Icon(imageVector = app.runtime.vehicleIcon(), contentDescription = null)
            }
            7 -> {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
            8 -> {
                // The Box centers the 24dp icon inside whatever space the parent's constraints
                // give it.
                Box(contentAlignment = Alignment.Center) {
                    // White on the dark theme, otherwise the regular on-surface color
                    Icon(CardAlignment.mapIcon(), contentDescription = null, modifier = Modifier.size(24.dp), tint = if (PassengerThemeDefaults.palette.isDark) Color.White else MaterialTheme.colorScheme.onSurface)
                }
            }
            9 -> {
                Text(stringResource(R.string.passenger_tuktuk_notes_hint), color = PassengerThemeDefaults.palette.textHint, fontStyle = FontStyle.Italic)
            }
            10 -> {
                Text(text = stringResource(R.string.passenger_wallet_no_transactions), modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            11 -> {
                // The text is a literal, not a string resource, so it is not localized. Its color
                // is a fixed value and does not follow the theme.
                Text(text = "TOP", modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = Color(0xFF123B24), style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold))
            }
            12 -> {
                // This branch and the else branch lay out the same way: 24dp of padding around a
                // 46dp icon gives a 94dp square. They differ only in the icon and the tint.
                Icon(imageVector = CardAlignment.checkIcon(), contentDescription = null, modifier = Modifier.padding(24.dp).size(46.dp), tint = Color(0xFF067647))
            }
            14 -> Text(stringResource(R.string.wallet_payment_amount_label))
            // The placeholder icon is looked up with the key "default".
            15 -> Icon(imageVector = app.icons.placeholderIcon("default"), contentDescription = null)
            else -> {
                Icon(imageVector = CardAlignment.warningIcon(), contentDescription = null, modifier = Modifier.padding(24.dp).size(46.dp), tint = Color(0xFFB42318))
            }
        }
    }
}
