package app.passenger.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Text button content showing the image [imageRes] at a fixed 260 x 52 dp size. */
fun imageButtonContent(imageRes: Int): @Composable RowScope.() -> Unit = {
    Image(painterResource(imageRes), null, Modifier.size(260.dp, 52.dp), contentScale = ContentScale.Fit)
}

/** Text button content showing the image [imageRes] across the full width, 54 dp high. */
fun actionButtonContent(imageRes: Int): @Composable RowScope.() -> Unit = {
    Image(painterResource(imageRes), null, Modifier.fillMaxWidth().height(54.dp), contentScale = ContentScale.Fit)
}
