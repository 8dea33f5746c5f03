/*
 * Adds one lazy-list row per integer, marking each row that matches the selection.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.itemListRenderer(
    values: List<Int>,
    selectedValue: Double,
    onClick: (Int) -> Unit
) {
    items(values.size) { index ->
        val value = values[index]
        // Truncation applies: a selectedValue of 2.9 marks the row for 2.
        FilterSection(value.toDouble(), selectedValue.toInt() == value) { onClick(value) }
    }
}
