/*
 * Holds a labelled action whose equality uses the label's value but the action's identity.
 */
package ui.accessibility

import kotlin.jvm.functions.Function0

class CustomAccessibilityAction {
    val label: String
    val action: Function0<Boolean>

    constructor(label: String, action: Function0<Boolean>) {
        this.label = label
        this.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false
        if (label != other.label) return false
        // Two instances with equal labels but separate lambda objects are unequal, and hashCode
        // follows the same rule through the action's own hash.
        return action === other.action
    }

    /**
     * Combines the label hash times 31 with the action hash.
     */
    override fun hashCode(): Int {
        var iHashCode = label.hashCode() * 31
        return action.hashCode() + iHashCode
    }

    override fun toString(): String {
        val sb = StringBuilder("CustomAccessibilityAction(label=")
        sb.append(label)
        sb.append(", action=")
        sb.append(action)
        sb.append(')')
        return sb.toString()
    }
}
