package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** R8 name for foundation-layout's Arrangement: g(space) is spacedBy(space), whose JVM name is mangled. */
object n_2 {
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
