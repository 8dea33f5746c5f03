package t0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** R8 name for ui-graphics' SolidColor, whose callers pass the colour as a plain long. */
fun P_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
