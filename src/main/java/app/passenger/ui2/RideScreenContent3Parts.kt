package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R

/** A trusted contact's row in the share sheet (TripContentRenderer's TrustedContactItem), tapped to share. */
@Composable
fun TrustedContactRow(contact: TrustedContact, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) { TripContentRenderer.TrustedContactItem(contact).Render() }
}

/** The link sheet's two button labels (RideScreenContent3 kind 8): cancel, and open the link. */
object RideSheetSingletons {
    @JvmField
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }

    @JvmField
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.wallet_qicard_open_checkout)) }
}

/** What the driver search panel offers to switch to: the ride types. */
data class DriverSearchState(val rideTypes: List<RideType>)

/** Opens [link] (kind 3) in the browser; no app to open it with does nothing. */
class ContextActionLambda(private val kind: Int, private val context: Context, private val link: String) : () -> Unit {
    override fun invoke() {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

/**
 * The full-screen picker's body (kind 14; guess: the current [selection] and a button that hands
 * it to [onSelect]).
 */
class CallbackContentLambda(private val kind: Int, private val onSelect: (Any?) -> Unit, private val selection: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(selection.value?.toString().orEmpty())
            Button(onClick = { onSelect(selection.value) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_ok)) }
        }
    }
}

/** Hands the tapped value on to [callback] (kind 15: the ride type chosen while searching). */
class CallbackActionLambda<T>(private val kind: Int, private val callback: (T) -> Unit) : (T) -> Unit {
    override fun invoke(value: T) = callback(value)
}

/** StateActionLambda's form over a number state (kind 12): clears it back to 0, closing its dialog. */
fun StateActionLambda(kind: Int, state: MutableState<Int>): () -> Unit = { state.value = 0 }

