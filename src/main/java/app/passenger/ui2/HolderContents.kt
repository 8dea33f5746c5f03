package app.passenger.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

/*
 * The contents of holders that nothing reads (ButtonStyles, ComposableSingletons, RouteLambdas,
 * MenuLambdas, RideStyleKeys); the first commit declares none of them, so each is written from its
 * holder's and field's names. guess: which texts they draw.
 */

/** A form's labels (ComposableSingletons 1, 2 and 4, RouteLambdas 2): send, cancel, done, back. */
object FormContentLambda {
    @JvmField val singletonsLambda1: @Composable () -> Unit = { Text(stringResource(R.string.common_send)) }
    @JvmField val singletonsLambda2: @Composable () -> Unit = { Text(stringResource(R.string.common_cancel)) }
    @JvmField val singletonsLambda4: @Composable () -> Unit = { Text(stringResource(R.string.common_done)) }
    @JvmField val routeLambda2: @Composable () -> Unit = { Text(stringResource(R.string.common_back)) }
}

/** A page's states (ComposableSingletons 3, RouteLambdas 1): loading, and nothing found. */
object PageContentLambda {
    @JvmField val singletonsLambda3: @Composable () -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp).size(32.dp)) }
    @JvmField val routeLambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.common_not_found), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The account menu's eight texts in ProfileMenu's order (MenuLambdas 1 to 8). */
object MenuContentLambda {
    @JvmField val menuLambda1: @Composable () -> Unit = { Text(stringResource(R.string.passenger_profile_edit)) }
    @JvmField val menuLambda2: @Composable () -> Unit = { Text(stringResource(R.string.passenger_saved_locations_title)) }
    @JvmField val menuLambda3: @Composable () -> Unit = { Text(stringResource(R.string.passenger_wallet_title)) }
    @JvmField val menuLambda4: @Composable () -> Unit = { Text(stringResource(R.string.passenger_history_title)) }
    @JvmField val menuLambda5: @Composable () -> Unit = { Text(stringResource(R.string.passenger_trusted_contact_title)) }
    @JvmField val menuLambda6: @Composable () -> Unit = { Text(stringResource(R.string.passenger_invite_title)) }
    @JvmField val menuLambda7: @Composable () -> Unit = { Text(stringResource(R.string.passenger_about_title)) }
    @JvmField val menuLambda8: @Composable () -> Unit = {
        Text(stringResource(R.string.passenger_account_logout), color = MaterialTheme.colorScheme.error)
    }
}

/** A button style's label (StyleLambdas, in ButtonStyles): the confirm label in the style's colour. */
@Composable
fun StyleLabel(kind: Int) {
    val scheme = MaterialTheme.colorScheme
    val color = when (kind) {
        0 -> scheme.primary
        1 -> scheme.secondary
        2 -> scheme.tertiary
        else -> scheme.error
    }
    Text(stringResource(R.string.common_confirm), color = color, fontWeight = FontWeight.SemiBold)
}

/** The ride's title in a text style (RideStyleKeys, by its field order): title to hint. */
@Composable
fun RideStyleText(kind: Int) {
    val type = MaterialTheme.typography
    val style = when (kind) {
        0 -> type.titleLarge
        1 -> type.titleSmall
        2 -> type.bodyMedium
        3 -> type.bodySmall
        4 -> type.labelMedium
        5 -> type.labelLarge
        else -> type.bodyMedium
    }
    val color = if (kind == 6) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
    Text(stringResource(R.string.passenger_ride_detail_title), style = style, color = color)
}
