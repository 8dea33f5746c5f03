package app.payment

import androidx.compose.runtime.MutableState
import app.ride.AuthRepository

/**
 * The text checks and small helpers the app calls by this name, for Java callers too
 * (isNullOrEmpty is inline-only in Kotlin). Its other import names (strings, common, util, T,
 * app.ui, app.util, app.support, text) stand for this one object.
 */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** Arabic-Indic digits as ASCII digits, as the phone and code fields expect. */
    @JvmStatic
    fun normalize(text: String): String = with(AuthRepository) { text.toAsciiDigits() }

    /** A size in sp, packed as Java callers hold a TextUnit. */
    @JvmStatic
    fun toSp(value: Int): Long = T.d_2.I0(value)

    @JvmStatic
    fun toTextUnit(value: Int): Long = T.d_2.I0(value)

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
