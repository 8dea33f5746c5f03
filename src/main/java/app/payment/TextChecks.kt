package app.payment

/** Text checks of the forms (CardFormContent's billing section). */
object TextChecks {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
