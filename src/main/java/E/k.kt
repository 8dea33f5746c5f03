package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** R8 name for foundation-layout's Arrangement.spacedBy(space), whose JVM name is mangled. */
fun k(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
