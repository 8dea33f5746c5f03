package app.ride2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

internal class ButtonLabelComposable(private val kind: Int) {
    @Composable
    fun RowScope.Content() {
        // Kind 0 gives the remove-stop label; any other value gives the add-new label.
        val labelText = when (kind) {
            0 -> stringResource(R.string.parity18f_remove_stop)
            else -> stringResource(R.string.passenger_saved_locations_add_new)
        }
        Text(labelText)
    }

    companion object {
        /**
         * Shared instances, one per kind, so callers need not build their own.
         */
        // Static fields for ComposableLambdaHolder (Java).
        @JvmField
        internal val OUTLINED_BUTTON_LABEL = ButtonLabelComposable(0)
        @JvmField
        internal val BUTTON_LABEL = ButtonLabelComposable(1)
    }
}
