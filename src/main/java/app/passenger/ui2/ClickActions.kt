package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clicks of PassengerScreenLambda6: kind 3 copies the invite code and says so in the snackbar;
 * an option's click (variant 3's menu) picks the option.
 */
class ClickActions private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : () -> Unit {
    constructor(kind: Int, code: MutableState<Any?>, clipboard: ClipboardManager, scope: CoroutineScope, snackbar: SnackbarHostState, message: String) :
        this(code, clipboard, scope, snackbar, message, kind)

    /** guess: as the profile's occupation menu does, [selection] takes [option], [other] is on when it is the "other" option [otherLabel], and [expanded] closes. */
    constructor(option: String, otherLabel: String, selection: MutableState<Any?>, other: MutableState<Any?>, expanded: MutableState<Any?>) :
        this(option, otherLabel, selection, other, expanded, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 3) {
            val code = (first as MutableState<Any?>).value as String
            (second as ClipboardManager).setText(AnnotatedString(code))
            (third as CoroutineScope).launch { (fourth as SnackbarHostState).showSnackbar(fifth as String) }
        } else {
            (third as MutableState<Any?>).value = first
            (fourth as MutableState<Any?>).value = first == second
            (fifth as MutableState<Any?>).value = false
        }
    }
}
