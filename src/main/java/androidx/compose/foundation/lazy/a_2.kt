package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

/**
 * R8 name for foundation's LazyItemScope defaults as Kotlin callers reach them: a(scope) is
 * Modifier.fillParentMaxWidth() with its fraction at the default.
 */
object a_2 {
    @JvmStatic
    fun a(scope: LazyItemScope): Modifier = with(scope) { Modifier.fillParentMaxWidth() }
}
