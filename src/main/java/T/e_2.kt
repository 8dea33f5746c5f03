package T

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * R8 name for ui-text's resource Font factory: l is Font(resId, weight), whose JVM name is mangled,
 * so Java reaches it here.
 */
object e_2 {
    @JvmStatic
    fun l(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
