/*
 * Chooses the payment method to mark as selected and writes it to selectedMethodState, picking
 * only from zaincash and qicard as their flags allow. The contents of methodsState are never read,
 * only whether it is null.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

class DefaultPaymentMethodSetter(val selectedMethod: String?, val methodsState: MutableState<Set<String>?>, val zaincashEnabled: Boolean, val qicardEnabled: Boolean, val selectedMethodState: MutableState<String>) {
    fun run() {
        if (this.methodsState.value == null) {
            return
        }
        val enabledSet = buildList {
            if (zaincashEnabled) {
                add("zaincash")
            }
            if (qicardEnabled) {
                add("qicard")
            }
        }
        var default = this.selectedMethod
        // Keep a still enabled choice, else the current state, else the first enabled method
        if (default == null || !enabledSet.contains(default)) {
            // For example, selectedMethod "card" with only qicard enabled and a state of "qicard"
            // keeps "qicard". With no flag on, the state becomes an empty string.
            if (enabledSet.contains(this.selectedMethodState.value)) {
                default = this.selectedMethodState.value
            } else {
                default = enabledSet.firstOrNull()
                if (default == null) {
                    default = ""
                }
            }
        }
        this.selectedMethodState.value = default
    }

}
