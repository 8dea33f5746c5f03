package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** R8 name for ui's FocusRequesterModifierKt as Kotlin callers reach it: a is focusRequester(requester). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
