package app.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Promo
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The refreshable list under the progress bar (RideScreenLambda's last kind): one row per promo of
 * [promos] with its code, whose copy puts the code on [clipboard] and shows [copiedMessage] in
 * [snackbar], as the promos screen copies a code. Guess: the list is the promos', the text the
 * copied notice; [loading] is the bar's.
 */
class ListContentLambda(
    private val loading: MutableState<Boolean>,
    private val promos: MutableState<*>,
    private val clipboard: ClipboardManager,
    private val scope: CoroutineScope,
    private val copiedMessage: String?,
    private val snackbar: SnackbarHostState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        (list as LazyListScope).items((promos.value as List<*>?).orEmpty().filterIsInstance<Promo>()) { promo ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(promo.code, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                TextButton({
                    clipboard.setText(AnnotatedString(promo.code))
                    if (copiedMessage != null) scope.launch { snackbar.showSnackbar(copiedMessage) }
                }) { Text(stringResource(R.string.passenger_promos_copy)) }
            }
        }
    }
}
