package i1

import androidx.compose.ui.unit.Velocity

/** R8 name for ui-unit's Velocity, which Java callers carry packed as a long: a boxes it. */
object q_2 {
    @JvmStatic
    fun a(packed: Long): Any = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
}
