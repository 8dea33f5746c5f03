/*
 * Button label that shows the requesting text while isRequesting is true and the intercity request
 * text otherwise; the RowScope argument is not used.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R

internal class RequestButtonContent(
    private val isRequesting: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            if (isRequesting) stringResource(R.string.passenger_requesting)
            else stringResource(R.string.passenger_intercity_request)
        )
    }
}
