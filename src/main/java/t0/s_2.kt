package t0

import androidx.compose.ui.graphics.Color

/**
 * R8 name for ui-graphics' Color, whose members have JVM names Java can't write and whose value the
 * callers carry as a plain long: invoking it boxes a Color, b, c, f and g are Color.Black, White,
 * Transparent and Unspecified, c(alpha, color) is copy(alpha = alpha), d is equals-impl0 and j is
 * toString-impl. box boxes a colour for a Java caller passing it where Kotlin takes a Color?.
 */
object s_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** invoke for a Kotlin caller already holding a Color. */
    operator fun invoke(value: Color): Color = value

    @JvmStatic
    @JvmName("box")
    fun box(value: Long): Color? = Color(value.toULong())

    @JvmStatic
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** c for a Kotlin caller holding the colour as a Color. */
    fun c(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

    @JvmStatic
    @JvmName("d")
    fun d(first: Color, second: Color): Boolean = first == second

    @JvmStatic
    @JvmName("j")
    fun j(value: Color): String = value.toString()

    /** A colour held as a Color or as its packed long (a Kotlin if over both), as a packed long. */
    @JvmStatic
    fun packed(color: Any): Long = if (color is Color) color.value.toLong() else color as Long
}
