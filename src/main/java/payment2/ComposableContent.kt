package payment2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of list rows (the place search results' trailing arrow), and the active ride's id fetch. */
object ComposableContent {
    fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** The ride id as the active ride's fetch gets it (FetchRideLambda): unchanged, null included. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchRide(activeRide: ComposableContent, id: String?): String? = id
}
