package y4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon

/**
 * R8 name for a class of the app's static caches (own code, no library counterpart): c is the mute
 * setting the ad videos share, e, i and t the receipt, camera and verified-user icons once built,
 * and n() the icon of the general notice rows (placeholder art: its name is not known).
 */
object a_2 {
    @JvmField var c: MutableState<Boolean>? = null
    @JvmField var e: ImageVector? = null
    @JvmField var i: ImageVector? = null
    @JvmField var t: ImageVector? = null

    private val notice = placeholderIcon("y4.a_2.n")

    @JvmStatic fun n(): ImageVector = notice
}
