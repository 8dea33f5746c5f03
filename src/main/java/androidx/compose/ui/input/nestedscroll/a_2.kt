package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** R8 name for ui's NestedScrollModifierKt as Kotlin callers reach it: a is nestedScroll(connection, dispatcher). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier = modifier.nestedScroll(connection, dispatcher)
}
