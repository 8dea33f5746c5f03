package app.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Process-wide values the app keeps once it has read them. */
object CardAlignmentHelper {
    /** The device's Android id, sent with the user's profile; empty until the app reads it. */
    @JvmStatic
    var deviceId: String = ""

    /** The country-code search field's leading icon: material's Search. */
    @JvmStatic
    val iconResource: ImageVector get() = Icons.Filled.Search
}
