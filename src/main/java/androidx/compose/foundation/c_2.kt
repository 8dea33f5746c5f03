package androidx.compose.foundation

import androidx.compose.ui.Modifier

/**
 * R8 name for foundation's ClickableKt as its callers call clickable$default: c is
 * clickable(onClick), with enabled left at its default (true) when mask bit 1 is set.
 */
object c_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(onClickLabel: String?, modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)
}
