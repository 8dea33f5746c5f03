/*
 * Writes a value into a Compose MutableState, with the kind number choosing the cast. Most kinds
 * expect a String, and others take a Boolean, ServiceCategory, TripFilter or PaymentType. Kind 9
 * instead treats its argument as a LazyListScope and emits one list item for each element of the
 * state's current list.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.seltetix.core.models.PaymentType

class StateSetterLambda(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            // A value of the wrong type throws ClassCastException before the state is written.
            0 -> state.value = it as String
            1 -> state.value = it as Boolean
            2 -> state.value = it as String
            3 -> state.value = it as ServiceCategory
            4 -> state.value = it as TripFilter
            5 -> state.value = it as String
            6 -> state.value = it as String
            7 -> state.value = it as String
            8 -> state.value = it as String
            9 -> {
                val scope = it as LazyListScope
                // For kind 9 the state must already hold a List. This read does not write the
                // state.
                val value = state.value as List<*>
                val sortKey = DaySortKey(27)
                // The item count, keys, content types and item content all use the same list read
                // above.
                val size = value.size
                val key = ListItemLambda(0, sortKey, value)
                val contentType = ListIndexLambda(23, value)
                val itemContent = LazyItemContent(2, value)
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
            }
            10 -> state.value = it as String
            11 -> state.value = it as String
            12 -> state.value = it as String
            13 -> state.value = it as String
            14 -> state.value = it as String
            15 -> state.value = it as PaymentType
            else -> state.value = it as String
        }
    }
}
