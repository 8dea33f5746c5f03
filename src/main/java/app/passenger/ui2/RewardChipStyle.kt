package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.payment.StringUtils

// The chips of RewardContent: their text sizes and colours. guess: the sizes, as no file gives them.
val amountTextSize: TextUnit = 28.sp
val currencyTextSize: TextUnit = 14.sp
val badgeTextSize: TextUnit = 12.sp
val tagTextSize: TextUnit = 11.sp

/** A badge's icon and text colour: the text colour of the surface. */
@Composable
fun getContentColor(): Color = getOnSurfaceColor()

/** A rating chip: the rating with its star (StringUtils.RatingView). */
@Composable
fun RatingContent(rating: String) = StringUtils.RatingView(rating)
