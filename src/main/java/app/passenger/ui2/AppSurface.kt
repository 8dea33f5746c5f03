package app.passenger.ui2

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A saved place card's colours (LazyListItemLambda kind 0): the screens' card and border colours. */
object AppSurface {
    @Composable fun cardBackground(): Color = getCardColor()
    @Composable fun cardBorder(): Color = getBorderColor()
}

/** A click that runs a location task (LazyListItemLambda kind 0's saved place card). */
fun Modifier.clickable(onClick: LocationUpdateTask): Modifier = foundationClickable { onClick.invoke() }
