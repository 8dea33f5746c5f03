package app.passenger.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The small indicator icon of a label (SimpleLabelLambda's last kind). guess: a forward chevron. */
val IndicatorIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
