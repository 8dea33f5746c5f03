package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.firebase.FirestoreProvider
import app.ride.AdsRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The settings the app shares with its web side (ConfigCollectCoroutine keeps them in a state). */
data class SharedSettings(val vapidPublicKey: String?, val supportPhone: String?)

/**
 * The shared settings as they change: app_config/support's "phone" (the number fetchPhoneNumber
 * reads) and "vapidPublicKey" (guess: the document that holds the web push key).
 */
val AdsRepository.configFlow: Flow<SharedSettings>
    get() = callbackFlow {
        val registration = FirestoreProvider.firestore().collection("app_config").document("support")
            .addSnapshotListener { snapshot, _ ->
                if (snapshot != null) trySend(SharedSettings(snapshot.getString("vapidPublicKey"), snapshot.getString("phone")))
            }
        awaitClose { registration.remove() }
    }

/** A chip's click (FlowRowItemsRenderer), a payment option's (RideCardContent kind 0): stores the [key] in [state]. */
class SelectionAction<T>(private val key: T, private val state: MutableState<T>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = key
    }
}

/**
 * An option chip of a flow row: [icon] and [label] in [contentColor] on [background], framed in
 * [border] while [selected] (guess: the three colours' roles, as RatingOptionChip takes them).
 */
@Composable
fun OptionChip(label: String, icon: Painter, selected: Boolean, contentColor: Long, background: Long, border: Long, onClick: () -> Unit) {
    Surface(
        onClick = onClick, shape = RoundedCornerShape(12.dp), color = Color(background.toULong()),
        border = if (selected) BorderStroke(2.dp, Color(border.toULong())) else null,
    ) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = Color(contentColor.toULong()))
            Text(label, color = Color(contentColor.toULong()), modifier = Modifier.padding(start = 6.dp))
        }
    }
}

/**
 * The search field's decoration (ClearableTextField): the search hint in [hintColor] while [text]
 * is empty, then the field itself.
 */
class TextFieldDecoration(private val text: String, private val hintColor: Long, @Suppress("unused") private val kind: Int) :
    @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(Modifier.fillMaxWidth()) {
            if (text.isEmpty()) Text(stringResource(R.string.p18_aio_search_placeholder), color = Color(hintColor.toULong()), fontSize = 13.sp)
            innerTextField()
        }
    }
}

/**
 * A clickable text row (DialogContent2's rows: clickableRow, optionRow, addressRow, actionRow):
 * [label] that runs [onClick] while [enabled] (guess: one style for the four; the first commit
 * gives only their calls).
 */
@Composable
fun LabelClickRow(label: String, onClick: () -> Unit, enabled: Boolean) {
    androidx.compose.material3.TextButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.fillMaxWidth())
    }
}

/** [LabelClickRow] with the flags and composer first, as the restart lambdas call it. */
fun labelClickRow(flags: Int, composer: Composer, label: String, onClick: () -> Unit, enabled: Boolean) =
    composeWith(composer, flags) { LabelClickRow(label, onClick, enabled) }

/** The option rows under the holder name DialogContent2 calls (kind 1). */
object OptionRows {
    @JvmStatic
    fun optionRow(flags: Int, composer: Composer, label: String, onClick: () -> Unit, enabled: Boolean) = labelClickRow(flags, composer, label, onClick, enabled)
}
