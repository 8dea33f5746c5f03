package x5

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8 name for a class of the app's static icon caches (own code, no library counterpart): k_2 is the
 * money icon of the cash payment choice once built.
 */
object b_2 {
    @JvmField var k_2: ImageVector? = null
}
