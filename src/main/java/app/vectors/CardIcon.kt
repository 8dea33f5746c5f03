package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.ui.graphics.vector.ImageVector

/** The card payment option's icon, material's CreditCard. */
val CardIcon: ImageVector
    get() = Icons.Filled.CreditCard
