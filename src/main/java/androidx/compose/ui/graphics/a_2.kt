package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** R8 name for ui-graphics' GraphicsLayerModifierKt as Kotlin callers reach it: a is graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)
}
