/*
 * Stores a caller's value into one shared MutableState, with the branch fixed by caseIndex when
 * the instance is built. Most branches cast the argument to the expected type and store it
 * unchanged. A few derive the value instead: they filter digits, truncate text, flip the current
 * flag or reset to a constant. One branch fills a lazy list whose items get the same state. A
 * wrong argument type makes the cast throw before the state is written.
 */
package app.passenger.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.payment.StringUtils
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import payment2.ContentType
import java.util.Date

/**
 * Setter callback that writes its argument, or a value derived from it, into
 * [state]. One class serves several setters; [caseIndex] selects which body runs.
 */
internal class FlagSetter(
    private val caseIndex: Int,
    private val state: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // caseIndex never changes, so an instance always runs the same branch; any index outside 0
        // to 28 falls to else and expects a Boolean.
        when (caseIndex) {
            0 -> state.value = p1 as Boolean
            1 -> state.value = p1 as Boolean
            2 -> state.value = p1 as String
            // Nullable cast, so a null argument is stored and clears the selected option.
            3 -> state.value = p1 as ActiveRideCancelReasonOption?
            4 -> state.value = p1 as String
            5 -> state.value = p1 as Boolean
            6 -> state.value = p1 as String
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String
            12 -> state.value = p1 as String
            13 -> state.value = p1 as String
            14 -> state.value = p1 as Date
            15 -> state.value = StringUtils.normalize(p1 as String).filter { it.isDigit() }
            16 -> state.value = p1 as String
            17 -> state.value = p1 as Boolean
            18 -> state.value = p1 as String
            19 -> state.value = p1 as String
            20 -> state.value = p1 as String
            21 -> state.value = p1 as String
            // The argument is only type-checked; its value is ignored and the stored flag is
            // flipped, so the state must already hold a Boolean or this cast throws.
            22 -> { p1 as Boolean; state.value = !(state.value as Boolean) }
            23 -> { p1 as Boolean; state.value = !(state.value as Boolean) }
            24 -> state.value = 0.0f
            25 -> {
                // Lazy row content: one item per entry of the payment methods list.
                val scope = p1 as LazyListScope
                val methods = PaymentComposables.paymentMethods
                scope.items(
                    methods.size,
                    ContentType(22, UiActions(16), methods),
                    ListIndexLambda(15, methods),
                    composableLambdaInstance(-632812321, true, ListItemContent(methods, state, 1)),
                )
            }
            26 -> state.value = p1 as String
            // Example: "12a345" keeps "12345", then take(4) stores "1234"; input with four or
            // fewer digits is kept whole.
            27 -> state.value = (p1 as String).filter { it.isDigit() }.take(4)
            28 -> state.value = (p1 as String).take(5)
            else -> state.value = p1 as Boolean
        }
    }
}
