package t0

import androidx.compose.ui.graphics.Color

/**
 * R8 name for ui-graphics' Color: d is equals-impl0 and j is toString-impl, whose JVM names Java
 * can't write.
 */
object s_2 {
    @JvmStatic
    @JvmName("d")
    fun d(first: Color, second: Color): Boolean = first == second

    @JvmStatic
    @JvmName("j")
    fun j(value: Color): String = value.toString()
}
