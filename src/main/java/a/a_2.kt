package a

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon

/**
 * R8 name for an own class of the app's icon getters (no library counterpart): w() is the icon of
 * the airport booking notice row (placeholder art: its name is not known).
 */
object a_2 {
    private val notice = placeholderIcon("a.a_2.w")

    @JvmStatic fun w(): ImageVector = notice
}
