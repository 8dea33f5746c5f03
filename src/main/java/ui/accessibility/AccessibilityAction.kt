/*
 * Pairs an optional label with an optional Boolean-returning action; either may be null.
 */
package ui.accessibility

import kotlin.Function

data class AccessibilityAction<T : Function<Boolean>?>(
    val label: String?,
    val action: T?
)
