@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * R8 name for ui's NestedScrollConnection as Java implements it: P is onPostScroll (source, then
 * the consumed and available offsets packed) and E is onPostFling (the available velocity packed),
 * whose JVM names take value classes Java can't write. The other callbacks keep their defaults.
 */
interface a_2 : NestedScrollConnection {
    fun P(source: Int, consumed: Long, available: Long): Long

    fun E(velocity: Long, frame: Continuation<in Velocity>): Any?

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(P(source.value, consumed.packedValue, available.packedValue))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn { E(available.packedValue, it) }
}
