package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.ui.graphics.vector.ImageVector

/** The wallet payment option's icon, material's Wallet. */
val WalletIcon: ImageVector
    get() = Icons.Filled.Wallet
