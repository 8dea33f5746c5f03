package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The sizes the R8-shaped sheets read from the theme (in dp, as their callers pass them on). */
class PaxUiDimens(val handleWidth: Float = 40f, val handleHeight: Float = 4f)

object PaxUiLocals {
    val LocalDimens = staticCompositionLocalOf { PaxUiDimens() }
}
