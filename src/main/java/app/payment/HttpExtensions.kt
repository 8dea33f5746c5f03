package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.passenger.ui2.drawIn
import com.toptaxi.passenger.R

/**
 * A dialog's buttons (ContentWrapper kind 0, which nothing creates), with the caller's flags and
 * composer first: Cancel runs [onCancel], Confirm runs [onConfirm]. Guess: [onResult] is the
 * profile's navigate callback that the same lambda hands to the profile screen; no button of the
 * dialog navigates.
 */
fun dialogActions(changed: Int, composer: Composer, onCancel: () -> Unit, onConfirm: () -> Unit, onResult: (Any?) -> Unit) =
    drawIn(composer, 1_530) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.common_cancel)) }
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) }
        }
    }
