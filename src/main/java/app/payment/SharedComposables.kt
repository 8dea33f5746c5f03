package app.payment

import androidx.compose.runtime.MutableState

/** Holder of the small helpers the first commit's Java classes call under this name. */
object SharedComposables {
    /** A section's title, as ScreenContentDispatch 5 restarts it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun sectionTitle(text: String) = app.passenger.ui2.SectionHeadingText(text)

    /**
     * A text field (ActionButtonContent2 kind 0): [title] as its text, [placeholder] while it is
     * empty (guess: the first commit passes a string where the ride field passes its icon); a tap
     * runs [onClick], the trailing clear button [onSecondary].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun inputField(title: String?, onValueChange: (String) -> Unit, placeholder: String?, enabled: Boolean, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, onSecondary: () -> Unit) =
        AppUiHelpers.BookingTextField(modifier, title, onValueChange, onClick, null, placeholder, onSecondary, enabled)

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
