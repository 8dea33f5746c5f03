package app.passenger.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.toptaxi.passenger.R
import payment2.TextComposable
import payment2.TypographyLocal

/**
 * Label content of the back text buttons; [variant] selects the label text and style.
 */
@Composable
internal fun RowScope.BackButtonContent(
    colors: AppColors,
    variant: Int,
) {
    // Variant 0 shows the plain back label, 1 the onboarding edit label, and any other value the
    // plain label in the label typography.
    when (variant) {
        0 -> TextComposable(stringResource(R.string.common_back), color = colors.backLabel)
        1 -> TextComposable(stringResource(R.string.passenger_onboarding_back_edit), color = colors.backLabel)
        else -> TextComposable(
            stringResource(R.string.common_back),
            color = colors.backLabel,
            style = TypographyLocal.current.label,
        )
    }
}
