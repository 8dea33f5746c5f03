/*
 * Draws one ride icon centered in a Box, sizing it by an integer variant; ContentScale.Fit keeps
 * the image's aspect ratio inside that square.
 */
package app.passenger.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class RideIconContent(
    private val iconRes: Int,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        // Variant 0 gives 22dp and 1 gives 26dp; every other value, negatives included, falls back
        // to 42dp.
        val modifier = when (variant) {
            0 -> Modifier.size(22.dp)
            1 -> Modifier.size(26.dp)
            else -> Modifier.size(42.dp)
        }

        Box(contentAlignment = Alignment.Center, content = {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
        })
    }
}
