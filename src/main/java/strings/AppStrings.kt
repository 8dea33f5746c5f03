package strings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters under the R8 name the ride type symbols (SymbolIcons) read. */
object AppStrings {
    @JvmStatic fun airplaneIcon(): ImageVector = Icons.Filled.Flight

    @JvmStatic fun busIcon(): ImageVector = Icons.Filled.DirectionsBus

    @JvmStatic fun swapIcon(): ImageVector = Icons.Filled.SwapHoriz

    @JvmStatic fun phoneIcon(): ImageVector = Icons.Filled.Call

    /** The where-to card's add-a-place row. */
    @JvmStatic fun addIcon(): ImageVector = Icons.Filled.Add

    /** The ranking row's own entry (IconLambda: the passenger's row that is not the leader's; guess: the person icon). */
    @JvmStatic fun secondaryLabel(): ImageVector = Icons.Filled.Person

    /** The ranking row of another passenger (IconLambda, neither leader nor the passenger). */
    @JvmStatic fun fallbackLabel(): ImageVector = Icons.Outlined.Person

    /** The undo glyph SymbolIcons builds once and keeps here. */
    @JvmField var undoIcon: ImageVector? = null


    /** The history's reverse-ride button icon (ScreenLambdas kind 4). */
    @JvmStatic fun reverseRideIcon(): ImageVector = Icons.Filled.SwapHoriz

    /** The SOS call button's icon (ScreenLambdas kind 13). */
    @JvmStatic fun callIcon(): ImageVector = Icons.Filled.Call
}
