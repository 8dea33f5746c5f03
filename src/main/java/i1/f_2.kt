package i1

import androidx.compose.ui.unit.Dp

/**
 * R8 name for ui-unit's Dp: a is equals-impl0 and b is toString-impl, whose JVM names Java can't
 * write; invoking it boxes a Dp of that many dp.
 */
object f_2 {
    operator fun invoke(value: Number): Dp = Dp(value.toFloat())

    @JvmStatic
    @JvmName("a")
    fun a(first: Dp, second: Dp): Boolean = first == second

    @JvmStatic
    @JvmName("b")
    fun b(value: Dp): String = value.toString()
}
