/*
 * Renders a back button's label inside a row from one of two localized strings, always in the
 * palette's back-label color.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.toptaxi.passenger.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * Label content of the back text buttons; [variant] selects the label text and style.
 */
@Composable
internal fun RowScope.BackButtonContent(
    colors: AppColors,
    variant: Int,
) {
    // Variant 0 and any unmatched value both show the common back string, and only the fallback
    // branch adds the labelLarge style.
    when (variant) {
        0 -> Text(stringResource(R.string.common_back), color = colors.backLabel)
        1 -> Text(stringResource(R.string.passenger_onboarding_back_edit), color = colors.backLabel)
        else -> Text(
            stringResource(R.string.common_back),
            color = colors.backLabel,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
