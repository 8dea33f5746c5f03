package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the payment option selector: placeholder art. */
object IconSet {
    private val selector = placeholderIcon("IconSet.selectorIcon")

    @JvmStatic
    fun selectorIcon(): ImageVector = selector
}
