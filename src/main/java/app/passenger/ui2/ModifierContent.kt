package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The offers list (OfferScreens.kt) under the name RecomposeUpdateAction variant 1 calls it by
 * (guess: its three targets are the app's composables taking only a Modifier).
 */
object ModifierContent {
    @JvmStatic
    @Composable
    fun content(modifier: Modifier) = OffersList(modifier)
}
