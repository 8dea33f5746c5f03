/*
 * Handles text changes by storing the input in a Compose state and copying it into one field of an
 * optional MessageDraft, chosen by mode: 0 for name, 1 for phone, anything else for note.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride2.MessageDraft

class TextFieldCallback(
    val target: MessageDraft?,
    val state: MutableState<String>,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (mode) {
            0 -> {
                state.value = s
                target?.let { it.name = s }
            }
            1 -> {
                // Keep only digits, at most 11 of them
                val digits = StringBuilder()
                for (ch in s) {
                    if (Character.isDigit(ch)) digits.append(ch)
                }
                // Character.isDigit also keeps non-ASCII digits. For example, input "+1 (555)
                // 123-4567-89" yields 13 digits, which are trimmed to "15551234567".
                val trimmed = digits.toString().take(11)
                state.value = trimmed
                target?.let { it.phone = state.value }
            }
            else -> {
                state.value = s
                target?.let { it.note = s }
            }
        }
    }
}
