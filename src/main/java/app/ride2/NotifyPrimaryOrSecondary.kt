/*
 * Calls exactly one of two callbacks, chosen by a fixed flag, always passing false.
 */
package app.ride2

internal class NotifyPrimaryOrSecondary(
    private val isPrimary: Boolean,
    private val onPrimary: (Boolean) -> Unit,
    private val onSecondary: (Boolean) -> Unit
) {
    fun dispatch() {
        if (isPrimary) onPrimary(false) else onSecondary(false)
    }
}
