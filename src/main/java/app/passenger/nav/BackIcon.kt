package app.passenger.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the screens' top bars (SimpleLabelLambda kinds 0 and 3). */
val BackIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
