/*
 * Renders one of two composable bodies, chosen by kind, both built from the same items list.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// kind 0 is a screen body taking padding; any other kind is a lazy list item.
class ScreenContentLambda2(
    val kind: Int,
    val items: List<Any?>,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val fillModifier = Modifier.fillMaxSize()
                // Fills the screen inside the scaffold padding on the theme background and hands
                // items to TripContentRenderer with 5 as its second argument.
                Surface(
                    modifier = fillModifier.padding(paddingValues),
                    color = MaterialTheme.colorScheme.background,
                    content = TripContentRenderer(items, 5)
                )
            }
            else -> {
                // The cast only checks the receiver type; the item content comes from
                // HistoryScreens.statsSection, called with items and a null second argument.
                p1 as LazyItemScope
                HistoryScreens.statsSection(items, null)
            }
        }
    }
}
