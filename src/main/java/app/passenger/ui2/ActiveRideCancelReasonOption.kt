/*
 * Pairs a cancel-reason code with its display label as a value: two options are equal only when
 * code and label both match, and hashing and text output use just those two fields.
 */
package app.passenger.ui2

class ActiveRideCancelReasonOption(
    val code: String,
    val label: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveRideCancelReasonOption) return false
        return code == other.code && label == other.label
    }

    override fun hashCode(): Int = 31 * code.hashCode() + label.hashCode()

    override fun toString(): String = StringBuilder().run {
        append("ActiveRideCancelReasonOption(code=")
        append(code)
        append(", label=")
        append(label)
        append(")")
        toString()
    }
}
