/*
 * Returns a fixed value from invoke: variant 0 yields false and any other variant yields null, and
 * the companion holds one shared instance of each.
 */
package app.sort

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullableFalseSupplier(
    arity: Int,
    @JvmField val variant: Int,
) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> false
        else -> null
    }

    companion object {
        @JvmField
        val ALWAYS_FALSE = NullableFalseSupplier(arity = 0, variant = 0)

        @JvmField
        val ALWAYS_NULL = NullableFalseSupplier(arity = 0, variant = 1)
    }
}
