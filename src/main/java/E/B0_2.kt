package E

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** R8 name for foundation-layout's PaddingValues(start, top, end, bottom), whose JVM name is mangled. */
fun B0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
