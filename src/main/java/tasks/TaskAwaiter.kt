package tasks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters under the R8 name SymbolIcons reads. */
object TaskAwaiter {
    @JvmStatic fun place(): ImageVector = Icons.Filled.Place

    /** The where-to card's recent-place row. */
    @JvmStatic fun recentIcon(): ImageVector = Icons.Filled.History

    /** A step indicator's dot (ProgressIndicatorContent). */
    @JvmStatic fun dotPainter(): ImageVector = Icons.Filled.Circle

    /** The book-again button's arrow, built once by its first caller (ScreenLambdas kind 10). */
    @JvmField var arrowCircleUpIcon: ImageVector? = null
}
