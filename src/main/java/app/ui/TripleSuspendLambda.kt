/*
 * Each call casts its two arguments to the types that `kind` selects, so a mismatched argument
 * throws a ClassCastException, then returns Unit without using them.
 */
package app.ui

import app.coroutines.TaskScope
import app.geometry.Event

/**
 * Suspend callbacks that do nothing; [kind] selects the parameter types they accept.
 */
class TripleSuspendLambda(val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as TaskScope?
                val offset = (p2 as Event).packedOffset
            }
            1 -> {
                val scope = p1 as TaskScope?
                (p2 as Number).toFloat()
            }
            else -> {
                val receiver = p1 as GestureReceiver?
                val offset = (p2 as Event).packedOffset
            }
        }
        return Unit
    }
}
