package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the bottom bar: its route, label and the icons drawn when unselected and selected. */
data class BottomNavItem(
    val route: String,
    val labelRes: Int,
    val icon: @Composable () -> Unit,
    val selectedIcon: @Composable () -> Unit,
)

/** Tab icons: outlined when unselected, filled when selected. */
object BottomNavIcons {
    val Home: @Composable () -> Unit = { Icon(Icons.Outlined.Home, null) }
    val HomeSelected: @Composable () -> Unit = { Icon(Icons.Filled.Home, null) }
    val History: @Composable () -> Unit = { Icon(Icons.Outlined.History, null) }
    val HistorySelected: @Composable () -> Unit = { Icon(Icons.Filled.History, null) }
    val Wallet: @Composable () -> Unit = { Icon(Icons.Outlined.AccountBalanceWallet, null) }
    val WalletSelected: @Composable () -> Unit = { Icon(Icons.Filled.AccountBalanceWallet, null) }
    val Profile: @Composable () -> Unit = { Icon(Icons.Outlined.Person, null) }
    val ProfileSelected: @Composable () -> Unit = { Icon(Icons.Filled.Person, null) }
}

/** What the home tab shows instead of home while the user is elsewhere: a label and its icons. */
interface HomeTabOverride {
    fun labelRes(): Int
    fun icon(selected: Boolean): ImageVector
}

@Composable
fun HomeTabOverrideIcon(override: HomeTabOverride, selected: Boolean) {
    Icon(override.icon(selected), null)
}
