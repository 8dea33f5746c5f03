/*
 * Sets the holder's progress to zero and hides it if visible.
 */
package app.passenger.ui2

internal class ResetFlagsAction(
    private val holder: ViewState
) {
    operator fun invoke() {
        holder.progress = 0f
        if (holder.visible.value) {
            holder.visible.value = false
        }
    }
}
