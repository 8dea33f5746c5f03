package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's shared icons. Names that match a material icon hand on to it; the others are
 * placeholder art.
 */
object AppIcons {
    val primaryIcon: ImageVector = placeholderIcon("AppIcons.primaryIcon")
    val secondaryIcon: ImageVector = placeholderIcon("AppIcons.secondaryIcon")
    val WarningAmber: ImageVector get() = Icons.Filled.WarningAmber
    val PlaceIcon: ImageVector get() = Icons.Filled.Place
    val LocationIcon: ImageVector get() = Icons.Filled.LocationOn
    val Wallet: ImageVector get() = Icons.Filled.Wallet
    val Person: ImageVector get() = Icons.Filled.Person
    val Card: ImageVector = placeholderIcon("AppIcons.Card")

    private val leading = placeholderIcon("AppIcons.leadingIcon")
    private val trailing = placeholderIcon("AppIcons.trailingIcon")

    fun leadingIcon(): ImageVector = leading

    fun trailingIcon(): ImageVector = trailing
}
