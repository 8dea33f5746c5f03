/*
 * Holds three composable lambdas that each render one localized Text label, for use as the content
 * slot of a button laid out in a RowScope.
 */
package app.passenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

// Button contents for the external location prompt.
internal object ExternalLocationButtons {

    /**
     * Stored as values, not functions, so each lambda is a single instance that can be passed
     * straight to a button.
     */
    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.external_location_dismiss))
    }

    val backButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.external_location_back))
    }

    val continueButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.external_location_continue))
    }
}
