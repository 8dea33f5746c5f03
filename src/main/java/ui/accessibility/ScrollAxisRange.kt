/*
 * Describes one scroll axis through lambdas, so the position and maximum are read when needed
 * rather than stored.
 */
package ui.accessibility

import kotlin.jvm.functions.Function0

class ScrollAxisRange {
    val value: Function0<Float>
    val maxValue: Function0<Float>
    val reverseScrolling: Boolean

    constructor(
        value: Function0<Float>,
        maxValue: Function0<Float>,
        reverseScrolling: Boolean
    ) {
        this.value = value
        this.maxValue = maxValue
        this.reverseScrolling = reverseScrolling
    }

    override fun toString(): String {
        // Invokes both lambdas, printing their current values.
        return "ScrollAxisRange(value=" + value() + ", maxValue=" + maxValue() + ", reverseScrolling=" + reverseScrolling + ')'
    }
}
